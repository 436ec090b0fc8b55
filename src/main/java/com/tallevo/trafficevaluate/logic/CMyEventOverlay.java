/*
 * A map overlay of traffic events; a tap opens the event detail screen for the tapped event.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.ui.CEventActivity;

import java.util.List;

/**
 * 交通事件覆盖物，点击打开事件详情
 */
public class CMyEventOverlay extends ItemizedOverlay<OverlayItem> {

	private Context context;
	private List<CEvent> events;

	public CMyEventOverlay(Drawable defaultMarker, MapView mapView,
			List<CEvent> events, Context context) {
		super(defaultMarker, mapView);
		this.events = events;
		this.context = context;
	}

	@Override
	protected boolean onTap(int i) {
		// i is the overlay item's index, so items must be added in the same order as events, or a
		// tap shows another event's details.
		CEvent event = events.get(i);
		Intent intent = new Intent(context, CEventActivity.class);
		// Only address, start time, end time and description are passed, as String extras, and
		// CEventActivity must read these same keys.
		intent.putExtra("eventAddress", event.getEventAddress());
		intent.putExtra("eventStartTime", event.getEventStartTime());
		intent.putExtra("eventEndTime", event.getEventEndTime());
		intent.putExtra("eventDescription", event.getEventDescription());
		// context must be able to start an activity; no FLAG_ACTIVITY_NEW_TASK is set, so it needs
		// to be an Activity.
		context.startActivity(intent);
		return true;
	}
}
