/*
 * Static UI helpers: they mask a phone number, format today's date, map road-message codes to
 * string resources, and read login values from the "my_pref" preferences file through
 * CSharedPreferenceUtil.
 */
package com.tallevo.trafficevaluate.logic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UIHelper {

	/* 登录 */
	/**
	 * 登陆界面中的手机号码隐藏中间四位
	 * 
	 * @param tel
	 */
	public static String SettingTelShow(String tel) {

		// tel must have at least 11 characters, or substring throws
		// StringIndexOutOfBoundsException. Characters after index 10 are dropped. For example,
		// "12345678901" becomes "123****8901".
		String tel1 = tel.substring(0, 3);
		String tel2 = tel.substring(7, 11);
		return tel1 + "****" + tel2;
	}

	/**
	 * 获取当前时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateNow() {
		// A new formatter is built on every call, so no SimpleDateFormat instance is shared
		// between threads. The default time zone decides the day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	public static String getRoadMsgStr(int roadMsg, Context context) {
		String roadCondition = "";
		// Codes 1 to 4 map to string resources; any other value returns the empty string.
		switch (roadMsg) {
		case 1:
			roadCondition = context.getResources().getString(R.string.road_msg_invade);
			break;
		case 2:
			roadCondition = context.getResources().getString(R.string.road_msg_stay);
			break;
		case 3:
			roadCondition = context.getResources().getString(R.string.road_msg_accident);
			break;
		case 4:
			roadCondition = context.getResources().getString(R.string.road_msg_proruption);
			break;
		}
		return roadCondition;
	}
	
	public static String getUserId(Context context) { 
		return CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", context, "login_id");
	} 
	
	public static String getOperatorCode(Context context) {
		return CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", context, "key_operator_code");
	}
	
	public static String getDataVersion(Context context) {
		String value = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", context, "data_version");
		// A missing or empty stored version is reported as "0".
		return ((value == null || value.equals("")) ? "0" : value);
	}
	
	public static String getMobile(Context context) {
		return CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", context, "login_tel");
	} 
}
