/*
 * Gson adapter that writes an InetAddress as its textual IP address and reads it back with
 * InetAddress.getByName; JSON null maps to null. getByName also accepts host names, which may
 * trigger a lookup and throw UnknownHostException.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.InetAddress;

public final class InetAddressAdapter extends TypeAdapter<InetAddress> {

    @Override
    public InetAddress read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return InetAddress.getByName(in.nextString());
    }

    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}
