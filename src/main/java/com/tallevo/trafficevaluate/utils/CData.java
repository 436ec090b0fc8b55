/*
 * Converts coordinate strings from routes, events and sub-routes into GeoPoints for map drawing.
 * Each conversion parses decimal degrees, multiplies by 1e6 and truncates to the integer
 * microdegrees GeoPoint takes, with latitude as the first argument. splitString turns encoded
 * route strings into point lists, which getAllGeoPoint then turns into arrays.
 * coordinateTransformation also converts event positions from WGS-84 to Baidu coordinates. The
 * offer methods build one four-point array per sub-route, either from a given list or from the
 * database helper's unimpeded, amble or jam queries.
 */
package com.tallevo.trafficevaluate.utils;

import android.content.Context;

import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.bean.CRoute;
import com.tallevo.trafficevaluate.bean.CSubRoute;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CData {
	private static final String logTag = CData.class.getSimpleName();

	/**
	 * 将String的坐标字符串转化为GeoPoint类型
	 */
	public static ArrayList<ArrayList<GeoPoint>> splitString(ArrayList<CRoute> route) {
		ArrayList<ArrayList<GeoPoint>> geoPoint = new ArrayList<ArrayList<GeoPoint>>();
		for (int j = 0; j < route.size(); j++) {
			String s = route.get(j).getRouteStr();
			// Each route string holds segments split by "&", points split by ";", and each point
			// written as "longitude,latitude". Every segment becomes its own list, so the result
			// is flat across all routes: two routes of two segments each give four lists.
			String[] sss = s.split("&");
			for (int c = 0; c < sss.length; c++) {
				String[] sArray = sss[c].split(";");
				ArrayList<GeoPoint> geo = new ArrayList<GeoPoint>();
				for (int i = 0; i < sArray.length; i++) {
					String[] strArray = sArray[i].split(",");
					// Index 1 is latitude and index 0 is longitude. For example, "120.5,30.25"
					// becomes GeoPoint(30250000, 120500000). A point without a comma throws
					// ArrayIndexOutOfBoundsException, and a non-numeric part throws
					// NumberFormatException.
					geo.add(new GeoPoint((int) (Double.parseDouble(strArray[1]) * 1E6), (int) (Double
							.parseDouble(strArray[0]) * 1E6)));
				}
				geoPoint.add(geo);
			}
		}
		return geoPoint;
	}

	/**
	 * 将ArrayList类型的GeoPoint转化为GeoPoint[]类型
	 */
	public static ArrayList<GeoPoint[]> getAllGeoPoint(ArrayList<ArrayList<GeoPoint>> route) {
		ArrayList<GeoPoint[]> allGeoPoint = new ArrayList<GeoPoint[]>();
		for (int j = 0; j < route.size(); j++) {
			// Each array has exactly its list's size, and points keep their order; the GeoPoint
			// objects themselves are shared with the lists, not copied.
			GeoPoint[] geo = new GeoPoint[route.get(j).size()];
			for (int i = 0; i < geo.length; i++) {
				geo[i] = route.get(j).get(i);
			}
			allGeoPoint.add(geo);
		}
		return allGeoPoint;
	}

	/**
	 * 将事件的坐标转换成百度坐标
	 * 
	 * @param resultsBeans
	 * @return
	 */
	public static List<GeoPoint> coordinateTransformation(List<CEvent> resultsBeans) {
		List<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
		for (int i = 0; i < resultsBeans.size(); i++) {
			// Event latitude and longitude strings are parsed and scaled to microdegrees, then
			// treated as WGS-84 input to the converter. Output index i matches input event i.
			GeoPoint ge = new GeoPoint((int) (Double.parseDouble(resultsBeans.get(i).getEventLat()) * 1E6), (int) (Double
					.parseDouble(resultsBeans.get(i).getEventLon()) * 1E6));
			CoordinateConvert coordinateConvert = new CoordinateConvert();
			GeoPoint baiduGep = coordinateConvert.fromWgs84ToBaidu(ge);
			geoPoints.add(baiduGep);
		}
		return geoPoints;
	}
	
	/**
	 * 将路况的坐标点转换为地理位置
	 * @param list
	 * @return
	 */
	public static List<GeoPoint[]> offerGeoPoint(List<CSubRoute> list){
		List<GeoPoint[]> geoPoints = new ArrayList<GeoPoint[]>();
		for(int i = 0 ; i < list.size() ; i++){
			CSubRoute subRoute = list.get(i);
			// Corners are added in the order One, Two, Three, Four, so each array always has
			// length 4 and one array is built per sub-route.
			geoPoints.add(new GeoPoint[]{
					new GeoPoint((int)(Double.parseDouble((subRoute.getSubRouteLatitudeOne()))*1e6),(int)(Double.parseDouble((subRoute.getSubRouteLongitudeOne()))*1e6)),
					new GeoPoint((int)(Double.parseDouble((subRoute.getSubRouteLatitudeTwo()))*1e6),(int)(Double.parseDouble((subRoute.getSubRouteLongitudeTwo()))*1e6)),
					new GeoPoint((int)(Double.parseDouble((subRoute.getSubRouteLatitudeThree()))*1e6),(int)(Double.parseDouble((subRoute.getSubRouteLongitudeThree()))*1e6)),
					new GeoPoint((int)(Double.parseDouble((subRoute.getSubRouteLatitudeFour()))*1e6),(int)(Double.parseDouble((subRoute.getSubRouteLongitudeFour()))*1e6))});
		}
		return geoPoints;
	}
	
	/**
	 * 解析出畅通的地理位置
	 * 
	 * @param context
	 * @return
	 */
	public static List<GeoPoint[]> offerUnimpededGeoPoint(Context context){
		CDatabaseHelper dbh = CDatabaseHelper.getInstance(context);
		// Same four-corner arrays as offerGeoPoint, but built from the unimpeded rows the database
		// helper returns; an empty result gives an empty list.
		List<CSubRoute> childSectionsUnimpeded = dbh.getUnimpededChildSections();
		List<GeoPoint[]> geoPoints = new ArrayList<GeoPoint[]>();
		for (int i = 0; i < childSectionsUnimpeded.size(); i++) {
			CSubRoute child = childSectionsUnimpeded.get(i);
			geoPoints.add(new GeoPoint[] { new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeOne())) * 1e6), 
					(int) (Double.parseDouble((child.getSubRouteLongitudeOne())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeTwo())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeTwo())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeThree())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeThree())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeFour())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeFour())) * 1e6)) });
		}
		return geoPoints;
	}
	
	/**
	 * 解析出缓行的地理位置
	 * 
	 * @param context
	 * @return
	 */
	public static List<GeoPoint[]> offerAmbleGeoPoint(Context context){
		CDatabaseHelper dbh = CDatabaseHelper.getInstance(context);
		// Same conversion as offerUnimpededGeoPoint, fed by the helper's amble query.
		List<CSubRoute> childSectionsAmble = dbh.getAmbleChildSections();
		List<GeoPoint[]> geoPoints = new ArrayList<GeoPoint[]>();
		for (int i = 0; i < childSectionsAmble.size(); i++) {
			CSubRoute child = childSectionsAmble.get(i);
			geoPoints.add(new GeoPoint[] { new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeOne())) * 1e6), 
					(int) (Double.parseDouble((child.getSubRouteLongitudeOne())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeTwo())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeTwo())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeThree())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeThree())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeFour())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeFour())) * 1e6)) });
		}
		return geoPoints;
	}

	/**
	 * 解析出拥堵的地理位置
	 * 
	 * @param context
	 * @return
	 */
	public static List<GeoPoint[]> offerJamGeoPoint(Context context){
		CDatabaseHelper dbh = CDatabaseHelper.getInstance(context);
		// Same conversion as offerUnimpededGeoPoint, fed by the helper's jam query.
		List<CSubRoute> childSectionsJam = dbh.getJamChildSections();
		List<GeoPoint[]> geoPoints = new ArrayList<GeoPoint[]>();
		for (int i = 0; i < childSectionsJam.size(); i++) {
			CSubRoute child = childSectionsJam.get(i);
			geoPoints.add(new GeoPoint[] { new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeOne())) * 1e6), (int) (Double
					.parseDouble((child.getSubRouteLongitudeOne())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeTwo())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeTwo())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeThree())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeThree())) * 1e6)),
					new GeoPoint((int) (Double.parseDouble((child.getSubRouteLatitudeFour())) * 1e6), (int) (Double
							.parseDouble((child.getSubRouteLongitudeFour())) * 1e6)) });
		}
		return geoPoints;
	}
}
