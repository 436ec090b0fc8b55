/*
 * Holds an accident or emergency position and its text; it has setters only, so nothing here reads
 * the values back.
 */
package com.tallevo.trafficevaluate.bean;

public class CAccidentOrEmergency {
	private double latitude;
	private double longitude;
	private String description;

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
