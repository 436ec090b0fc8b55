/*
 * Settings record for one user: upload and gather cycles for traffic info and GPS, query, speech
 * and event cycles, version strings for picture, video, road, park and digitaleye data, a return
 * code, a mobile number and a flow-package flag. All sixteen fields are Strings with plain
 * accessors. clone gives an independent copy, and toString prints every field.
 */
package com.tallevo.trafficevaluate.bean;

public class CSetting implements Cloneable {
	private String userId;
	private String returnCode;
	private String trafficInfoUploadCycle;
	private String trafficInfoGatherCycle;
	private String queryTrafficCycle;
	private String gpsUploadCycle;
	private String gpsGatherCycle;
	private String mobile;
	private String speechCycle;
	private String eventCycle;
	private String picVersion;
	private String videoVersion;
	private String roadVersion;
	/**
	 * Starts as "0" rather than null, unlike the other version fields, so a new instance reports
	 * version "0" until a value is set; digitaleyeVersion below does the same.
	 */
	private String parkVersion = "0";
	private String digitaleyeVersion = "0";
	/**
	 * Held as a String, not a boolean; the getter is named getIsFlowPackageInUse, so the JavaBeans
	 * property name is "isFlowPackageInUse".
	 */
	private String isFlowPackageInUse;

	/**
	 * Object.clone makes a shallow field-by-field copy; since every field is an immutable String,
	 * setters called on the copy never change the original. The result is typed Object, so callers
	 * must cast it to CSetting. Because the class implements Cloneable, the
	 * CloneNotSupportedException in the signature is not thrown by this call.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	};

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getRoadVersion() {
		return roadVersion;
	}

	public void setRoadVersion(String roadVersion) {
		this.roadVersion = roadVersion;
	}

	public String getPicVersion() {
		return picVersion;
	}

	public void setPicVersion(String picVersion) {
		this.picVersion = picVersion;
	}

	public String getVideoVersion() {
		return videoVersion;
	}

	public void setVideoVersion(String videoVersion) {
		this.videoVersion = videoVersion;
	}

	public String getSpeechCycle() {
		return speechCycle;
	}

	public void setSpeechCycle(String speechCycle) {
		this.speechCycle = speechCycle;
	}

	public String getEventCycle() {
		return eventCycle;
	}

	public void setEventCycle(String eventCycle) {
		this.eventCycle = eventCycle;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTrafficInfoUploadCycle() {
		return trafficInfoUploadCycle;
	}

	public void setTrafficInfoUploadCycle(String trafficInfoUploadCycle) {
		this.trafficInfoUploadCycle = trafficInfoUploadCycle;
	}

	public String getTrafficInfoGatherCycle() {
		return trafficInfoGatherCycle;
	}

	public void setTrafficInfoGatherCycle(String trafficInfoGatherCycle) {
		this.trafficInfoGatherCycle = trafficInfoGatherCycle;
	}

	public String getGpsGatherCycle() {
		return gpsGatherCycle;
	}

	public void setGpsGatherCycle(String gpsGatherCycle) {
		this.gpsGatherCycle = gpsGatherCycle;
	}

	/**
	 * Cycle values are kept as text with no unit or range check here; a caller that schedules work
	 * from them must parse the string and handle null or bad input.
	 */
	public String getGpsUploadCycle() {
		return gpsUploadCycle;
	}

	public void setGpsUploadCycle(String gpsUploadCycle) {
		this.gpsUploadCycle = gpsUploadCycle;
	}

	public String getQueryTrafficCycle() {
		return queryTrafficCycle;
	}

	public void setQueryTrafficCycle(String queryTrafficCycle) {
		this.queryTrafficCycle = queryTrafficCycle;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getParkVersion() {
		return parkVersion;
	}

	public void setParkVersion(String parkVersion) {
		this.parkVersion = parkVersion;
	}

	public String getDigitaleyeVersion() {
		return digitaleyeVersion;
	}

	public void setDigitaleyeVersion(String digitaleyeVersion) {
		this.digitaleyeVersion = digitaleyeVersion;
	}

	public String getIsFlowPackageInUse() {
		return isFlowPackageInUse;
	}

	public void setIsFlowPackageInUse(String isFlowPackageInUse) {
		this.isFlowPackageInUse = isFlowPackageInUse;
	}

	/**
	 * Lists all sixteen fields, in a different order from their declarations; a newly added field
	 * will not appear here unless it is added to this string by hand.
	 */
	@Override
	public String toString() {
		return "CSetting [userId=" + userId + ", trafficInfoUploadCycle="
				+ trafficInfoUploadCycle + ", trafficInfoGatherCycle="
				+ trafficInfoGatherCycle + ", queryTrafficCycle="
				+ queryTrafficCycle + ", gpsUploadCycle=" + gpsUploadCycle
				+ ", gpsGatherCycle=" + gpsGatherCycle + ", mobile=" + mobile
				+ ", speechCycle=" + speechCycle + ", eventCycle=" + eventCycle
				+ ", picVersion=" + picVersion + ", videoVersion="
				+ videoVersion + ", roadVersion=" + roadVersion
				+ ", returnCode=" + returnCode + ", parkVersion=" + parkVersion
				+ ", digitaleyeVersion=" + digitaleyeVersion
				+ ", isFlowPackageInUse=" + isFlowPackageInUse + "]";
	}
}
