// Stand-in for the Baidu location SDK BDLocation: one fix taken from an Android GPS Location (no BD09 shift).
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return location.getAccuracy();
	}

	/** Speed in km/h. */
	public float getSpeed() {
		return location.getSpeed() * 3.6f;
	}

	/** Heading in degrees. */
	public float getDerect() {
		return location.getBearing();
	}
}
