// Stand-in for the Baidu map SDK v2 CoordinateConvert: returns the point unchanged (Baidu's WGS84-to-BD09 shift is not reproduced; rendering is not ours).
package com.baidu.mapapi.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordinateConvert {
	public static GeoPoint fromWgs84ToBaidu(GeoPoint point) {
		return point;
	}
}
