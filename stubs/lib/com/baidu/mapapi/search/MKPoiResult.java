// Stand-in for the Baidu map SDK v2 MKPoiResult: a POI search result (never produced here).
package com.baidu.mapapi.search;

public class MKPoiResult {
}
