// Stand-in for the Baidu location SDK LocationClient: hands on the fixes of Android's GPS provider (LocationManager, main looper) as BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final LocationManager manager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final LocationListener gpsListener = this::deliver;
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Every GPS fix is handed on as it comes, so the options have no effect. */
	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (!started) {
			started = true;
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
					gpsListener, Looper.getMainLooper());
			final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last != null)
				handler.post(() -> deliver(last));
		}
	}

	public void stop() {
		started = false;
		manager.removeUpdates(gpsListener);
	}

	private void deliver(Location location) {
		BDLocation bdLocation = new BDLocation(location);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
			listener.onReceiveLocation(bdLocation);
	}
}
