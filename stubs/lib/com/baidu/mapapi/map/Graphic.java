// Stand-in for the Baidu map SDK v2 Graphic: a geometry with its symbol (not drawn, so not kept).
package com.baidu.mapapi.map;

public class Graphic {
	public Graphic(Geometry geometry, Symbol symbol) {
	}
}
