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

	public boolean removeItem(Item item) {
		return items.remove(item);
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

	/** Items are held by reference, so a changed marker is already in place. */
	public boolean updateItem(Item item) {
		return items.contains(item);
	}

	protected boolean onTap(int index) {
		return false;
	}
}
