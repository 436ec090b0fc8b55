/*
 * Fetches nearby parking lots for the list screen. It posts the current latitude and longitude
 * from TrafficLocation to the parking service and parses the JSON reply into CParking objects with
 * Gson. The outcome goes to the activity's handler as what 1 with the list, 2 when there is no
 * usable data, or 3 when any step in the try throws.
 */
package unnamed;

import android.os.Message;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.service.TrafficLocation;
import com.tallevo.trafficevaluate.ui.CParkingActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desccription 从服务端获取停车场信息
 * @fileName ParkingFetchTask.java
 */
public final class ParkingFetchTask implements Runnable {
	final CParkingActivity activity; // 停车场导航列表界面

	public ParkingFetchTask(CParkingActivity activity) {
		this.activity = activity;
	}

	/**
	 * decription 发送给服务器的参数 latitude longitude
	 */
	public final void run() {
		Message msg = new Message();
		Map<String, String> params = new HashMap<String, String>();
		// These reads are outside the try, so an exception from the location lookup leaves run
		// without sending any message.
		params.put("latitude", String.valueOf(TrafficLocation.getInstance().getBDLocation().getLatitude()));
		params.put("longitude", String.valueOf(TrafficLocation.getInstance().getBDLocation().getLongitude()));
		try {
			String url = "http://parking.example:8080/p_guide/getParkInfo.do";
			String json = null;
			json = CInternetRequest.postChangeRequest(url, params);
			JSONObject obj = null;
			if (null != json)
				obj = new JSONObject(json);
			// A null reply gives what 2. getString throws when returnCode is absent, which ends as
			// what 3. Example: {"returnCode":"0","list":[]} parses to an empty list and gives what
			// 2.
			if (null != obj && obj.getString("returnCode").equals("0")) {
				// org.json's getJSONArray throws when "list" is missing or not an array, so that
				// case ends as what 3.
				JSONArray array = obj.getJSONArray("list");
				if (null != array) {
					ArrayList<CParking> parkingList = new Gson().fromJson(
							array.toString(),
							new ParkingListTypeToken(this).getType());
					if (null != parkingList && parkingList.size() > 0) {
						msg.obj = parkingList;
						msg.what = 1; // 获取列表成功
					} else {
						msg.what = 2; // 获取列表失败
					}
				} else {
					msg.what = 2; // 获取列表失败
				}
			} else {
				msg.what = 2; // 获取列表失败
			}

		} catch (Exception e) {
			msg.what = 3; // 网络请求错误
			e.printStackTrace();
		}
		CParkingActivity.getHandler(activity).sendMessage(msg);
	}
}
