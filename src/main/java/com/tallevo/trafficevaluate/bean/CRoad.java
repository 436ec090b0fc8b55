/*
 * A road id and name, both Strings with plain accessors; unset fields read as null.
 */
package com.tallevo.trafficevaluate.bean;

public class CRoad {
	private String roadId;
	private String roadName;

	public String getRoadId() {
		return roadId;
	}

	public void setRoadId(String roadId) {
		this.roadId = roadId;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
}
