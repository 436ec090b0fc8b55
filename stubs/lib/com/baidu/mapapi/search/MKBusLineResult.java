// Stand-in for the Baidu map SDK v2 MKBusLineResult: a bus line search result (never produced here).
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
