/*
 * Background job that posts the user id to the control-info service and parses the reply into
 * CControlInfo records. It stores those records through CDatabaseHelper and reports to the
 * caller's Handler. Message 11 means records were stored. Message 12 covers an empty list, no
 * reply, or a caught SQL or JSON error. Start it on a worker thread, because postHttp blocks.
 */
package com.tallevo.trafficevaluate.task;

import android.content.Context;
import android.database.SQLException;
import android.os.Handler;

import com.tallevo.trafficevaluate.bean.CControlInfo;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CJsonParser;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 施工、管制信息 获取任务
 */
public class TrafficControlInfoTask implements Runnable {

	private Context context;
	private Handler handler;
	private CDatabaseHelper database;

	public TrafficControlInfoTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		CSetting settingBean = CSettingManager.getInstance().getSettingBean();
		database = CDatabaseHelper.getInstance(context);
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			JSONObject jsonObjectparams = new JSONObject();
			jsonObjectparams.put("userId", settingBean.getUserId());
			// The server gets a single form field, jsonStr, whose value is the JSON text of an
			// object holding userId.
			params.put("jsonStr", jsonObjectparams.toString());

			String url = null;
			// The operator code picks the server. For any value other than 1, 2 or 3, url stays
			// null, postHttp returns null and message 12 is sent.
			switch (Integer.valueOf(UIHelper.getOperatorCode(context))) {
			case 1:
			case 3:
				url = "http://server-a.example:8080/traffic/trafficControl/trafficControlAction_getControlInfo.do";
				break;
			case 2:
				url = "http://server-b.example:8080/traffic/trafficControl/trafficControlAction_getControlInfo.do";
				break;
			}
			String resultStr = CInternetRequest.postHttp(url, params);
			if (resultStr != null) {
				List<CControlInfo> controlInfoList = CJsonParser.getControlInfo(resultStr);
				// An empty parse result counts as failure and leaves the database untouched.
				if (controlInfoList.size() == 0) {
					handler.sendEmptyMessage(12);
				} else {
					database.insertControlInfo(controlInfoList);
					handler.sendEmptyMessage(11);
				}
			} else {
				handler.sendEmptyMessage(12);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(12);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(12);
		}
	}

}
