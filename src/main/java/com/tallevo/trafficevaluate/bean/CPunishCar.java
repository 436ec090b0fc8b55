/*
 * Holds a car for the penalty query and travels between components as a Parcelable; its four
 * Strings are written and read in one fixed order.
 */
package com.tallevo.trafficevaluate.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 违章查询车辆 (a row of traPunishCar)
 */
public class CPunishCar implements Parcelable {
	private String licenseNumber;
	private String type;
	private String id;
	private String remarked;

	/**
	 * createFromParcel must read in exactly the order writeToParcel writes: licenseNumber, type,
	 * id, remarked. Changing one side alone shifts every later field.
	 */
	public static final Parcelable.Creator<CPunishCar> CREATOR = new Parcelable.Creator<CPunishCar>() {
		@Override
		public CPunishCar createFromParcel(Parcel in) {
			CPunishCar car = new CPunishCar();
			car.licenseNumber = in.readString();
			car.type = in.readString();
			car.id = in.readString();
			car.remarked = in.readString();
			return car;
		}

		@Override
		public CPunishCar[] newArray(int size) {
			return new CPunishCar[size];
		}
	};

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	/**
	 * type and id have setters but no getters, so they leave this object only through the parcel.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRemarked() {
		return remarked;
	}

	public void setRemarked(String remarked) {
		this.remarked = remarked;
	}

	@Override
	public int describeContents() {
		// 0 because the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(licenseNumber);
		dest.writeString(type);
		dest.writeString(id);
		dest.writeString(remarked);
	}
}
