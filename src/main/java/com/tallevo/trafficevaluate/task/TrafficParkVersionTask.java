/*
 * Keeps the local "parking" table in step with the server's parking data version. run reads the
 * latest version, stores it as "parkingLastVersion" in "my_pref", then calls
 * updateParkingDataFromNet. That method compares it with "parkingCurrentVersion" and, when it is
 * newer or no current version exists, downloads the parking list page by page and upserts each
 * record. The current version is written only after an empty page, so a download that stops early
 * is attempted again on a later run. offset and hasMorePages are fields, so the paging state
 * belongs to one instance.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ParkingElementListToken;

/**
 * 停车场版本获取任务
 * 
 * 
 */
public class TrafficParkVersionTask implements Runnable {

	private static final String TAG = TrafficParkVersionTask.class
			.getSimpleName();
	private Context context;

	private CDatabaseHelper database;

	/**
	 * Count of records fetched so far; it is never reset, so a second call on the same instance
	 * continues from where the first stopped.
	 */
	private int offset = 0;
	/**
	 * Set false when paging ends and never set back to true.
	 */
	private boolean hasMorePages = true;

	public TrafficParkVersionTask(Context context) {
		this.context = context;
		// 创建数据库管理实例
		this.database = CDatabaseHelper.getInstance(this.context);
	}

	@Override
	public void run() {
		try {
			String resultStr = CInternetRequest
					.getRequest("http://server-b.example:8080/p_guide/getParkVersion.do");
			if (resultStr != null) {
				JSONObject resultObj = new JSONObject(resultStr);
				if (resultObj.has("parkVersion")) {
					// 保存当前最新版本
					saveLastVersion(resultObj.getString("parkVersion"));
					// 更新停车场数据
					updateParkingDataFromNet();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果停车场版本更新了，需要从网络上获取最新的停车场数据，然后更新本地数据库
	 */
	public void updateParkingDataFromNet() {
		// 停车场当前版本
		String currentVersion = getPreferenceValue("parkingCurrentVersion");
		// 停车场最新版本
		String lastVersion = getPreferenceValue("parkingLastVersion");
		// Downloads when no current version is stored, or when the latest is numerically greater,
		// e.g. last "12" over current "9"; an equal or lower version skips the download.
		if (TextUtils.isEmpty(currentVersion)
				|| (!TextUtils.isEmpty(lastVersion) && (Integer
						.valueOf(lastVersion) > Integer.valueOf(currentVersion)))) {
			List<CParkingElement> tempList = new ArrayList<CParkingElement>();
			Gson mGson = new Gson();

			// 先获取前500条记录
			String resultStr = CInternetRequest.postHttp(
					"http://server-b.example:8080/p_guide/getPark.do", buildPageParams(offset, offset+500));
			// The first request asks for begin 0 to end 500; each later request asks from offset
			// to offset+1000.
			if (null != resultStr) {
				while (hasMorePages) {// 只要还有未读取完的数据
					if (resultStr != null) {
						try {
							JSONObject resultObj = new JSONObject(resultStr);
							if (resultObj.has("returnCode")
									&& resultObj.getString("returnCode")
											.equals("0")) {
								JSONArray jsonArray = resultObj
										.getJSONArray("list");
								tempList = mGson.fromJson(
										jsonArray.toString(),
										new ParkingElementListToken(this).getType());

								// 获取一页的数据之后，首先保存数据
								saveParkingList(tempList);

								// 需要加载新的一页
								int size = tempList.size();
								// A non-empty page advances offset by its size, e.g. 500 records
								// move offset from 0 to 500 and the next request covers 500 to
								// 1500; an empty page ends paging.
								if (size > 0) {
									// 记录加载到第几个
									offset += size;
									resultStr = null;
									tempList.clear();
									
									resultStr = CInternetRequest.postHttp(
											"http://server-b.example:8080/p_guide/getPark.do", buildPageParams(offset, offset+1000));
								} else {
									// 没有新的数据，则更新私有变量
									hasMorePages = false;
									
									// 保存当前版本
									context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("parkingCurrentVersion", lastVersion).commit();
									// The version is saved only here, after an empty page marks
									// the end; failures stop the loop without saving it.
									return;
								}
							} else {
								// 返回失败时停止加载
								hasMorePages = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							hasMorePages = false;
						} catch (Exception e) {
							e.printStackTrace();
							hasMorePages = false;
						}
					} else {
						// 请求失败时停止加载
						hasMorePages = false;
					}
				}
			}
		}
	}

	/**
	 * 构建分页获取停车场数据的参数
	 */
	private static HashMap<String, String> buildPageParams(int begin, int end) {
		HashMap<String, String> params = new HashMap<String, String>();
		JSONObject jsonObjectparams = new JSONObject();
		try {
			// begin and end are sent as strings inside the jsonStr field.
			jsonObjectparams.put("begin", String.valueOf(begin));
			jsonObjectparams.put("end", String.valueOf(end));
			params.put("jsonStr", jsonObjectparams.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}

	/**
	 * 停车场列表存入数据库
	 */
	private void saveParkingList(List<CParkingElement> pointList) {
		if (null != pointList && pointList.size() > 0) {
			for (int index = 0; index < pointList.size(); index++) {
				ContentValues values = new ContentValues();
				values.put("parkRecordNo",
						pointList.get(index).getParkRecordNo());
				values.put("name",
						pointList.get(index).getName());
				values.put("latitude",
						pointList.get(index).getLatitude());
				values.put("longitude",
						pointList.get(index).getLongitude());
				values.put("allNumber",
						pointList.get(index).getAllNumber());

				String parkRecordNo = pointList.get(index).getParkRecordNo();
				String querySql = "select * from "
						+ "parking" + " where "
						+ "parkRecordNo"
						+ " =? ";

				// When isQuery reports a row for this parkRecordNo, that row is updated, otherwise
				// a new one is inserted, so repeated downloads don't duplicate lots.
				if (database.isQuery(querySql, new String[] { parkRecordNo })) {
					String whereClause = "parkRecordNo"
							+ " =? ";
					String[] whereArgs = { pointList.get(index)
							.getParkRecordNo() };
					database.update("parking", values,
							whereClause, whereArgs);
				} else {
					database.insert("parking", values);
				}
			}
		}
	}

	/**
	 * 保存最新版本
	 */
	private void saveLastVersion(String version) {
		// SharedPreferences存储数据
		SharedPreferences sp = context.getSharedPreferences("my_pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("parkingLastVersion", version);
		editor.commit();
	}

	/**
	 * 获取首选项中某个键对应的值
	 * 
	 * @param key
	 *            the key in SharedPreference
	 */
	private String getPreferenceValue(String key) {
		// A missing key reads as an empty string, which updateParkingDataFromNet treats as no
		// stored version.
		String value = "";
		SharedPreferences sp = context.getSharedPreferences("my_pref",
				Context.MODE_PRIVATE);
		value = sp.getString(key, "");
		return value;
	}
}
