/*
 * A map overlay whose taps hand the tapped point's CForbidPoint to a listener. Item index i
 * matches the position in the list given at construction.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.utils.CForbidOnTapListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 禁停点覆盖物
 */
public class CForbidPointOverlay extends ItemizedOverlay<OverlayItem> {

	private CForbidOnTapListener tapListener;
	/**
	 * Each map must hold its CForbidPoint under the key "object", at the same index as its overlay
	 * item.
	 */
	private ArrayList<HashMap<String, Object>> forbidItems;

	public CForbidPointOverlay(Drawable defaultMarker, MapView mapView,
			ArrayList<HashMap<String, Object>> forbidItems, Context context) {
		super(defaultMarker, mapView);
		this.forbidItems = forbidItems;
	}

	public void setForbidOnTapListener(CForbidOnTapListener tapListener) {
		this.tapListener = tapListener;
	}

	@Override
	protected boolean onTap(int i) {
		// setForbidOnTapListener must be called before the first tap, because tapListener is used
		// here without a check.
		tapListener.onTapForbidUpdate((CForbidPoint) forbidItems.get(i).get("object"));
		return true;
	}
}
