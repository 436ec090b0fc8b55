// Stand-in for the Baidu map SDK v2 MKMapStatus: zoom, centre, rotation and tilt of the map (never rotated or tilted here).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKMapStatus {
	public float zoom;
	public GeoPoint targetGeo;
	public float rotate;
	public float overlooking;
}
