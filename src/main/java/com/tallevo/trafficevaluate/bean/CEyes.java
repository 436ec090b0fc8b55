/*
 * Holds one point with an id, area, address and position. All five are Strings with plain
 * accessors, so coordinates must be parsed before the point is placed, and unset fields read as
 * null.
 */
package com.tallevo.trafficevaluate.bean;

public class CEyes {
	private String id;
	private String area;
	private String address;
	private String latitude;
	private String longitude;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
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
