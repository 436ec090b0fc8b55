/*
 * Holds one road message: its content, who issued it, its status, time and type, the message id
 * and its route id. All are Strings stored and returned unchanged, so status, type and time are
 * never parsed or checked here. An unset field reads back as null.
 */
package com.tallevo.trafficevaluate.bean;

public class CRoadInfo {
	private String issueContent;
	private String issuePerson;
	private String issueStatus;
	private String issueTime;
	private String issueType;
	private String roadMsgId;
	private String routeId;

	public String getIssueContent() {
		return issueContent;
	}

	public void setIssueContent(String issueContent) {
		this.issueContent = issueContent;
	}

	public String getIssuePerson() {
		return issuePerson;
	}

	public void setIssuePerson(String issuePerson) {
		this.issuePerson = issuePerson;
	}

	public String getIssueStatus() {
		return issueStatus;
	}

	public void setIssueStatus(String issueStatus) {
		this.issueStatus = issueStatus;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getIssueType() {
		return issueType;
	}

	public void setIssueType(String issueType) {
		this.issueType = issueType;
	}

	public String getRoadMsgId() {
		return roadMsgId;
	}

	public void setRoadMsgId(String roadMsgId) {
		this.roadMsgId = roadMsgId;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
}
