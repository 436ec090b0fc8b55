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

	public void setType(String type) {
		this.type = type;
	}

	public String getorderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getcancelCode() {
		return cancelCode;
	}

	public void setCancelCode(String cancelCode) {
		this.cancelCode = cancelCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
}
