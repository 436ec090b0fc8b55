// Stand-in for the Baidu location SDK BDLocationListener: receives the fixes of a LocationClient (POI results are never produced).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
