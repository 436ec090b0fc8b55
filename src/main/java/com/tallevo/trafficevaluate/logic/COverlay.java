/*
 * Static helpers that turn traffic data into Baidu map overlays. Marker helpers convert each
 * record's latitude and longitude into a GeoPoint in integer micro-degrees and add one OverlayItem
 * per record to an ItemizedOverlay subclass the caller supplies. The four-argument picture and
 * event variants also attach that overlay to the MapView; the others only fill it. The draw
 * methods build one Graphic per GeoPoint array, as a polygon surface or a polyline, with a fixed
 * RGBA color per traffic state. addPolygon, getPolygon and getRouteRulePolygon then wrap such
 * Graphic lists in a new GraphicsOverlay.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.map.Symbol.Color;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.bean.CEyes;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.utils.CData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资源覆盖物
 */
public class COverlay {

	/** 影像覆盖物 **/
	public static void setPictureOverlay(MapView mapView,
			List<CPicture> pictures, CMyPictureOverlay itemOverlay,
			Context context) {
		
		// Each picture's getLatitude/getLongitude value is multiplied by 1E6 and cast to int,
		// which truncates toward zero. For example, 121.5 becomes 121500000.
		for (int i = 0; i < pictures.size(); i++) {

			GeoPoint point = new GeoPoint((int) (pictures.get(i).getLatitude() * 1E6),
					(int) (pictures.get(i).getLongitude() * 1E6));
			
			// Every item gets the same title and snippet, so items carry no record data. A tap
			// handler can only identify an item by its index, which follows the order of the input
			// list.
			OverlayItem item = new OverlayItem(point, "point", "point");
			itemOverlay.addItem(item);
			
		}
		// Calling this again with the same overlay passes it to the map's overlay list once more,
		// on top of the items it already holds.
		mapView.getOverlays().add(itemOverlay);
	}
	
	/**
	 * Only adds items to itemOverlay and leaves the MapView's overlay list untouched, so the
	 * caller decides when to attach the overlay.
	 */
	public static void setPictureOverlay(MapView mapView,
			List<CPicture> pictures, CMyPictureOverlay itemOverlay) {
		
		for (int i = 0; i < pictures.size(); i++) {

			GeoPoint point = new GeoPoint(
					(int) (pictures.get(i).getLatitude() * 1E6),
					(int) (pictures.get(i).getLongitude() * 1E6));

			OverlayItem item = new OverlayItem(point, "point", "point");
			itemOverlay.addItem(item);
		}
	}
	
	/** 事件覆盖物 **/
	public static void setEventOverlay(MapView mapView, List<CEvent> events,
			CMyEventOverlay eventOverlay, Context context) {
		
		// Coordinate conversion is delegated to CData.coordinateTransformation. The number of
		// items follows the size of the returned point list, not the size of events.
		List<GeoPoint> points = CData.coordinateTransformation(events);
		for (int i = 0; i < points.size(); i++) {
			OverlayItem item = new OverlayItem(points.get(i), "point", "point");
			eventOverlay.addItem(item);
		}
		mapView.getOverlays().add(eventOverlay);
	}
	
	/**
	 * Same item building as the four-argument variant, but the overlay is not attached to the map
	 * here.
	 */
	public static void setEventOverlay(MapView mapView, List<CEvent> events,
			CMyEventOverlay eventOverlay) {
		
		List<GeoPoint> points = CData.coordinateTransformation(events);
		for (int i = 0; i < points.size(); i++) {
			OverlayItem item = new OverlayItem(points.get(i), "point", "point");
			eventOverlay.addItem(item);
		}
	}
	
	/** 电子眼覆盖物 **/
	public static void setEyesOverlay(Context context, MapView mapView,
			ArrayList<HashMap<String, Object>> aList,
			CElecticEyesOverlay eyeOverlay) {
		
			for (int i = 0; i < aList.size(); i++) {

			// Each map must hold a CEyes under the key "object", or the cast throws
			// ClassCastException. The coordinates are strings, so non-numeric text makes
			// Double.parseDouble throw NumberFormatException before the item is added.
			CEyes eye = (CEyes) aList.get(i).get("object");

			GeoPoint point = new GeoPoint(
					(int) (Double.parseDouble(eye.getLatitude()) * 1E6),
					(int) (Double.parseDouble(eye.getLongitude()) * 1E6));

			OverlayItem item = new OverlayItem(point, "point", "point");
			eyeOverlay.addItem(item);
		}
	}
	
