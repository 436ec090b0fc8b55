// Stand-in for the Baidu map SDK v2 Geometry: the points of a polygon or polyline (not drawn, so not kept).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Geometry {
	public void setPolygon(GeoPoint[] points) {
	}

	public void setPolyLine(GeoPoint[] points) {
	}
}
