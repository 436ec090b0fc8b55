/*
 * Draws items with one default marker and adds nothing to ItemizedOverlay, so taps keep the
 * library's default handling.
 */
package com.tallevo.trafficevaluate.logic;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * 电子眼覆盖物
 */
public class CElecticEyesOverlay extends ItemizedOverlay<OverlayItem> {

	public CElecticEyesOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker, mapView);
	}
}
