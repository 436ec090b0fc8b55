/*
 * Every field is a String with a getter only, with no setter or constructor, so all stay null
 * unless filled from outside this class's methods.
 */
package com.tallevo.trafficevaluate.bean;

/**
 * A flow package: type 1 in use, 2 orderable; service is the number the order SMS goes to.
 */
public class CFlowInfo {
	private String type;
	private String orderCode;
	private String cancelCode;
	private String price;
	private String flow;
	private String service;

	public String getType() {
		return type;
	}

	public String getorderCode() {
		return orderCode;
	}

	public String getcancelCode() {
		return cancelCode;
	}

	public String getPrice() {
		return price;
	}

	public String getFlow() {
		return flow;
	}

	public String getService() {
		return service;
	}
}
