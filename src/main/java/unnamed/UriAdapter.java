/*
 * Gson adapter for java.net.URI that writes the ASCII form, with non-ASCII characters
 * percent-encoded, and parses strings back with the URI constructor.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UriAdapter extends TypeAdapter<URI> {

    @Override
    public URI read(JsonReader in) throws IOException {
        return readUri(in);
    }

    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }

    private static URI readUri(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            final String nextString = in.nextString();
            // Besides JSON null, the literal string "null" also reads as a null URI, so a URI
            // whose text is exactly that does not round-trip.
            return (URI_NULL_STR.equals(nextString)) ? null : new URI(nextString);
        }
        catch (URISyntaxException e) {
            throw new JsonIOException(e);
        }
    }

    private static final String URI_NULL_STR = "null";
}
