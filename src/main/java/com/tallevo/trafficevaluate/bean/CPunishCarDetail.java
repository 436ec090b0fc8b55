/*
 * Serializable record of one traffic violation for a car: plate number, time, vehicle type, place,
 * description, the office that found it and the penalty points. Every value is a String, and
 * toString prints all seven fields.
 */
package com.tallevo.trafficevaluate.bean;

import java.io.Serializable;

public class CPunishCarDetail implements Serializable {
	/**
	 * Fixed stream version id: changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException, so keep it unless the stored form is meant to break.
	 */
	private static final long serialVersionUID = -5232394264328563603L;
	/**
	 * 车牌号
	 */
	private String carNumber;
	/**
	 * 违章发生时间
	 */
	private String punishTime;
	/**
	 * 车辆类型
	 */
	private String carType;
	/**
	 * 违章地点
	 */
	private String punishAddress;
	/**
	 * 违章描述
	 */
	private String punishDescribe;
	/**
	 * 发现机关
	 */
	private String gatherOffice;
	/**
	 * 违章分值
	 */
	private String punishPoint;

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getPunishTime() {
		return punishTime;
	}

	public void setPunishTime(String punishTime) {
		this.punishTime = punishTime;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getPunishAddress() {
		return punishAddress;
	}

	public void setPunishAddress(String punishAddress) {
		this.punishAddress = punishAddress;
	}

	public String getPunishDescribe() {
		return punishDescribe;
	}

	public void setPunishDescribe(String punishDescribe) {
		this.punishDescribe = punishDescribe;
	}

	public String getGatherOffice() {
		return gatherOffice;
	}

	public void setGatherOffice(String gatherOffice) {
		this.gatherOffice = gatherOffice;
	}

	/**
	 * Points are held as text; code that adds or compares them must parse the string first and
	 * handle null or non-numeric values itself.
	 */
	public String getPunishPoint() {
		return punishPoint;
	}

	public void setPunishPoint(String punishPoint) {
		this.punishPoint = punishPoint;
	}

	@Override
	public String toString() {
		// Prints each field through string concatenation, so unset fields show as "null"; its
		// label is CQueryPunishCarDetail rather than the class name.
		return "CQueryPunishCarDetail [carNumber=" + carNumber
				+ ", punishTime=" + punishTime + ", carType=" + carType
				+ ", punishAddress=" + punishAddress + ", punishDescribe="
				+ punishDescribe + ", gatherOffice=" + gatherOffice
				+ ", punishPoint=" + punishPoint + "]";
	}
}
