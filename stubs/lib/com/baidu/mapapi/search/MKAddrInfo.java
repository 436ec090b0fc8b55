// Stand-in for the Baidu map SDK v2 MKAddrInfo: an address search result (never produced here).
package com.baidu.mapapi.search;

public class MKAddrInfo {
}
