/*
 * Logs the user in against a server picked by operator code and spreads the returned settings over
 * three places: the traSetting table, CSettingManager and the "my_pref" SharedPreferences. The
 * reply is parsed twice, once as raw JSON to check "returnCode" and once by Gson into a CSetting.
 * A clone of that setting carries the data versions already stored locally, so the download tasks
 * see the local versions rather than the server's. The Handler gets 1 on success, 2 when
 * returnCode isn't "0", and 3 when there is no reply.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SettingTypeToken;

/**
 * Extends Thread, so callers can start it directly instead of passing it to an executor.
 */
public class TrafficLoginTask extends Thread {

	private static final String TAG = TrafficLoginTask.class.getSimpleName();
	private Handler handler;

	private Context context;
	private CDatabaseHelper database = null;

	public TrafficLoginTask(Context context, Handler handler) {
		super();
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {

		String userId = UIHelper.getUserId(context);
		String cmCode = UIHelper.getOperatorCode(context);
		JSONObject jsonObjectparams = new JSONObject();
		try {
			jsonObjectparams.put("userId", userId);
			// The user id and operator code travel together inside one "jsonStr" form field.
			jsonObjectparams.put("cmFlag", cmCode);
			String url = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("jsonStr", jsonObjectparams.toString());
			// Codes 1 and 3 map to one host and 2 to the other; there is no default, so any other
			// code leaves url null.
			switch (Integer.valueOf(cmCode)) {
			case 1:
			case 3:
				url = "http://server-a.example:8080/traffic/user/userAction_loginWithMoreVersionInfo.do";
				break;
			case 2:
				url = "http://server-b.example:8080/traffic/user/userAction_loginWithMoreVersionInfo.do";
				break;
			}
			String resutlStr = CInternetRequest.postHttp(url, params);
			if (resutlStr != null) {
				JSONObject loginInfoObj = new JSONObject(resutlStr);
				String returnCode = loginInfoObj.getString("returnCode");
				if (returnCode.equals("0")) {
					/* 存储用户登陆信息 */
					Gson gson = new Gson();
					CSetting setting = gson.fromJson(resutlStr,
							new SettingTypeToken(this).getType());
					// The clone starts with every version at "0"; those zeros remain only when
					// traSetting has no rows.
					CSetting settingInDatabase = (CSetting) setting.clone();
					settingInDatabase.setPicVersion("0");
					settingInDatabase.setRoadVersion("0");
					settingInDatabase.setParkVersion("0");
					settingInDatabase.setDigitaleyeVersion("0");

					int length = 0;
					if (setting != null) {
						database = CDatabaseHelper.getInstance(context);
						// 判断数据库中是否存在本地数据
						Cursor cursor = database.query("select * from traSetting ", null);
						// Only the first row is read; length keeps the row count and decides
						// between insert and update below.
						if (cursor != null && cursor.getCount() > 0) {
							cursor.moveToFirst();
							length = cursor.getCount();
							settingInDatabase.setPicVersion(cursor
									.getString(cursor
											.getColumnIndex("settingPicVersion")));
							settingInDatabase.setRoadVersion(cursor
									.getString(cursor
											.getColumnIndex("settingRoadVersion")));
							settingInDatabase.setParkVersion(cursor
									.getString(cursor
											.getColumnIndex("settingParkVersion")));
							settingInDatabase.setDigitaleyeVersion(cursor
									.getString(cursor
											.getColumnIndex("settingEyesVersion")));
						}
						if (cursor != null)
							cursor.close();
						// A first login inserts a full row with all versions "0"; later logins
						// rewrite only the user and cycle columns, so stored versions survive a
						// re-login.
						if (length == 0) {
							ContentValues values = new ContentValues();
							values.put("settingLoginId",
									setting.getUserId());
							values.put("settingUserTel",
									setting.getMobile());
							values.put("settingGatherGps",
									setting.getGpsGatherCycle());
							values.put("settingGatherUpload",
									setting.getGpsUploadCycle());
							values.put("settingRoadMsgGather",
									setting.getTrafficInfoGatherCycle());
							values.put("settingRoadMsgUpdate",
									setting.getTrafficInfoUploadCycle());
							values.put("settingRoadMsgQuery",
									setting.getQueryTrafficCycle());
							values.put("settingSpeechCycle",
									setting.getSpeechCycle());
							values.put("settingEventCycle",
									setting.getEventCycle());
							values.put("settingPicVersion", "0");
							values.put("settingVidVersion", "0");
							values.put("settingRoadVersion", "0");
							values.put("settingParkVersion", "0");
							values.put("settingEyesVersion", "0");
							database.insert("traSetting", values);
						} else {
							ContentValues values = new ContentValues();
							values.put("settingLoginId",
									setting.getUserId());
							values.put("settingUserTel",
									setting.getMobile());
							values.put("settingGatherGps",
									setting.getGpsGatherCycle());
							values.put("settingGatherUpload",
									setting.getGpsUploadCycle());
							values.put("settingRoadMsgGather",
									setting.getTrafficInfoGatherCycle());
							values.put("settingRoadMsgUpdate",
									setting.getTrafficInfoUploadCycle());
							values.put("settingRoadMsgQuery",
									setting.getQueryTrafficCycle());
							values.put("settingSpeechCycle",
									setting.getSpeechCycle());
							values.put("settingEventCycle",
									setting.getEventCycle());
							// The update targets the row with _id 1, whatever settingLoginId it
							// currently holds.
							String whereClause = "_id=?";
							String[] whereArgs = { "1" };
							database.update("traSetting", values,
									whereClause, whereArgs);
						}

						// The server's setting and the copy holding local versions are published
						// side by side, so readers of CSettingManager can use either.
						CSettingManager.getInstance().setSetting(setting);
						CSettingManager.getInstance().setSettingDatabase(
								settingInDatabase);

						// SharedPreferences存储设置
						SharedPreferences sp = context.getSharedPreferences(
								"my_pref", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("login_id",
								setting.getUserId());
						editor.putString("login_tel",
								setting.getMobile());
						editor.putString("gather_gps",
								setting.getGpsGatherCycle());
						editor.putString("gather_upload_gps",
								setting.getGpsUploadCycle());
						editor.putString("roadmsg_gather",
								setting.getTrafficInfoGatherCycle());
						editor.putString("roadmsg_time",
								setting.getQueryTrafficCycle());
						editor.putString("roadmsg_update",
								setting.getTrafficInfoUploadCycle());
						editor.putString("speech_cycle",
								setting.getSpeechCycle());
						editor.putString("event_cycle",
								setting.getEventCycle());
						// Unlike the traSetting row, the preferences also keep the flow-package
						// flag.
						editor.putString("flow_package",
								setting.getIsFlowPackageInUse());

						// 提交事物
						editor.commit();
					}
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
				}
			} else {
				handler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			// A JSONException, such as a missing "returnCode", sends 4.
			handler.sendEmptyMessage(4);
			e.printStackTrace();
		} catch (Exception e) {
			// Any other exception, for example a non-numeric operator code, sends 3, the same code
			// as a missing reply.
			handler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}
}
