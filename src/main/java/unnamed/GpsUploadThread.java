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
        JSONArray list = null;

        while (true) {
            if (TrafficFloatCarService.getLocation(service) != null) {
                if (list == null)
                    list = new JSONArray();
                JSONObject jsob = new JSONObject();
                try {
                    String.valueOf(TrafficFloatCarService.getLocation(service).getLatitude());
                    jsob.put("lat", TrafficFloatCarService.getLocation(service).getLatitude() + "");
                    jsob.put("lon", TrafficFloatCarService.getLocation(service).getLongitude() + "");
                    jsob.put("time", TrafficFloatCarService.getDateFormat(service).format(new Date()));
                    jsob.put("instantSpeed", TrafficFloatCarService.getLocation(service).getSpeed() + "");
                    list.put(jsob);

                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                TrafficFloatCarService.setProgress(service, TrafficFloatCarService.getProgress(service) + 1);
                if (TrafficFloatCarService.getProgress(service) == TrafficFloatCarService.getUploadRatio(service)) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject();
                        obj.put("list", list);
                        obj.put("userId", TrafficFloatCarService.getUserId2(service));
                        TrafficFloatCarService.setRouteCache(service, new HashMap<String, String>());
                        TrafficFloatCarService.getRouteCache(service).put("jsonStr", obj.toString());
                        String url = null;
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
                        CInternetRequest.postHttp(url, TrafficFloatCarService.getRouteCache(service));
                        TrafficFloatCarService.setProgress(service, 0);
                        list = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TrafficFloatCarService.setProgress(service, 0);
                        list = null;
                    }
                } else {
                    try {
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
