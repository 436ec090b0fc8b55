// Stand-in for the Baidu map SDK v2 MKMapStatusChangeListener: the map's centre/zoom/rotation changed.
package com.baidu.mapapi.map;

public interface MKMapStatusChangeListener {
	void onMapStatusChange(MKMapStatus status);
}
