/*
 * Background loop that samples the service's location once per gather cycle and appends latitude,
 * longitude, a formatted time and speed to a JSON array. Once the sample count reaches the
 * service's upload ratio, it posts the batch together with the user id. The count, cycle, ratio,
 * location, date format and request map all live on TrafficFloatCarService and are reached through
 * its static accessors, so this thread shares that state with the service. The loop's only exit is
 * an interrupt arriving during a sleep.
 */
package unnamed;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.service.TrafficFloatCarService;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GpsUploadThread extends Thread {

    final TrafficFloatCarService service;

    public GpsUploadThread(TrafficFloatCarService service) {
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        // The batch is created on the first sample and set back to null after every upload
        // attempt, so each post carries only the samples taken since the previous one.
        JSONArray list = null;

        while (true) {
            // Until a location exists, the thread waits one cycle and checks again without adding
            // to the count.
            if (TrafficFloatCarService.getLocation(service) != null) {
                if (list == null)
                    list = new JSONArray();
                JSONObject point = new JSONObject();
                try {
                    String.valueOf(TrafficFloatCarService.getLocation(service).getLatitude());
                    // Values are sent as strings, made by appending "", rather than as JSON
                    // numbers.
                    point.put("lat", TrafficFloatCarService.getLocation(service).getLatitude() + "");
                    point.put("lon", TrafficFloatCarService.getLocation(service).getLongitude() + "");
                    point.put("time", TrafficFloatCarService.getDateFormat(service).format(new Date()));
                    point.put("instantSpeed", TrafficFloatCarService.getLocation(service).getSpeed() + "");
                    list.put(point);

                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                TrafficFloatCarService.setGatheredCount(service, TrafficFloatCarService.getGatheredCount(service) + 1);
                // The count must equal the ratio exactly; this holds because it rises by one per
                // sample and is reset to 0 after each post, so with a ratio of 5 the fifth sample
                // triggers the upload.
                if (TrafficFloatCarService.getGatheredCount(service) == TrafficFloatCarService.getUploadRatio(service)) {
                    JSONObject payload = null;
                    try {
                        payload = new JSONObject();
                        payload.put("list", list);
                        payload.put("userId", TrafficFloatCarService.getUserId(service));
                        // A fresh parameter map is stored on the service for every post, and it
                        // carries the whole payload under the single key jsonStr.
                        TrafficFloatCarService.setUploadParams(service, new HashMap<String, String>());
                        TrafficFloatCarService.getUploadParams(service).put("jsonStr", payload.toString());
                        String url = null;
                        // Operator codes 1 and 3 share one upload endpoint, and 2 uses the other.
                        switch (Integer.valueOf(UIHelper.getOperatorCode(service.getApplication()))) {
                            case 1:
                            case 3:
                                url = "http://server1.traffic.example:8080/traffic/floatingCarMain/floatingCarMainAction_uploadFloatCarGPSInfo.do";
                                break;
                            case 2:
                                url = "http://server2.traffic.example:8080/traffic/floatingCarMain/floatingCarMainAction_uploadFloatCarGPSInfo.do";
                                break;
                            default:

                        }
                        // After a post the loop goes straight back to sampling without sleeping,
                        // so the first sample of the next batch is taken at once.
                        CInternetRequest.postHttp(url, TrafficFloatCarService.getUploadParams(service));
                        TrafficFloatCarService.setGatheredCount(service, 0);
                        list = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a JSON failure the batch is dropped and counting restarts, the same
                        // as after a post.
                        TrafficFloatCarService.setGatheredCount(service, 0);
                        list = null;
                    }
                } else {
                    try {
                        // The cycle is in seconds: a cycle of 3 sleeps 3000 ms.
                        Thread.sleep(1000 * TrafficFloatCarService.getGatherCycle(service));
                    } catch (InterruptedException e) {
                        return; // the service has ended
                    }
                }
            } else {
                try {
                    Thread.sleep(1000 * TrafficFloatCarService.getGatherCycle(service));
                } catch (InterruptedException e) {
                    return; // the service has ended
                }
            }
        }
    }
}
