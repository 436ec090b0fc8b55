/*
 * TypeToken for a single CParking, letting Gson deserialize a JSON object into that bean.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.task.TrafficParkDetailTask;

public final class ParkingTypeToken extends TypeToken<CParking> {

    final TrafficParkDetailTask task;

    public ParkingTypeToken(TrafficParkDetailTask task) {
        this.task = task;
    }
}
