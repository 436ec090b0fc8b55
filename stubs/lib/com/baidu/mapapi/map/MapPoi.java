// Stand-in for the Baidu map SDK v2 MapPoi: a map POI (no POIs are shown, so none is ever reported).
package com.baidu.mapapi.map;

public class MapPoi {
}
