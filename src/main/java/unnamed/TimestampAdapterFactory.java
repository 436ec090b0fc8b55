/*
 * Gson factory that handles only the exact raw type Timestamp and wraps the Gson's current Date
 * adapter in a TimestampAdapter. It returns null for every other type so that Gson keeps
 * searching, and because it compares with != it does not match subclasses.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() != Timestamp.class)
            return null;

        TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TimestampAdapter(this, dateAdapter);
    }
}
