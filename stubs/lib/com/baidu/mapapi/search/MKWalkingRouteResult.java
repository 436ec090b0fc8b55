// Stand-in for the Baidu map SDK v2 MKWalkingRouteResult: a walking route result (never produced here).
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
