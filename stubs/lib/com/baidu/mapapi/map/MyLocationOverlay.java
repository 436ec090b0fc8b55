// Stand-in for the Baidu map SDK v2 MyLocationOverlay: keeps the location data and mode; in FOLLOWING mode it centres the map on the location.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	public enum LocationMode {
		NORMAL, FOLLOWING
	}

	private final MapView mapView;
	private LocationData data;
	private LocationMode mode = LocationMode.NORMAL;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
		follow();
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
		follow();
	}

	public LocationMode getLocationMode() {
		return mode;
	}

	/** No compass is drawn. */
	public boolean enableCompass() {
		return true;
	}

	private void follow() {
		if (mode == LocationMode.FOLLOWING && data != null)
			mapView.getController().setCenter(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
	}
}
