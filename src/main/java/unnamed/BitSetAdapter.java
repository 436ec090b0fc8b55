/*
 * Gson adapter that writes a BitSet as a JSON array of 0 and 1 numbers, one per index up to the
 * highest set bit. It reads such an array back, also accepting booleans and numeric strings as
 * elements. JSON null maps to a null BitSet in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.BitSet;

public final class BitSetAdapter extends TypeAdapter<BitSet> {

    @Override
    public BitSet read(JsonReader in) throws IOException {
        return readBitSet(in);
    }

    @Override
    public void write(JsonWriter out, BitSet value) throws IOException {
        if (value == null) {
            out.nullValue();
        }
        else {
            out.beginArray();
            // length() is one past the highest set bit, so trailing clear bits are not written:
            // bits {0,2} become [1,0,1], and an empty BitSet becomes [].
            for (int i = 0, len = value.length(); i < len; i++) {
                out.value(value.get(i) ? 1 : 0);
            }
            out.endArray();
        }
    }

    private static BitSet readBitSet(JsonReader in) throws IOException {
        JsonToken peekedToken;
        if (in.peek() != JsonToken.NULL) {
            BitSet bitSet = new BitSet();
            in.beginArray();
            int index = 0;
            peekedToken = in.peek();
            // Each element sets the bit at its array position when it is nonzero or true, and a
            // zero still advances the index, so [0,1] sets only bit 1.
            do {
                if (peekedToken == JsonToken.END_ARRAY)
                    break;

                final boolean set;
                switch (peekedToken) {
                    case NUMBER:
                        // nextInt throws if the number is not an int, such as 1.5.
                        set = in.nextInt() != 0;
                        break;
                    case BOOLEAN:
                        set = in.nextBoolean();
                        break;
                    case STRING:
                        String stringValue = in.nextString();
                        try {
                            // Strings such as "1" or "0" are accepted; text that does not parse as
                            // an int, like "yes", raises JsonSyntaxException quoting the value
                            // found.
                            set = Integer.parseInt(stringValue) != 0;
                            break;
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException("Error: Expecting: bitset number value (1, 0), Found: " + stringValue);
                        }
                    default:
                        // Nested arrays, objects and null elements are rejected.
                        throw new JsonSyntaxException("Invalid bitset value type: " + peekedToken);
                }
                if (set)
                    bitSet.set(index);
                ++index;
                peekedToken = in.peek();
            }
            while (true);
            in.endArray();
            return bitSet;
        }
        else {
            in.nextNull();
            return null;
        }

    }

}
