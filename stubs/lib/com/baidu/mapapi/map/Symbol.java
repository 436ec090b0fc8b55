// Stand-in for the Baidu map SDK v2 Symbol: the colour and width a geometry is drawn with (not drawn, so not kept).
package com.baidu.mapapi.map;

public class Symbol {
	public class Color {
		public int red;
		public int green;
		public int blue;
		public int alpha;
	}

	public void setSurface(Color color, int status, int lineWidth) {
	}

	public void setLineSymbol(Color color, int width) {
	}
}
