// Stand-in for the Baidu map SDK v2 MKShareUrlResult: a share URL result (never produced here).
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
