package com.tallevo.trafficevaluate.bean;

import java.io.Serializable;

/**
 * A parking lot as the server sends it (list and detail); type 1 free, 2 full, 3 unknown.
 */
public class CParking implements Serializable {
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

	public void setParkRecordNo(String parkRecordNo) {
		this.parkRecordNo = parkRecordNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getEmptyNumber() {
		return emptyNumber;
	}

	public void setEmptyNumber(String emptyNumber) {
		this.emptyNumber = emptyNumber;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistanceUnit() {
		return distanceUnit;
	}

	public void setDistanceUnit(String distanceUnit) {
		this.distanceUnit = distanceUnit;
	}

	public String isCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
