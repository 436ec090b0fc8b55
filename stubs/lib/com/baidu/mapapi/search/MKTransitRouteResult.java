// Stand-in for the Baidu map SDK v2 MKTransitRouteResult: a transit route result (never produced here).
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
