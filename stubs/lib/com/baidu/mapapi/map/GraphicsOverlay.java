// Stand-in for the Baidu map SDK v2 GraphicsOverlay: keeps the graphics (lines, polygons) set on it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay extends Overlay {
	private final List<Graphic> graphics = new ArrayList<Graphic>();

	public GraphicsOverlay(MapView mapView) {
	}

	/** Returns the graphic's id (its position, from 1). */
	public long setData(Graphic graphic) {
		graphics.add(graphic);
		return graphics.size();
	}

	public List<Graphic> getAllGraphics() {
		return graphics;
	}
}
