// Stand-in for the Baidu map SDK v2 Geometry: keeps the points of a polygon or polyline.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Geometry {
	private GeoPoint[] points;
	private boolean polygon;

	public void setPolygon(GeoPoint[] points) {
		this.points = points;
		polygon = true;
	}

	public void setPolyLine(GeoPoint[] points) {
		this.points = points;
		polygon = false;
	}
}
