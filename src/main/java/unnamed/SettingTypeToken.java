/*
 * TypeToken for a single CSetting, letting Gson deserialize a JSON object into that bean.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.task.TrafficLoginTask;

public final class SettingTypeToken extends TypeToken<CSetting> {

    final TrafficLoginTask task;

    public SettingTypeToken(TrafficLoginTask task) {
        this.task = task;
    }
}
