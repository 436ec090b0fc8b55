/*
 * Holds four contribution values for a user, named amble, congestion, accident and emergency. Each
 * is a String with a plain getter and setter, so callers that add up or compare values must parse
 * them.
 */
package com.tallevo.trafficevaluate.bean;

public class CUserContribution {

	/**
	 * Text that is returned as stored, with null until set; nothing here checks that it is
	 * numeric.
	 */
	private String ambleValue;
	private String congestionValue;
	private String accidentValue;
	private String emergencyValue;

	public String getAmbleValue() {
		return ambleValue;
	}

	public void setAmbleValue(String ambleValue) {
		this.ambleValue = ambleValue;
	}

	public String getCongestionValue() {
		return congestionValue;
	}

	public void setCongestionValue(String congestionValue) {
		this.congestionValue = congestionValue;
	}

	public String getAccidentValue() {
		return accidentValue;
	}

	public void setAccidentValue(String accidentValue) {
		this.accidentValue = accidentValue;
	}

	public String getEmergencyValue() {
		return emergencyValue;
	}

	public void setEmergencyValue(String emergencyValue) {
		this.emergencyValue = emergencyValue;
	}
}
