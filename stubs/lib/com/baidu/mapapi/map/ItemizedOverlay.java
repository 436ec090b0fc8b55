// Stand-in for the Baidu map SDK v2 ItemizedOverlay: keeps its items in order; onTap(index) is what a tap on an item calls.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** Markers are not drawn, so there is nothing to redraw. */
	public boolean updateItem(Item item) {
		return items.contains(item);
	}

	protected boolean onTap(int index) {
		return false;
	}
}
