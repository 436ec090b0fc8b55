/*
 * Holds a video's position and URL; only setters exist, so nothing here reads the values back.
 */
package com.tallevo.trafficevaluate.bean;

public class CVideo {
	private double latitude;
	private double longitude;
	private String videoUrl;

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
