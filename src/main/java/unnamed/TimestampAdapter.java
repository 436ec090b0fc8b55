/*
 * Gson adapter for java.sql.Timestamp that delegates to the Date adapter supplied by
 * TimestampAdapterFactory. Writing passes the Timestamp on as a Date, and reading turns the
 * returned Date into a Timestamp with the same millisecond time. Nanoseconds beyond the
 * millisecond therefore do not survive a read, and a null Date gives null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

final class TimestampAdapter extends TypeAdapter<Timestamp> {

    final TimestampAdapterFactory factory;
    final TypeAdapter dateAdapter;

    TimestampAdapter(TimestampAdapterFactory factory, TypeAdapter dateAdapter) {
        this.factory = factory;
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date) dateAdapter.read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        dateAdapter.write(out, value);
    }
}
