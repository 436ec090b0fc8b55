/*
 * Pairs a road's number and name with a checked flag, all through plain accessors.
 */
package com.tallevo.trafficevaluate.bean;

/**
 * A road in the custom-road picker: its number and name from traRoad, and whether it is checked.
 */
public class CRoadSelect {

	private String roadNum;
	private String roadName;
	/**
	 * False for a new object until setFlag(true) is called.
	 */
	private boolean flag;

	public String getRoadNum() {
		return roadNum;
	}

	public void setRoadNum(String roadNum) {
		this.roadNum = roadNum;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
