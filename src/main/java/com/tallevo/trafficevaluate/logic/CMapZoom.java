/*
 * Maps a map zoom level to its scale label by array index.
 */
package com.tallevo.trafficevaluate.logic;

/**
 * 百度地图缩放级别对应的比例尺文字
 */
public class CMapZoom {

	/**
	 * 级别3到19的比例尺
	 */
	private static final String[] DISTANCES = { "2000公里", "1000公里",
			"500公里", "200公里", "100公里", "50公里", "25公里", "20公里", "10公里",
			"5公里", "2公里", "1公里", "500米", "200米", "100米", "50米", "20米" };

	public static String getCurrentDistance(float zoomLevel) {
		return returnDistance(zoomLevel);
	}

	public static String returnDistance(float zoomLevel) {
		// The fraction is dropped and 3 subtracted, so zoom 12.7 gives index 9, "5公里". Only levels
		// 3 to 19 have a label.
		return DISTANCES[(int) zoomLevel - 3];
	}
}
