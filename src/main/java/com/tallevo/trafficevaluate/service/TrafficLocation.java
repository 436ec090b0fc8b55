/*
 * Runs one location source for the whole process on the Baidu location client. start() builds the
 * client on first use through getManagerLocation() and starts it. The client then calls
 * onReceiveLocation, which stores the fix for getBDLocation() and calls update() on each attached
 * listener. The listener list is the only state guarded by the instance lock.
 */
package com.tallevo.trafficevaluate.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tallevo.trafficevaluate.map.CMapApplication;

import java.util.ArrayList;

/**
 * The phone's position: keeps the last fix of the Baidu location client and tells every attached
 * listener when a new one arrives.
 */
public class TrafficLocation implements BDLocationListener {

	/**
	 * Created eagerly when the class loads, so getInstance() never returns null.
	 */
	private static TrafficLocation instance = new TrafficLocation();
	private LocationClient locationClient;
	private BDLocation bdLocation;
	private ArrayList<ITrafficLocationListener> listeners = new ArrayList<ITrafficLocationListener>();

	private TrafficLocation() {
	}

	public static TrafficLocation getInstance() {
		return instance;
	}

	/**
	 * Attaching a listener that is already attached does nothing, so each listener gets one
	 * update() per fix.
	 */
	public synchronized void attchTrafficLocationListener(ITrafficLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void detachTrafficLocationListener(ITrafficLocationListener listener) {
		listeners.remove(listener);
	}

	public BDLocation getBDLocation() {
		return bdLocation;
	}

	/** Sets up a new location client for the application (stopping the previous one). */
	public LocationClient getManagerLocation() {
		// The old client is stopped before it is replaced. The new one uses the application
		// context and asks for GPS-enabled fixes in bd09ll coordinates with a 1000 ms scan span.
		stop();
		locationClient = new LocationClient(CMapApplication.getInstance());
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		return locationClient;
	}

	public void start() {
		// Builds the client lazily, so start() works without an earlier call to
		// getManagerLocation().
		if (locationClient == null) {
			getManagerLocation();
		}
		locationClient.start();
	}

	public void stop() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	public void onReceiveLocation(BDLocation location) {
		bdLocation = location;
		ArrayList<ITrafficLocationListener> copy;
		synchronized (this) {
			// Listeners are called from a copy taken under the lock. One may attach or detach
			// during update() without breaking the loop, and update() runs without the lock held.
			copy = new ArrayList<ITrafficLocationListener>(listeners);
		}
		for (ITrafficLocationListener listener : copy) {
			listener.update();
		}
	}

	public void onReceivePoi(BDLocation location) {
	}
}
