/*
 * Holds one parking lot with getters only. Every field except type is a String, so counts,
 * distance, cost and coordinates must be parsed before any arithmetic.
 */
package com.tallevo.trafficevaluate.bean;

import java.io.Serializable;

/**
 * A parking lot as the server sends it (list and detail); type 1 free, 2 full, 3 unknown.
 */
public class CParking implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String parkRecordNo;
	private String name;
	private int type;
	private String emptyNumber;
	private String distance;
	private String distanceUnit;
	private String credit;
	private String date;
	private String cost;
	private String address;
	private String latitude;
	private String longitude;

	public String getParkRecordNo() {
		return parkRecordNo;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getEmptyNumber() {
		return emptyNumber;
	}

	public String getDistance() {
		return distance;
	}

	public String getDistanceUnit() {
		return distanceUnit;
	}

	/**
	 * Despite the is prefix, this returns the credit String, not a boolean.
	 */
	public String isCredit() {
		return credit;
	}

	public String getDate() {
		return date;
	}

	public String getCost() {
		return cost;
	}

	public String getAddress() {
		return address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
