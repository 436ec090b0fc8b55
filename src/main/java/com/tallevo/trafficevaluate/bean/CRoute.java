/*
 * One route record, with its own id and name, the id of a road, and a route string. Fields are set
 * and read only through plain accessors, and toString prints all four.
 */
package com.tallevo.trafficevaluate.bean;

public class CRoute {
	private String routeId;
	private String routeName;
	/**
	 * Only an id string is kept here, not the road object itself; CSubRoute keeps a routeId field
	 * the same way.
	 */
	private String roadId;
	/**
	 * Stored and returned unchanged; this class never parses it.
	 */
	private String routeStr;

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getRoadId() {
		return roadId;
	}

	public void setRoadId(String roadId) {
		this.roadId = roadId;
	}

	public String getRouteStr() {
		return routeStr;
	}

	public void setRouteStr(String routeStr) {
		this.routeStr = routeStr;
	}

	@Override
	public String toString() {
		return "CRoute [routeId=" + routeId + ", routeName=" + routeName
				+ ", roadId=" + roadId + ", routeStr=" + routeStr + "]";
	}

}
