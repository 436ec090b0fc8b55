/*
 * A name and an introduce text with getters only; both stay null unless set from outside.
 */
package com.tallevo.trafficevaluate.bean;

/**
 * A parking photo: name is the image URL.
 */
public class CGallery {
	private String name;
	private String introduce;

	public String getName() {
		return name;
	}

	public String getIntroduce() {
		return introduce;
	}
}
