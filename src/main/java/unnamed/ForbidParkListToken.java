/*
 * Subclassing TypeToken keeps the generic type List<CForbidPoint> at runtime, so Gson can read a
 * JSON array into CForbidPoint elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.task.TrafficForbidParkTask;

import java.util.List;

public final class ForbidParkListToken extends TypeToken<List<CForbidPoint>> {

    final TrafficForbidParkTask task;

    public ForbidParkListToken(TrafficForbidParkTask task) {
        this.task = task;
    }
}
