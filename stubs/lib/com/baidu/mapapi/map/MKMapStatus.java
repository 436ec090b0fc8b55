// Stand-in for the Baidu map SDK v2 MKMapStatus: rotation and tilt of the map (never rotated or tilted here).
package com.baidu.mapapi.map;

public class MKMapStatus {
	public float rotate;
	public float overlooking;
}
