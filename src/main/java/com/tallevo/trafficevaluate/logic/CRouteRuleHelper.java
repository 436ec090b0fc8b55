/*
 * Supplies route-rule geometry: a fixed four-corner area, plus lines read from the raw resource
 * route_rule_line. That resource is parsed as a JSON array of arrays of "lng|lat" strings. Each
 * inner array becomes one GeoPoint array in integer micro-degrees. The instance is an eagerly
 * created singleton.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.util.Log;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查询路建路线数据类
 */
public class CRouteRuleHelper {

	private static CRouteRuleHelper instance = new CRouteRuleHelper();

	private CRouteRuleHelper() {
	}

	public static CRouteRuleHelper getInstance() {
		return instance;
	}

	public static GeoPoint[] getAreaList() {

		GeoPoint gp1 = new GeoPoint(38910285, 121607999);
		GeoPoint gp2 = new GeoPoint(38914735, 121618644);
		GeoPoint gp3 = new GeoPoint(38911542, 121620998);
		GeoPoint gp4 = new GeoPoint(38907043, 121610371);
		return new GeoPoint[] { gp1, gp2, gp3, gp4 };
	}

	/**
	 * 获取路建路线规定线路
	 */
	public List<GeoPoint[]> getRouteRuleList(Context context) {

		List<GeoPoint[]> routeRuleList = new ArrayList<GeoPoint[]>();

		InputStream inputStream = context.getResources().openRawResource(
				R.raw.route_rule_line);
		StringBuffer out = new StringBuffer();

		// All lines are joined without separators before parsing, so the JSON must not depend on
		// line breaks.
		BufferedReader bfReader = new BufferedReader(new InputStreamReader(
				inputStream));
		String line = null;
		try {
			while ((line = bfReader.readLine()) != null) {
				out.append(line);
			}
			bfReader.close();
			line = out.toString();
			JSONArray ja = new JSONArray(line);
			Log.i("CRouteRuleHelper", "-->> ja" + ja.toString());
			for (int i = 0; i < ja.length(); i++) {
				JSONArray subja = (JSONArray) ja.get(i);
				GeoPoint[] geopointArray = new GeoPoint[subja.length()]; 
				Log.i("CRouteRuleHelper", "-->> subja" + subja.toString());
				for (int j = 0; j < subja.length(); j++) {
					String strGeo = subja.getString(j);
					// Each entry lists longitude first, while GeoPoint takes latitude first; the
					// values are swapped below. For example, "121.6|38.9" becomes
					// GeoPoint(38900000, 121600000).
					String[] strGeoArray = strGeo.split("\\|");
					if (strGeoArray != null) {
						double lng = Double.valueOf(strGeoArray[0]);
						double lat = Double.valueOf(strGeoArray[1]);
						GeoPoint point = new GeoPoint((int) (lat * 1e6),
								(int) (lng * 1e6));
						geopointArray[j] = point;
					}
				}
				routeRuleList.add(geopointArray);
			}
		} catch (IOException e) {
			// On IOException or JSONException the stack trace is printed, and the arrays completed
			// so far are returned.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return routeRuleList;
	}
}
