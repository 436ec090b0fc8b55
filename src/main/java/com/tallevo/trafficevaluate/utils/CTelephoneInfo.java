/*
 * Reads the SIM operator code and data state from TelephonyManager for a single SIM. Call
 * setCTelephoneInfo() before the getters; until then they return null and false.
 */
package com.tallevo.trafficevaluate.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM information; a single-SIM phone: the first slot is the phone's SIM, there is no second.
 */
public class CTelephoneInfo {

	private Context context;
	private String iNumeric1;
	private boolean dataConnected1;

	private CTelephoneInfo(Context context) {
		this.context = context;
	}

	public static CTelephoneInfo getInstance(Context context) {
		// Returns a new object on every call, so the values read by setCTelephoneInfo() stay with
		// that one object.
		return new CTelephoneInfo(context);
	}

	public void setCTelephoneInfo() {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		iNumeric1 = telManager.getSimOperator();
		// Only DATA_CONNECTED counts; connecting or suspended states give false.
		dataConnected1 = telManager.getDataState() == TelephonyManager.DATA_CONNECTED;
	}

	public boolean isDualSim() {
		return false;
	}

	public String getINumeric() {
		return iNumeric1;
	}

	public String getINumeric1() {
		return iNumeric1;
	}

	public String getINumeric2() {
		return null;
	}

	public boolean isDataConnected1() {
		return dataConnected1;
	}

	public boolean isDataConnected2() {
		return false;
	}
}
