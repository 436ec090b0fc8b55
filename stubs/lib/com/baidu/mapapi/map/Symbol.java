// Stand-in for the Baidu map SDK v2 Symbol: keeps the colour and width a geometry is drawn with.
package com.baidu.mapapi.map;

public class Symbol {
	public class Color {
		public int red;
		public int green;
		public int blue;
		public int alpha;
	}

	private Color color;
	private int width;
	private boolean surface;

	public void setSurface(Color color, int status, int lineWidth) {
		this.color = color;
		this.width = lineWidth;
		surface = status == 1;
	}

	public void setLineSymbol(Color color, int width) {
		this.color = color;
		this.width = width;
		surface = false;
	}
}
