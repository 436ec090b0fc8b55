/*
 * Holds one control notice: an id, start and end times, the route it applies to, and its content,
 * type, title and a further time field. Every field is a String with a plain getter and setter.
 * Times and ids stay the text they arrived as and are neither parsed nor checked here, and any
 * field left unset reads back as null.
 */
package com.tallevo.trafficevaluate.bean;

public class CControlInfo {
	private String proId;
	private String proStartTime;
	private String proEndTime;
	private String routeId;
	private String proContent;
	private String proType;
	private String proTitle;
	private String proTime;

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getProStartTime() {
		return proStartTime;
	}

	public void setProStartTime(String proStartTime) {
		this.proStartTime = proStartTime;
	}

	public String getProEndTime() {
		return proEndTime;
	}

	public void setProEndTime(String proEndTime) {
		this.proEndTime = proEndTime;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getProContent() {
		return proContent;
	}

	public void setProContent(String proContent) {
		this.proContent = proContent;
	}

	public String getProType() {
		return proType;
	}

	public void setProType(String proType) {
		this.proType = proType;
	}

	public String getProTitle() {
		return proTitle;
	}

	public void setProTitle(String proTitle) {
		this.proTitle = proTitle;
	}

	public String getProTime() {
		return proTime;
	}

	public void setProTime(String proTime) {
		this.proTime = proTime;
	}
}
