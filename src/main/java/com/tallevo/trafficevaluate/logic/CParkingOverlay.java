/*
 * An ItemizedOverlay of parking markers that passes each tap on to a CParkingOnTapListener as the
 * index of the tapped item. setCParkingOnTapListener must be called before any tap reaches onTap.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.utils.CParkingOnTapListener;

import java.util.List;

/**
 * 泊车覆盖物
 */
public class CParkingOverlay extends ItemizedOverlay<OverlayItem> {

	private CParkingOnTapListener tapListener;
	private Context context;
	private List<CParkingElement> eventsArray;

	public CParkingOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker, mapView);
	}

	public CParkingOverlay(Drawable defaultMarker, MapView mapView, Context context) {
		super(defaultMarker, mapView);
		this.context = context;
	}

	public CParkingOverlay(Drawable defaultMarker, MapView mapView,
			List<CParkingElement> eventsArray, Context context) {
		super(defaultMarker, mapView);
		this.eventsArray = eventsArray;
		this.context = context;
	}

	public void setCParkingOnTapListener(CParkingOnTapListener tapListener) {
		this.tapListener = tapListener;
	}
	
	@Override
	public boolean onTap(int i) {
		// tapListener is dereferenced without a null check. The index is the item's position in
		// addItem order, and returning true marks the tap as handled.
		tapListener.onTapUpdate(i);
		return true;
	}
}
