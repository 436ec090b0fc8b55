/*
 * Subclassing TypeToken keeps the generic type List<CEyes> at runtime, so Gson can read a JSON
 * array into CEyes elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CEyes;
import com.tallevo.trafficevaluate.task.TrafficElectronicEyesTask;

import java.util.List;

public final class ElectronicEyesListToken extends TypeToken<List<CEyes>> {

    final TrafficElectronicEyesTask task;

    public ElectronicEyesListToken(TrafficElectronicEyesTask task) {
        this.task = task;
    }
}
