// Stand-in for the Baidu map SDK v2 MKOLUpdateElement: one offline map pack held on the device.
package com.baidu.mapapi.map;

public class MKOLUpdateElement {
	public static final int FINISHED = 4;
	public int cityID;
	public String cityName;
	public int size;
	public int ratio;
	public int status;
}
