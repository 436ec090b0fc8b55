/*
 * Gson adapter for java.net.URL that writes toExternalForm and reads strings back through the URL
 * constructor. JSON null and the string "null" both read as null. A malformed string, or one with
 * an unknown protocol, throws MalformedURLException.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

public final class UrlAdapter extends TypeAdapter<URL> {

    @Override
    public URL read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String nextString = in.nextString();
        return "null".equals(nextString) ? null : new URL(nextString);
    }

    @Override
    public void write(JsonWriter out, URL value) throws IOException {
        out.value(value == null ? null : value.toExternalForm());
    }
}
