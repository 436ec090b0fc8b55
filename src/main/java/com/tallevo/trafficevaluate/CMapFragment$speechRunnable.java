/*
 * Fetches spoken traffic notices once: it builds a request from the user's range settings, posts
 * it, and on success fills the fragment's speech queue. The request carries the user id and three
 * "my_pref" values. Current coordinates are added only when key_near_pro is "0", and roadIds from
 * the settings table only when key_setting_pro is "0". A reply whose returnCode is "0" is parsed
 * into the queue and the UI handler gets empty message 5. Any other code sends message 6. It has
 * no loop; toggleSpeech and onResume each start it on a new thread when the network is up.
 */
package com.tallevo.trafficevaluate;

import android.database.Cursor;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CJsonParser;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMapFragment$speechRunnable implements Runnable {

	/**
	 * Fragment whose location, activity, database helper, speech queue and UI handler this run
	 * reads.
	 */
	final CMapFragment fragment;
	
	public CMapFragment$speechRunnable(CMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Without a current fix nothing is sent and no message is posted.
		if (fragment.currentLocation != null) {
			// Three "my_pref" keys decide the range; each value is sent as it is and also compared
			// with "0" below.
			String rangeType = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", fragment.getActivity(), "key_near_pro");
			String mainRoad = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", fragment.getActivity(), "key_importent_pro");
			String customRoad = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", fragment.getActivity(), "key_setting_pro");
			JSONObject rangeJsonObject = new JSONObject();
			try {
				rangeJsonObject.put("userId", UIHelper.getUserId(fragment.getActivity()));
				rangeJsonObject.put("rangeType", rangeType);
				rangeJsonObject.put("mainRoad", mainRoad);
				rangeJsonObject.put("customRoad", customRoad);
				// Only a rangeType of "0" adds the latitude and longitude, as decimal strings.
				if(rangeType.equals("0")) {
					rangeJsonObject.put("lat", new StringBuilder(String.valueOf(fragment.currentLocation.getLatitude())).toString());
					rangeJsonObject.put("lon", new StringBuilder(String.valueOf(fragment.currentLocation.getLongitude())).toString());
				}
				// A customRoad of "0" adds one {"roadId": ...} object for each row that
				// getAllSettingRoad returns, in cursor order.
				if (customRoad.equals("0")) {
					JSONArray locationArray = new JSONArray();
					Cursor cursor = CMapFragment.getDatabaseHelper(fragment).getAllSettingRoad();
					// Each pass moves the cursor to index i before reading, so rows are read 0 to
					// count-1 whatever its starting position.
					for (int i = 0; i < cursor.getCount(); i++) {
						JSONObject locationObject = new JSONObject();
						cursor.moveToPosition(i);
						String roadId = cursor.getString(cursor.getColumnIndex("roadId"));
						locationObject.put("roadId", roadId);
						locationArray.put(locationObject);
					}
					if (cursor != null)
						cursor.close();
					rangeJsonObject.put("list", locationArray);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The request is sent as a single form field, "jsonStr", holding the JSON text.
			HashMap<String, String> keypairs = new HashMap<String, String>();
			keypairs.put("jsonStr", rangeJsonObject.toString());
			String uri = null;
			// Operator codes 1 and 3 pick the first speech server and code 2 the second; any other
			// code leaves uri null.
			switch(Integer.valueOf(UIHelper.getOperatorCode(fragment.getActivity()))) {
			case 1:
			case 3:
				uri = "http://zone1.traffic.example:8080/traffic/fbdStatus/fbdStatusAction_getSpeechInfo.do";
				break;
			case 2:
				uri = "http://zone2.traffic.example:8080/traffic/fbdStatus/fbdStatusAction_getSpeechInfo.do";
				break;
			default:
				break;
			}
			// Blocking call; this method already runs on its own thread.
			String resultString = CInternetRequest.postHttp(uri,
					keypairs);
			if (resultString != null && "" != resultString) {
				try {
					JSONObject resultJsonObject = new JSONObject(
							resultString);
					// getString throws a JSONException if returnCode is missing; that is caught
					// below and no message is sent.
					String returnCode = resultJsonObject
							.getString("returnCode");
					// Only "0" counts as success; the same reply string is then parsed again by
					// CJsonParser.getSpeech into the shared queue before the UI is told with
					// message 5.
					if (returnCode.equals("0")) {
						// 数据成功返回
						CJsonParser.getSpeech(resultString, CMapFragment.getSpeechQueue(fragment));
						CMapFragment.getUiHandler(fragment).sendEmptyMessage(5);
					} else {
						// 请求返回失败
						CMapFragment.getUiHandler(fragment).sendEmptyMessage(6);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}
}
