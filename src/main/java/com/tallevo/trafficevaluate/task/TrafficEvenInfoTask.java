/*
 * Fetches planned traffic events for the logged-in user and stores them through the database
 * helper. run puts the user id from CSettingManager into a "jsonStr" parameter, picks the host by
 * operator code, parses the reply with CJsonParser and hands a non-empty list to insertTraEvent.
 * The Handler gets message 5 after a store, and message 6 when the reply is missing or empty, the
 * JSON can't be built, or the insert raises SQLException.
 */
package com.tallevo.trafficevaluate.task;

import android.content.Context;
import android.database.SQLException;
import android.os.Handler;

import com.tallevo.trafficevaluate.bean.CEvent;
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
 * 交通计划事件 获取任务
 * 
 * 
 */
public class TrafficEvenInfoTask implements Runnable {

	private static final String TAG = TrafficEvenInfoTask.class.getSimpleName();
	private Context context;
	private Handler handler;
	private CDatabaseHelper database;

	public TrafficEvenInfoTask(Context context, Handler handler) {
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
			// The request body is one form field, "jsonStr", whose value is JSON text such as
			// {"userId":"42"}.
			params.put("jsonStr", jsonObjectparams.toString());

			String cmCode = UIHelper.getOperatorCode(context);
			String url = null;
			// Codes 1 and 3 select one host and 2 the other; there is no default branch, so any
			// other code leaves url null.
			switch (Integer.valueOf(cmCode)) {
			case 1:
			case 3:
				url = "http://server-a.example:8080/traffic/trafficEvent/trafficEventAction_getPlanEventInfo.do";
				break;
			case 2:
				url = "http://server-b.example:8080/traffic/trafficEvent/trafficEventAction_getPlanEventInfo.do";
				break;
			}
			String resultStr = CInternetRequest.postHttp(url, params);
			if (resultStr != null) {
				List<CEvent> planEventList = CJsonParser.parserPlanOrEmergency(
						resultStr); // 解析json 返回临时事件列表
				// A null list and an empty one both count as failure, so nothing is written in
				// either case.
				if (planEventList == null || planEventList.size() == 0) {
					handler.sendEmptyMessage(6);
				} else {
					database.insertTraEvent(planEventList);
					handler.sendEmptyMessage(5);
				}
			} else {
				handler.sendEmptyMessage(6);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(6);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(6);
		}
	}

}
