/*
 * Downloads the full electronic-eye list from a server chosen by operator code, replaces the local
 * "eyes" table with it and records the eye version for the current user. run is the only entry
 * point: it gets the database singleton, posts with no parameters, reads the JSON envelope, then
 * reports the outcome to the caller's Handler. Message 9 is sent only after rows were stored and
 * the setting updated; every other path, including any thrown exception, sends message 4.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CEyes;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ElectronicEyesListToken;

/**
 * 电子眼任务
 * 
 */
public class TrafficElectronicEyesTask implements Runnable {

	private static final String TAG = TrafficElectronicEyesTask.class
			.getSimpleName();
	private Context context;
	private Handler handler;
	private CDatabaseHelper database;

	public TrafficElectronicEyesTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {

		database = CDatabaseHelper.getInstance(context);
		try {
			String cmCode = UIHelper.getOperatorCode(context);
			String resultStr = null;
			// Operator codes 1 and 3 share one host and code 2 uses the other; any other number
			// leaves resultStr null, which ends in message 4.
			switch (Integer.valueOf(cmCode)) {
			case 1:
			case 3:
				resultStr = CInternetRequest
						.postHttp(
								"http://server-a.example:8080/traffic/digitaleye/digitaleyeAction_digitaleyeInfo.do",
								null);
				break;
			case 2:
				resultStr = CInternetRequest
						.postHttp(
								"http://server-b.example:8080/traffic/digitaleye/digitaleyeAction_digitaleyeInfo.do",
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
						List<CEyes> highwayList = new ArrayList<CEyes>();
						JSONArray jsonArray = resultObj.getJSONArray("list");
						// Gson maps the array under "list" into CEyes objects, using the type
						// supplied by ElectronicEyesListToken.
						highwayList = mGson.fromJson(jsonArray.toString(),
								new ElectronicEyesListToken(this).getType());
						// The table is cleared only when the new list is non-empty, so an empty
						// reply keeps the old rows.
						if (highwayList != null && highwayList.size() > 0) {
							database.delete("eyes", null, null);
						}
						for (int i = 0; i < highwayList.size(); i++) {
							ContentValues values = new ContentValues();
							values.put("id", highwayList.get(i)
									.getId());
							values.put("area", highwayList.get(i).getArea());
							values.put("address", highwayList.get(i)
									.getAddress());
							values.put("latitude", highwayList
									.get(i).getLatitude());
							values.put("longitude", highwayList.get(i)
									.getLongitude());

							// Rows are inserted one at a time after the delete, so an exception
							// midway leaves the table holding only the rows inserted so far.
							database.insert("eyes", values);
						}

						if (highwayList != null && highwayList.size() > 0) {
							CSetting settingBean = CSettingManager.getInstance()
									.getSettingBean();
							ContentValues contentValues = new ContentValues();
							contentValues.put(
									"settingEyesVersion",
									settingBean.getDigitaleyeVersion());
							String whereClause = "settingLoginId =? ";
							String[] whereArgs = { settingBean.getUserId() };
							database.update("traSetting",
									contentValues, whereClause, whereArgs);
							handler.sendEmptyMessage(9);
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
