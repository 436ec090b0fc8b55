/*
 * Holds one parking lot's record number, name, position and total spaces as Strings, plus an
 * optional map point. Nothing here links geoPoint to latitude and longitude, so setting one does
 * not update the other.
 */
package com.tallevo.trafficevaluate.bean;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * A parking lot of the local table `parking`; geoPoint is built from latitude/longitude.
 */
public class CParkingElement {
	private String parkRecordNo;
	private String name;
	private String latitude;
	private String longitude;
	private String allNumber;
	/**
	 * Transient, so Gson skips it by default; a parsed element has no geoPoint until setGeoPoint
	 * is called.
	 */
	private transient GeoPoint geoPoint;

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

	public String getAllNumber() {
		return allNumber;
	}

	public void setAllNumber(String allNumber) {
		this.allNumber = allNumber;
	}

	public GeoPoint getGeoPoint() {
		return geoPoint;
	}

	public void setGeoPoint(GeoPoint geoPoint) {
		this.geoPoint = geoPoint;
	}
}
