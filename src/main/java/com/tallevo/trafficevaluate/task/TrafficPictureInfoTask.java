/*
 * Fetches the full picture list for the current user from a host picked by operator code, replaces
 * the local traPicture table with it, and records the picture version in traSetting. run() does
 * all the work on the calling thread and reports only through the handler: message 3 after a
 * non-empty list has been stored, and message 4 for an empty list, a null reply, an operator code
 * other than 1, 2 or 3, or any exception.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CJsonParser;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TrafficPictureInfoTask implements Runnable {
	private Context context;
	private Handler handler;
	private CDatabaseHelper dbHelper;

	private static final String TAG = TrafficPictureInfoTask.class
			.getSimpleName();

	public TrafficPictureInfoTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;

	}

	@Override
	public void run() {
		String result = null;
		CSetting setting = CSettingManager.getInstance().getSettingBean();
		dbHelper = CDatabaseHelper.getInstance(context);
		String url = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			json.put("type", "1");
			json.put("userId", setting.getUserId());
			params.put("jsonStr", json.toString());
			// Integer.valueOf throws on a non-numeric operator code, which the catch below turns
			// into message 4; codes 1 and 3 share the primary host, and any other number leaves
			// result null.
			switch (Integer.valueOf(UIHelper.getOperatorCode(context))) {
			case 1:
			case 3:
				url = "http://primary.example:8080/traffic/picture/pictureAction_getAllMediaInfoWithId.do";
				result = CInternetRequest.postHttp(url, params);
				break;
			case 2:
				url = "http://secondary.example:8080/traffic/picture/pictureAction_getAllMediaInfoWithId.do";
				result = CInternetRequest.postHttp(url, params);
				break;
			default:
				break;
			}

			if (result != null) {
				List<CPicture> pictureList = CJsonParser
						.parserPicture(result);
				// Old rows are cleared only when the reply holds at least one picture, so an empty
				// list leaves the previous pictures in place.
				if (pictureList != null && pictureList.size() != 0) {
					dbHelper.delete("traPicture", null, null);
				}
				for (int i = 0; i < pictureList.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("id", pictureList.get(i).getPictureId());
					// Coordinates are parsed to doubles; a value that does not parse throws and
					// ends the task with message 4.
					values.put("latitude", Double.valueOf(pictureList.get(i).getLatitude()));
					values.put("longitude", Double.valueOf(pictureList.get(i).getLongitude()));
					values.put("name", pictureList.get(i).getCameraName());
					values.put("orientation", pictureList.get(i)
							.getOrientation());
					values.put("url", pictureList.get(i).getPictureUrl());
					dbHelper.insert("traPicture", values);
				}
				if (pictureList != null && pictureList.size() != 0) {
					CSetting settingBean = CSettingManager.getInstance()
							.getSettingBean();
					ContentValues values = new ContentValues();
					// The version comes from the in-memory setting bean and is written to the
					// traSetting row whose settingLoginId is that bean's user id.
					values.put("settingPicVersion",
							settingBean.getPicVersion());
					dbHelper.update("traSetting", values,
							"settingLoginId =? ",
							new String[] { settingBean.getUserId() });
					handler.sendEmptyMessage(3);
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
