/*
 * Holds one road picture: numeric id and coordinates, camera name, orientation and picture URL.
 * CMyPictureOverlay treats the text "null" in orientation or pictureUrl as missing and passes the
 * URL through CMd5.decryptBASE64. Values are therefore stored exactly as received.
 */
package com.tallevo.trafficevaluate.bean;

public class CPicture {
	private int pictureId;
	private double latitude;
	private double longitude;
	private String cameraName;
	private String orientation;
	private String pictureUrl;

	public int getPictureId() {
		return pictureId;
	}

	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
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
