/*
 * Gson adapter that writes a StringBuffer as a JSON string of its contents and reads a string back
 * into a new StringBuffer, with JSON null giving null. A number token is also accepted, because
 * nextString returns its text.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringBufferAdapter extends TypeAdapter<StringBuffer> {

    @Override
    public StringBuffer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return new StringBuffer(in.nextString());
    }

    @Override
    public void write(JsonWriter out, StringBuffer value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
