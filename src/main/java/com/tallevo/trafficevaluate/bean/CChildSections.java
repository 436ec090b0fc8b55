/*
 * Holds one child section: its own number, the id of its section, and four points, each a
 * longitude and latitude pair numbered 1 to 4. Only setters exist, so nothing in this class reads
 * the values back. Each setter stores its argument as given, with no range check on the
 * coordinates.
 */
package com.tallevo.trafficevaluate.bean;

public class CChildSections {
	private int childSections;
	private int sectionsId;
	private double longitude1;
	private double latitude1;
	private double longitude2;
	private double latitude2;
	private double longitude3;
	private double latitude3;
	private double longitude4;
	private double latitude4;

	public void setChildSections(int childSections) {
		this.childSections = childSections;
	}

	public void setSectionsId(int sectionsId) {
		this.sectionsId = sectionsId;
	}

	public void setLongitude1(double longitude1) {
		this.longitude1 = longitude1;
	}

	public void setLatitude1(double latitude1) {
		this.latitude1 = latitude1;
	}

	public void setLongitude2(double longitude2) {
		this.longitude2 = longitude2;
	}

	public void setLatitude2(double latitude2) {
		this.latitude2 = latitude2;
	}

	public void setLongitude3(double longitude3) {
		this.longitude3 = longitude3;
	}

	public void setLatitude3(double latitude3) {
		this.latitude3 = latitude3;
	}

	public void setLongitude4(double longitude4) {
		this.longitude4 = longitude4;
	}

	public void setLatitude4(double latitude4) {
		this.latitude4 = latitude4;
	}
}
