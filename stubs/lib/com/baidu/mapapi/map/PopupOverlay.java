// Stand-in for the Baidu map SDK v2 PopupOverlay: shows the popup view as a child of the MapView until hidden; a click on it reports popup 0.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private View shown;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	/**
	 * Ignores point and yOffset, which the SDK uses to place the popup.
	 */
	public void showPopup(View view, GeoPoint point, int yOffset) {
		hidePop();
		view.setOnClickListener(v -> listener.onClickedPopup(0));
		mapView.addView(view);
		shown = view;
	}

	public void hidePop() {
		if (shown != null) {
			mapView.removeView(shown);
			shown = null;
		}
	}
}
