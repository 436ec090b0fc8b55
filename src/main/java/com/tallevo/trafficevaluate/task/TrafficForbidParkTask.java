/*
 * Downloads the no-parking road list from a server chosen by operator code, replaces the local
 * "forbid" table and records the park version for the current user. run posts without parameters,
 * checks that "returnCode" is "0", maps "noParkRoadList" with Gson, clears and refills the table,
 * then updates traSetting. The Handler receives message 10 after a successful refill; any other
 * outcome, thrown exceptions included, sends message 4.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ForbidParkListToken;

/**
 *  禁停路获取任务
 *
 */
public class TrafficForbidParkTask implements Runnable {

	private static final String TAG = TrafficForbidParkTask.class
			.getSimpleName();
	private Context context;
	private Handler handler;
	private CDatabaseHelper database;

	public TrafficForbidParkTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {

		database = CDatabaseHelper.getInstance(context);
		try {
			String cmCode = UIHelper.getOperatorCode(context);
			String resultStr = null;
			// Codes 1 and 3 use one host and 2 the other; other codes leave resultStr null and end
			// in message 4.
			switch (Integer.valueOf(cmCode)) {
			case 1:
			case 3:
				resultStr = CInternetRequest
						.postHttp(
								"http://server-a.example:8080/traffic/noPark/noParkAction_noParkInfo.do",
								null);
				break;
			case 2:
				resultStr = CInternetRequest
						.postHttp(
								"http://server-b.example:8080/traffic/noPark/noParkAction_noParkInfo.do",
								null);
				break;
			default:
				break;
			}

			if (resultStr != null) {
				Gson mGson = new Gson();
				JSONObject resultObj = new JSONObject(resultStr);
				if (resultObj.has("returnCode")) {
					String returnCode = resultObj.getString("returnCode");
					if (returnCode.equals("0")) {
						List<CForbidPoint> forbidRoadList = new ArrayList<CForbidPoint>();
						JSONArray jsonArray = resultObj
								.getJSONArray("noParkRoadList");
						forbidRoadList = mGson.fromJson(jsonArray.toString(),
								new ForbidParkListToken(this).getType());
						// Existing rows are deleted only when the reply holds at least one road,
						// so an empty list keeps the previous data.
						if (forbidRoadList != null && forbidRoadList.size() > 0) {
							database.delete("forbid", null, null);
						}
						for (int i = 0; i < forbidRoadList.size(); i++) {
							ContentValues values = new ContentValues();
							values.put("id", forbidRoadList.get(i)
									.getId());
							values.put("name", forbidRoadList.get(i).getName());
							// The keys "erea" and "longtitude" are used exactly as written;
							// changing them here means changing the forbid table's columns to
							// match.
							values.put("erea", forbidRoadList.get(i)
									.getArea());
							values.put("latitude",
									forbidRoadList.get(i).getLatitude());
							values.put("longtitude",
									forbidRoadList.get(i).getLongitude());
							values.put("direction",
									forbidRoadList.get(i).getDirection());
							values.put("description",
									forbidRoadList.get(i).getDescription());
							// middlePoint and noParkArea are stored as the text of their
							// toString(); a null value there throws, and the catch block sends
							// message 4 after the rows inserted so far.
							values.put("middlePoint",
									forbidRoadList.get(i).getMiddlePoint().toString());
							values.put("noParkArea",
									forbidRoadList.get(i).getNoParkArea().toString());

							database.insert("forbid", values);
						}

						if (forbidRoadList != null && forbidRoadList.size() != 0) {
							CSetting settingBean = CSettingManager.getInstance()
									.getSettingBean();
							ContentValues contentValues = new ContentValues();
							contentValues.put(
									"settingParkVersion",
									settingBean.getParkVersion());
							String whereClause = "settingLoginId =? ";
							String[] whereArgs = { settingBean.getUserId() };
							database.update("traSetting",
									contentValues, whereClause, whereArgs);
							handler.sendEmptyMessage(10);
						} else {
							handler.sendEmptyMessage(4);
						}
					} else {
						handler.sendEmptyMessage(4);
					}
				} else {
					handler.sendEmptyMessage(4);
				}
			} else {
				handler.sendEmptyMessage(4);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(4);
		}
	}
}
