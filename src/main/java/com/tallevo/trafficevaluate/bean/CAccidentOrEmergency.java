package com.tallevo.trafficevaluate.bean;

public class CAccidentOrEmergency {
	private double latitudeE6;
	private double longitudeE6;
	private String description;

	public void setLatitudeE6(double latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}

	public void setLongitudeE6(double longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
