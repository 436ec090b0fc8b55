/*
 * Holds a road data set as one version string plus three lists of road, route and sub-route
 * records, each set and read as a whole list.
 */
package com.tallevo.trafficevaluate.bean;

import java.util.List;

public class CAllRoad {

	/**
	 * The field keeps a capital V while its accessors are getVersion and setVersion, so under
	 * JavaBeans naming the property is "version".
	 */
	private String Version;
	private List<CRoad> roadList;
	private List<CRoute> routeList;
	private List<CSubRoute> subRouteList;

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public List<CRoad> getRoadList() {
		return roadList;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through getRoadList.
	 */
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

}
