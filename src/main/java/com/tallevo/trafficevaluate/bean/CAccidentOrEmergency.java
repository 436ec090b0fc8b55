package com.tallevo.trafficevaluate.bean;

public class CAccidentOrEmergency {
	private double latitudeE6;
	private double longitudeE6;
	private String description;

	public double getLatitudeE6() {
		return latitudeE6;
	}

	public void setLatitudeE6(double latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}

	public double getLongitudeE6() {
		return longitudeE6;
	}

	public void setLongitudeE6(double longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
