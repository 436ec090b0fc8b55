// Stand-in for the Baidu map SDK v2 MKOLUpdateElement: one offline map pack held on the device.
package com.baidu.mapapi.map;

public class MKOLUpdateElement {
	public int cityID;
	public String cityName;
	public int size;
}
