/*
 * Downloads road, route and road-status records for the current user in pages and merges them into
 * the local traRoad, traRoute and traRoadMsg tables. run() posts the stored road version with a
 * row window, upserts each successful page on each record's id, and requests the next window from
 * the running offset until a page reports no rows. When the final offset matches the server's
 * total, the setting bean's road version is written to traSetting. The handler gets message 7
 * after each saved page, and message 8 when no stored setting exists or the server answers with
 * code 4.
 */
package com.tallevo.trafficevaluate.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallevo.trafficevaluate.bean.CAllRoadMsg;
import com.tallevo.trafficevaluate.bean.CRoad;
import com.tallevo.trafficevaluate.bean.CRoadInfo;
import com.tallevo.trafficevaluate.bean.CRoute;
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

public class TrafficRoadMsgByVersionTask implements Runnable {

	private Context context;
	private Handler handler;
	private CDatabaseHelper dbHelper;
	private static final String TAG = TrafficRoadMsgByVersionTask.class
			.getSimpleName();
	/**
	 * run() never resets running or rowOffset, so once the loop ends running stays false and a
	 * second run() on the same object skips the loop.
	 */
	private boolean running = true;
	private int rowOffset = 0;

	public TrafficRoadMsgByVersionTask(Context context) {
		this.context = context;
		// Without a handler argument, messages go to a handler on the main looper that has no
		// callback.
		this.handler = new Handler(Looper.getMainLooper());
		dbHelper = CDatabaseHelper.getInstance(this.context);
	}

	public TrafficRoadMsgByVersionTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		dbHelper = CDatabaseHelper.getInstance(this.context);
	}

	@Override
	public void run() {
		String url = null;
		// The setting is read from the database rather than the in-memory bean; when it is null no
		// request is made and message 8 is sent.
		CSetting setting = CSettingManager.getInstance().getSettingDatabase();
		// Codes 1 and 3 share the primary host; any other number leaves url null for the request
		// below.
		switch (Integer.valueOf(UIHelper.getOperatorCode(context))) {
		case 1:
		case 3:
			url = "http://primary.example:8080/traffic/sections/sectionsAction_spliceChildSections.do";
			break;
		case 2:
			url = "http://secondary.example:8080/traffic/sections/sectionsAction_spliceChildSections.do";
			break;
		default:
			break;
		}
		// The first window spans rowOffset to rowOffset plus 500, which is 0 to 500 on a fresh
		// instance.
		String result = setting == null ? null : CInternetRequest.postHttp(url,
				buildParams(setting, rowOffset, rowOffset + 500));
		if (setting != null) {
			// Only a page with rows continues the loop; any other reply ends it.
			while (running) {
				if (result != null) {
					try {
						JSONObject object = new JSONObject(result);
						if (object.has("returnCode")) {
							if (object.getString("returnCode").equals("0")) {
								CAllRoadMsg allRoadMsg = CJsonParser
										.getRoadAndInfos(result, 1);
								saveRoads(allRoadMsg.getRoadList());
								saveRoutes(allRoadMsg.getRouteList());
								saveRoadInfos(allRoadMsg.getRoadInfoList());

								handler.sendEmptyMessage(7);

								// The offset advances by rowBackCount and the next window asks for
								// up to 1000 rows from there; for example, pages reporting 500 and
								// then 300 move the offset from 0 to 500 to 800.
								int rowBackCount = Integer.valueOf(object
										.getString("rowBackCount"));
								if (rowBackCount > 0) {
									rowOffset += rowBackCount;
									result = null;
									result = CInternetRequest.postHttp(url,
											buildParams(setting, rowOffset,
													rowOffset + 1000));
									continue;
								} else {
									int rowAllCount = Integer.valueOf(object
											.getString("rowAllCount"));
									// With rowBackCount at zero this reads rowOffset - 30 <
									// rowAllCount <= rowOffset: at an offset of 800, a total of
									// 800 stores the version, while 850 or 760 does not, and the
									// loop ends either way.
									if (rowAllCount + 30 > rowOffset
											+ rowBackCount
											&& rowAllCount <= rowBackCount
													+ rowOffset) {
										// Marks the download complete by writing the bean's road
										// version into the traSetting row for the bean's user id.
										CSetting settingBean = CSettingManager
												.getInstance().getSettingBean();
										ContentValues values = new ContentValues();
										values.put("settingRoadVersion",
												settingBean.getRoadVersion());
										dbHelper.update("traSetting", values,
												"settingLoginId =? ",
												new String[] { settingBean
														.getUserId() });
										running = false;
										break;
									}
								}
							} else if (object.getString("returnCode").equals(
									"3")) {

							} else if (object.getString("returnCode").equals(
									"4")) {
								// Code 3 does nothing; like a missing returnCode or a parse error,
								// it ends the loop below without storing a version.
								handler.sendEmptyMessage(8);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				running = false;
			}

		} else {
			handler.sendEmptyMessage(8);
		}

	}

	/**
	 * Packs userId, the stored road version and the row window into a JSON string under the single
	 * form field jsonStr, and returns null if building the JSON fails.
	 */
	private static HashMap<String, String> buildParams(CSetting setting,
			int rowBegin, int rowEnd) {
		JSONObject json = new JSONObject();
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			json.put("userId", setting.getUserId());
			json.put("versionCode", setting.getRoadVersion());
			json.put("rowBegin", rowBegin);
			json.put("rowEnd", rowEnd);
			params.put("jsonStr", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}

	/**
	 * 保存道路
	 * 
	 * @param roadList
	 */
	private void saveRoads(List<CRoad> roadList) {
		// Each road is upserted: a lookup by roadId decides between updating the matching rows and
		// inserting a new one, so each road costs two database calls.
		if (roadList != null && roadList.size() > 0) {
			for (int i = 0; i < roadList.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("roadId", roadList.get(i).getRoadId());
				values.put("roadName", roadList.get(i).getRoadName());
				if (recordExists("traRoad", "roadId", roadList.get(i)
						.getRoadId())) {
					updateRecord(values, "traRoad", "roadId", roadList.get(i)
							.getRoadId());
				} else {
					dbHelper.insert("traRoad", values);
				}
			}
		}
	}

	/**
	 * 保存道路状态数据
	 * 
	 * @param roadInfo
	 */
	private void saveRoadInfos(List<CRoadInfo> roadInfo) {
		// Issue fields are stored under the roadMsg column names and upserted on roadMsgId in the
		// same way as roads.
		if (roadInfo != null && roadInfo.size() > 0) {
			for (int i = 0; i < roadInfo.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("roadMsgId", roadInfo.get(i).getRoadMsgId());
				values.put("routeId", roadInfo.get(i).getRouteId());
				values.put("roadMsgTime", roadInfo.get(i).getIssueTime());
				values.put("roadMsgType", roadInfo.get(i).getIssueType());
				values.put("roadMsgStatus", roadInfo.get(i).getIssueStatus());
				values.put("roadMsgContent", roadInfo.get(i).getIssueContent());
				values.put("roadMsgPerson", roadInfo.get(i).getIssuePerson());
				if (recordExists("traRoadMsg", "roadMsgId", roadInfo.get(i)
						.getRoadMsgId())) {
					updateRecord(values, "traRoadMsg", "roadMsgId",
							roadInfo.get(i).getRoadMsgId());
				} else {
					dbHelper.insert("traRoadMsg", values);
				}
			}
		}
	}

	/**
	 * 保存路线数据
	 * 
	 * @param routeList
	 */
	private void saveRoutes(List<CRoute> routeList) {
		if (routeList != null && routeList.size() > 0) {
			for (int i = 0; i < routeList.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("routeId", routeList.get(i).getRouteId());
				values.put("routeName", routeList.get(i).getRouteName());
				values.put("roadId", routeList.get(i).getRoadId());
				values.put("routeStr", routeList.get(i).getRouteStr());
				if (recordExists("traRoute", "routeId", routeList.get(i)
						.getRouteId())) {
					updateRecord(values, "traRoute", "routeId", routeList
							.get(i).getRouteId());
				} else {
					dbHelper.insert("traRoute", values);
				}
			}
		}
	}

	/**
	 * 查询数据库中是否存在该条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param columnName
	 *            筛选的字段
	 * @param columnValue
	 *            字段值
	 * 
	 * @return true,存在。false,不存在
	 */
	private boolean recordExists(String tableName, String columnName,
			String columnValue) {
		// Table and column names are joined into the SQL text and only the value is bound, so
		// callers must pass fixed names; the result is whatever dbHelper.isQuery reports.
		String sql = "select * from " + tableName + " where " + columnName
				+ " =? ";
		return dbHelper.isQuery(sql, new String[] { columnValue });
	}

	/**
	 * 更新数据库中数据
	 * 
	 * @param values
	 *            ContentValues对象，要更新的数据，由该对象的键值对表示。
	 * @param tableName
	 *            表名。
	 * @param columnName
	 *            筛选的字段。
	 * @param columnValue
	 *            字段值。
	 */
	private void updateRecord(ContentValues values, String tableName,
			String columnName, String columnValue) {
		// The update touches every row whose column equals the value.
		String where = columnName + " =? ";
		String[] whereArgs = new String[] { columnValue };
		dbHelper.update(tableName, values, where, whereArgs);
	}

}
