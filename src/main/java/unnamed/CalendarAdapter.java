/*
 * Gson adapter that stores a Calendar as an object with six integer fields: year, month,
 * dayOfMonth, hourOfDay, minute and second. It rebuilds a GregorianCalendar from those fields in
 * the default time zone. Milliseconds and the zone are not written, so a round trip keeps only the
 * wall-clock fields to the second.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapter extends TypeAdapter<Calendar> {

    @Override
    public Calendar read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        int year = 0, month = 0, dayOfMonth = 0;
        int hourOfDay = 0, minute = 0, second = 0;
        // Fields may arrive in any order, and missing ones stay 0; because the Calendar is
        // lenient, dayOfMonth 0 rolls back to the last day of the previous month.
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            // Every value, even one under an unknown name, is read with nextInt, so a non-integer
            // value throws although its field would be ignored.
            int value = in.nextInt();
            if ("year".equals(name))
                year = value;
            else if ("month".equals(name))
                month = value;
            else if ("dayOfMonth".equals(name))
                dayOfMonth = value;
            else if ("hourOfDay".equals(name))
                hourOfDay = value;
            else if ("minute".equals(name))
                minute = value;
            else if ("second".equals(name))
                second = value;
        }
        in.endObject();

        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("year").value(value.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, and the reader hands the value straight to the
        // constructor, which is also zero-based, so no offset is applied either way.
        out.name("month").value(value.get(Calendar.MONTH));
        out.name("dayOfMonth").value(value.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay").value(value.get(Calendar.HOUR_OF_DAY));
        out.name("minute").value(value.get(Calendar.MINUTE));
        out.name("second").value(value.get(Calendar.SECOND));
        out.endObject();
    }
}
