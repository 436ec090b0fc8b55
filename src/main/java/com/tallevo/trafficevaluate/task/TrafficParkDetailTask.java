/*
 * Fetches the details of one parking lot, identified by the given element's park record number,
 * and delivers a CParking to the Handler. run builds a "jsonStr" parameter, posts to the parking
 * server, checks that "returnCode" is "0" and maps "parkInfo" with Gson. One Message obtained at
 * the start carries the result: what 1 with the CParking in obj, or what 2 with no object on any
 * failure.
 */
package com.tallevo.trafficevaluate.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ParkingTypeToken;

/**
 *  单个停车点获取任务
 *
 */
public class TrafficParkDetailTask implements Runnable {

	private static final String TAG = TrafficParkDetailTask.class
			.getSimpleName();
	private Context context;
	private Handler handler;

	private CParkingElement parkingElement;

	public TrafficParkDetailTask(Context context, Handler handler,
			CParkingElement parkingElement) {
		this.context = context;
		this.handler = handler;

		this.parkingElement = parkingElement;
	}

	@Override
	public void run() {
		Gson mGson = new Gson();
		// The message is taken from the Handler's pool once, and each branch below sends it
		// exactly once.
		Message msg = handler.obtainMessage();

		HashMap<String, String> params = buildParkRecordParams(parkingElement
				.getParkRecordNo());
		String resultStr = CInternetRequest.postHttp(
				"http://server-b.example:8080/p_guide/getParkInfo.do", params);
		if (resultStr != null) {
			try {
				JSONObject resultObj = new JSONObject(resultStr);
				if (resultObj.has("returnCode")) {
					String returnCode = resultObj.getString("returnCode");
					if (returnCode.equals("0")) {
						JSONObject parkInfoObj = resultObj
								.getJSONObject("parkInfo");
						CParking parking = mGson.fromJson(
								parkInfoObj.toString(),
								new ParkingTypeToken(this).getType());
						// The parsed CParking rides in obj, so the receiver must cast it back when
						// what is 1.
						msg.obj = parking;
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						handler.sendMessage(msg);
					}
				} else {
					msg.what = 2;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				msg.what = 2;
				handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 构建停车场详情查询的参数
	 * 
	 * @param parkRecordNo
	 */
	private static HashMap<String, String> buildParkRecordParams(
			String parkRecordNo) {
		// Builds {"parkRecordNo": value} as the jsonStr form field; on a JSONException the method
		// returns null instead of a map.
		HashMap<String, String> params = new HashMap<String, String>();
		JSONObject jsonObjectparams = new JSONObject();
		try {
			jsonObjectparams.put("parkRecordNo", parkRecordNo);
			params.put("jsonStr", jsonObjectparams.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}
}
