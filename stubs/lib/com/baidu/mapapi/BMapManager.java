// Stand-in for the Baidu map SDK v2 BMapManager: no key check; init reports permission state 0 (granted) on the main looper.
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, final MKGeneralListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(0));
		return true;
	}
}
