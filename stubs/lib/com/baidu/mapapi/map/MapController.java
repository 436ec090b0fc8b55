// Stand-in for the Baidu map SDK v2 MapController: sets the MapView's centre and zoom (3..19).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.changed(false);
	}

	public float setZoom(float level) {
		mapView.zoom = Math.max(3, Math.min(19, level));
		mapView.changed(true);
		return mapView.zoom;
	}

	public boolean zoomIn() {
		float old = mapView.zoom;
		return setZoom(old + 1) != old;
	}

	public boolean zoomOut() {
		float old = mapView.zoom;
		return setZoom(old - 1) != old;
	}

	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	/** No compass is drawn, so the margin is not kept. */
	public void setCompassMargin(int x, int y) {
	}
}
