// Stand-in for the Baidu map SDK v2 MKOfflineMapListener: offline map download state (never reported, nothing is downloaded).
package com.baidu.mapapi.map;

public interface MKOfflineMapListener {
	void onGetOfflineMapState(int type, int state);
}
