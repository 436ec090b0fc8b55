package com.tallevo.trafficevaluate.bean;

public class CPicture {
	private int pictureId;
	private double latitudeE6;
	private double longitudeE6;
	private String cameraName;
	private String orientation;
	private String pictureUrl;

	public int getPictureId() {
		return pictureId;
	}

	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}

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

	public String getCameraName() {
		return cameraName;
	}

	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
}
