/*
 * Holds one no-parking point: id, name, area, position, direction and description as Strings, plus
 * two Gson arrays for its middle points and no-parking area. The arrays have getters only, and
 * those getters return the stored JsonArray objects themselves, so a caller that edits one changes
 * this point.
 */
package com.tallevo.trafficevaluate.bean;

import com.google.gson.JsonArray;

public class CForbidPoint {
	private String id;
	private String name;
	private String area;
	private String latitude;
	private String longitude;
	private String direction;
	private String description;
	private JsonArray middlePoint;
	private JsonArray noParkArea;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public JsonArray getMiddlePoint() {
		return middlePoint;
	}

	public JsonArray getNoParkArea() {
		return noParkArea;
	}
}
