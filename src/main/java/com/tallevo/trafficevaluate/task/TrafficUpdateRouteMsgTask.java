/*
 * Fetches the current traffic status records for the user and passes them to the database helper
 * in one insertRoadInfo call. run() posts only the user id to a host picked by operator code and
 * reports through the handler: message 1 once a reply with returnCode 0 has been stored, and
 * message 2 for a null reply, any other code, or any exception.
 */
package com.tallevo.trafficevaluate.task;

import android.content.Context;
import android.database.SQLException;
import android.os.Handler;

import com.tallevo.trafficevaluate.bean.CRoadInfo;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CJsonParser;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficUpdateRouteMsgTask implements Runnable {
	private Context context;
	private Handler handler;
	/**
	 * 数据库操作的帮助类
	 */
	private CDatabaseHelper dbHelper;
	private static final String TAG = TrafficUpdateRouteMsgTask.class
			.getSimpleName();

	public TrafficUpdateRouteMsgTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		dbHelper=CDatabaseHelper.getInstance(context);
		String result=null;
		try {
			String userId = CSettingManager.getInstance().getSettingBean().getUserId();
			JSONObject json = new JSONObject();
			json.put("userId", userId);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("jsonStr", json.toString());
			String url=null;
			// Codes 1 and 3 use the primary host and code 2 the secondary; any other number leaves
			// url null, and a non-numeric code throws into the catch below as message 2.
			switch (Integer.valueOf(UIHelper.getOperatorCode(context))) {
			case 1:
			case 3:
				url="http://primary.example:8080/traffic/fbdStatus/fbdStatusAction_getTrafficInfo.do";
				break;
			case 2:
				url="http://secondary.example:8080/traffic/fbdStatus/fbdStatusAction_getTrafficInfo.do";
				break;
			default:
				break;
			}
			result = CInternetRequest.postHttp(url, params);
			if (result != null) {
				JSONObject object = new JSONObject(result);
				// getString throws when returnCode is absent, which the JSONException branch turns
				// into message 2.
				if (object.getString("returnCode").equals("0")) {
					List<CRoadInfo> roadInfoList = CJsonParser.getRoadInfo(result);
					dbHelper.insertRoadInfo(roadInfoList);
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
				}
			} else {
				handler.sendEmptyMessage(2);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
	}
}
