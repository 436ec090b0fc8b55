/*
 * One sub-route record: its own id, the id of the route it belongs to, and four longitude/latitude
 * points, numbered one to four. All values are Strings that are stored and returned unchanged,
 * with no parsing or range check, so code that computes with the coordinates must convert them
 * itself.
 */
package com.tallevo.trafficevaluate.bean;

public class CSubRoute {

	private String subRouteId;
	/**
	 * Only the id is kept, not a CRoute object, so matching a sub-route to its route means
	 * comparing this string with CRoute's routeId.
	 */
	private String routeId;
	/**
	 * Each longitude field pairs with the latitude field of the same number; the setters are
	 * independent, so a point can be half set, with one value still null.
	 */
	private String subRouteLongitudeOne;
	private String subRouteLatitudeOne;
	private String subRouteLongitudeTwo;
	private String subRouteLatitudeTwo;
	private String subRouteLongitudeThree;
	private String subRouteLatitudeThree;
	private String subRouteLongitudeFour;
	private String subRouteLatitudeFour;

	public String getSubRouteId() {
		return subRouteId;
	}

	public void setSubRouteId(String subRouteId) {
		this.subRouteId = subRouteId;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getSubRouteLongitudeOne() {
		return subRouteLongitudeOne;
	}

	/**
	 * Accepts any string, including null, empty or non-numeric text; nothing here keeps the value
	 * within longitude range.
	 */
	public void setSubRouteLongitudeOne(String subRouteLongitudeOne) {
		this.subRouteLongitudeOne = subRouteLongitudeOne;
	}

	public String getSubRouteLatitudeOne() {
		return subRouteLatitudeOne;
	}

	public void setSubRouteLatitudeOne(String subRouteLatitudeOne) {
		this.subRouteLatitudeOne = subRouteLatitudeOne;
	}

	public String getSubRouteLongitudeTwo() {
		return subRouteLongitudeTwo;
	}

	public void setSubRouteLongitudeTwo(String subRouteLongitudeTwo) {
		this.subRouteLongitudeTwo = subRouteLongitudeTwo;
	}

	public String getSubRouteLatitudeTwo() {
		return subRouteLatitudeTwo;
	}

	public void setSubRouteLatitudeTwo(String subRouteLatitudeTwo) {
		this.subRouteLatitudeTwo = subRouteLatitudeTwo;
	}

	public String getSubRouteLongitudeThree() {
		return subRouteLongitudeThree;
	}

	public void setSubRouteLongitudeThree(String subRouteLongitudeThree) {
		this.subRouteLongitudeThree = subRouteLongitudeThree;
	}

	public String getSubRouteLatitudeThree() {
		return subRouteLatitudeThree;
	}

	public void setSubRouteLatitudeThree(String subRouteLatitudeThree) {
		this.subRouteLatitudeThree = subRouteLatitudeThree;
	}

	/**
	 * The fourth point is the last slot; this class has no list form, so a fifth point would need
	 * new fields and accessors.
	 */
	public String getSubRouteLongitudeFour() {
		return subRouteLongitudeFour;
	}

	public void setSubRouteLongitudeFour(String subRouteLongitudeFour) {
		this.subRouteLongitudeFour = subRouteLongitudeFour;
	}

	public String getSubRouteLatitudeFour() {
		return subRouteLatitudeFour;
	}

	public void setSubRouteLatitudeFour(String subRouteLatitudeFour) {
		this.subRouteLatitudeFour = subRouteLatitudeFour;
	}
}
