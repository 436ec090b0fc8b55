/*
 * Subclassing TypeToken keeps the generic type List<CParkingElement> at runtime, so Gson can read
 * a JSON array into CParkingElement elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.task.TrafficParkVersionTask;

import java.util.List;

public final class ParkingElementListToken extends TypeToken<List<CParkingElement>> {

    final TrafficParkVersionTask task;

    public ParkingElementListToken(TrafficParkVersionTask task) {
        this.task = task;
    }

}