	/** 禁行点覆盖物 **/
	public static void setForbidOverlay(Context context, MapView mapView,
			ArrayList<HashMap<String, Object>> aList,
			CForbidPointOverlay forbidOverlay) {
		
		for (int i = 0; i < aList.size(); i++) {

			// Same contract as setEyesOverlay: the value under "object" must be a CForbidPoint,
			// and its string coordinates must parse as doubles.
			CForbidPoint forbidPoint = (CForbidPoint) aList.get(i).get("object");

			GeoPoint point = new GeoPoint(
					(int) (Double.parseDouble(forbidPoint.getLatitude()) * 1E6),
					(int) (Double.parseDouble(forbidPoint.getLongitude()) * 1E6));

			OverlayItem item = new OverlayItem(point, "point", "point");
			forbidOverlay.addItem(item);
		}
		
	}
	
	
	/** 畅通区域 **/
	public static List<Graphic> drawUnimpededPolygon(List<GeoPoint[]> geoPointArray) {
		
		// The result has one Graphic per input array, in input order. An empty input gives an
		// empty list.
		List<Graphic> gList = new ArrayList<Graphic>();
		
		for (int i = 0; i < geoPointArray.size(); i++) {
			
			Geometry geometry = new Geometry();
			geometry.setPolygon(geoPointArray.get(i));
			
			Symbol symbol = new Symbol();
			// Color is an inner class of Symbol, so each instance is created through a Symbol
			// object.
			Color color = symbol.new Color();
			color.red = 82;
			color.green = 190;
			color.blue = 58;
			color.alpha = 255;
			
			// All three polygon methods share this surface call; only the RGB values differ
			// between them.
			symbol.setSurface(color, 1, 5);
			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 舒缓区域 **/
	public static List<Graphic> drawAmblePolygon(List<GeoPoint[]> geoPointArray) {	
		
		List<Graphic> gList = new ArrayList<Graphic>();
		
		for (int i = 0; i < geoPointArray.size(); i++) {
			
			Geometry geometry = new Geometry();
			geometry.setPolygon(geoPointArray.get(i));
			
			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 255;
			color.green = 158;
			color.blue = 25;
			color.alpha = 255;
			// Uses the same RGB as drawAmbleLine, so the area and line forms of a traffic state
			// match.
			symbol.setSurface(color, 1, 5);
			
			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 拥堵区域 **/
	public static List<Graphic> drawJamPolygon(List<GeoPoint[]> geoPointArray) {
		
		List<Graphic> gList = new ArrayList<Graphic>();
		
		for (int i = 0; i < geoPointArray.size(); i++) {
			Geometry geometry = new Geometry();
			geometry.setPolygon(geoPointArray.get(i));
			
			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 230;
			color.green = 73;
			color.blue = 74;
			color.alpha = 255;
			// Uses the same RGB as drawJamLine; drawUnimpededPolygon likewise shares its RGB with
			// drawUnimpededLine.
			symbol.setSurface(color, 1, 5);
			
			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 畅通线路 **/
	public static List<Graphic> drawUnimpededLine(List<GeoPoint[]> geoPointArray) {
		
		List<Graphic> gList = new ArrayList<Graphic>();
		
		for (int i = 0; i < geoPointArray.size(); i++) {
			Geometry geometry = new Geometry();
			// setPolyLine rather than setPolygon, so the points are drawn as an open line, not a
			// filled area.
			geometry.setPolyLine(geoPointArray.get(i));
			
			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 82;
			color.green = 190;
			color.blue = 58;
			color.alpha = 255;
			// The three traffic-state line methods pass 4 here. drawRouteRuleLine passes 6 and
			// drawForbidLine passes 8.
			symbol.setLineSymbol(color, 4);
			
			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 拥堵线路 **/
	public static List<Graphic> drawJamLine(List<GeoPoint[]> geoPointArray) {
		
		List<Graphic> gList = new ArrayList<Graphic>();
		
		for (int i = 0; i < geoPointArray.size(); i++) {
			Geometry geometry = new Geometry();
			geometry.setPolyLine(geoPointArray.get(i));
			
			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 230;
			color.green = 73;
			color.blue = 74;
			color.alpha = 255;
			symbol.setLineSymbol(color, 4);
			
			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 舒缓线路 **/
	public static List<Graphic> drawAmbleLine(List<GeoPoint[]> geoPointArray) {

		List<Graphic> gList = new ArrayList<Graphic>();

		for (int i = 0; i < geoPointArray.size(); i++) {

			Geometry geometry = new Geometry();
			geometry.setPolyLine(geoPointArray.get(i));

			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 255;
			color.green = 158;
			color.blue = 25;
			color.alpha = 255;
			symbol.setLineSymbol(color, 4);

			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	public static GraphicsOverlay addPolygon(List<Graphic> gList,
			MapView trafficMap) {

		// A new GraphicsOverlay is created on every call. Each graphic goes to setData in list
		// order, and the overlay is then added to the map's overlay list.
		GraphicsOverlay graphicsOverlay = new GraphicsOverlay(trafficMap);
		for (int i = 0; i < gList.size(); i++) {
			graphicsOverlay.setData(gList.get(i));
		}
		trafficMap.getOverlays().add(graphicsOverlay);
		return graphicsOverlay;
	}
	
	/**
	 * Same building as addPolygon, but the overlay is not added to the map. The caller must add it
	 * to getOverlays() before it can be shown.
	 */
	public static GraphicsOverlay getPolygon(List<Graphic> gList,
			MapView trafficMap) {
		GraphicsOverlay graphicsOverlay = new GraphicsOverlay(trafficMap);
		for (int i = 0; i < gList.size(); i++) {
			graphicsOverlay.setData(gList.get(i));
		}
		return graphicsOverlay;
	}
	
	/** 泊车覆盖物 **/
	public static void setParkingOverlay(Context context, MapView mapView,
			List<CParkingElement> events, CParkingOverlay eventOverlay) {
		
		for (int i = 0; i < events.size(); i++) {

			GeoPoint point = new GeoPoint(
					(int) (Double.parseDouble(events.get(i).getLatitude()) * 1E6),
					(int) (Double.parseDouble(events.get(i).getLongitude()) * 1E6));

			// Items are added in list order, so CParkingOverlay.onTap's index i refers to
			// events.get(i).
			OverlayItem item = new OverlayItem(point, "point", "point");
			eventOverlay.addItem(item);
		}
	}
	
	
	/** 停车场列表图标：按类型（1 空闲，2 已满，其余未知） **/
	public static Drawable getDrawable(Context context, int imgId, int type) {
		// Type 1 and type 2 each get their own pin; every other value falls back to the generic
		// parking pin.
		switch (type) {
		case 1:
			return context.getResources().getDrawable(R.drawable.pin_parking_free);
		case 2:
			return context.getResources().getDrawable(R.drawable.pin_parking_full);
		default:
			return context.getResources().getDrawable(R.drawable.pin_parking);
		}
	}
	
	public static Drawable getPressedDrawable(Context context, int imgId, int type) {
		return null;
	}
	
	/** 禁行线路 **/
	public static ArrayList<Graphic> drawForbidLine(
			ArrayList<GeoPoint[]> geoPointArray) {

		ArrayList<Graphic> gList = new ArrayList<Graphic>();

		for (int i = 0; i < geoPointArray.size(); i++) {
			Geometry geometry = new Geometry();
			geometry.setPolyLine(geoPointArray.get(i));

			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 46;
			color.green = 250;
			color.blue = 250;
			color.alpha = 255;
			symbol.setLineSymbol(color, 8);

			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/** 绘制路线规定的线路 **/
	public static ArrayList<Graphic> drawRouteRuleLine(
			ArrayList<GeoPoint[]> geoPointArray) {

		ArrayList<Graphic> gList = new ArrayList<Graphic>();

		// Same polyline building as drawForbidLine, with a different color and a second argument
		// of 6.
		for (int i = 0; i < geoPointArray.size(); i++) {
			Geometry geometry = new Geometry();
			geometry.setPolyLine(geoPointArray.get(i));

			Symbol symbol = new Symbol();
			Color color = symbol.new Color();
			color.red = 255;
			color.green = 0;
			color.blue = 0;
			color.alpha = 255;
			symbol.setLineSymbol(color, 6);

			gList.add(new Graphic(geometry, symbol));
		}
		return gList;
	}
	
	/**
	 * 根据图形数据开始添加图层
	 */
	public static GraphicsOverlay getRouteRulePolygon(List<Graphic> gList,
			MapView mapView) {

		GraphicsOverlay graphicsOverlay = new GraphicsOverlay(mapView);
		for (int i = 0; i < gList.size(); i++) {
			graphicsOverlay.setData(gList.get(i));
		}
		// The fixed rectangle graphic is always passed last, after every graphic in gList. The
		// returned overlay is not attached to the map.
		graphicsOverlay.setData(getRectangleAreaGraphic());
		return graphicsOverlay;
	}
	
	/**
	 * 获取图形
	 */
	public static Graphic getRectangleAreaGraphic() {
		// 矩形区域覆盖物
		GeoPoint gp1 = new GeoPoint(38910285, 121607999);
		GeoPoint gp2 = new GeoPoint(38914735, 121618644);
		GeoPoint gp3 = new GeoPoint(38911542, 121620998);
		GeoPoint gp4 = new GeoPoint(38907043, 121610371);
		// The corners are integer micro-degrees (latitude, longitude ×1E6) and are the same four
		// points that CRouteRuleHelper.getAreaList returns. Editing one copy does not change the
		// other.
		GeoPoint[] corners = { gp1, gp2, gp3, gp4 };

		Geometry geometry = new Geometry();
		geometry.setPolygon(corners);

		Symbol poiSymbol = new Symbol();
		Color color = poiSymbol.new Color();
		color.red = 45;
		color.green = 155;
		color.blue = 26;
		// Alpha 128 here, against 255 in the other draw methods, so this area is drawn partly
		// transparent.
		color.alpha = 128;
		poiSymbol.setSurface(color, 1, 5);
		return new Graphic(geometry, poiSymbol);
	}
}
