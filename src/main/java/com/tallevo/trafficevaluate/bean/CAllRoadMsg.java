/*
 * Carries the same version string and road, route and sub-route lists as CAllRoad, plus a list of
 * CRoadInfo records. It only stores and returns these values.
 */
package com.tallevo.trafficevaluate.bean;

import java.util.List;

public class CAllRoadMsg {

	/**
	 * Capitalised field name; the accessors getVersion and setVersion expose it as the JavaBeans
	 * property "version".
	 */
	private String Version;

	private List<CRoad> roadList;
	private List<CRoute> routeList;
	private List<CSubRoute> subRouteList;
	private List<CRoadInfo> roadInfoList;

	public List<CRoad> getRoadList() {
		return roadList;
	}

	public void setRoadList(List<CRoad> roadList) {
		this.roadList = roadList;
	}

	public List<CRoute> getRouteList() {
		return routeList;
	}

	public void setRouteList(List<CRoute> routeList) {
		this.routeList = routeList;
	}

	public List<CSubRoute> getSubRouteList() {
		return subRouteList;
	}

	public void setSubRouteList(List<CSubRoute> subRouteList) {
		this.subRouteList = subRouteList;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public List<CRoadInfo> getRoadInfoList() {
		return roadInfoList;
	}

	/**
	 * Stores the given list reference with no copy, so the caller and this object share one list;
	 * null is stored as is.
	 */
	public void setRoadInfoList(List<CRoadInfo> roadInfoList) {
		this.roadInfoList = roadInfoList;
	}
}
