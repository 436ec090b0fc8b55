// Stand-in for the Baidu map SDK v2 MKDrivingRouteResult: a driving route result (never produced here).
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
}
