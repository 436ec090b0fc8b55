/*
 * Static helpers for screen metrics, calendar arithmetic on year, month and day integers, and
 * reading the SIM operator. The date methods take months as 1 to 12 and convert them to the
 * zero-based months that Time and Calendar use. judgeDay and getDifferenceDay compare dates field
 * by field, year first. The operator methods query TelephonyManager; getOperatorCode also consults
 * CTelephoneInfo on dual-SIM devices and falls back to a saved preference when no listed code
 * matches.
 */
package com.tallevo.trafficevaluate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CDataHelp {

	private static final String logTag = CDataHelp.class.getSimpleName();

	/**
	 * 得到设备状态栏的高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible display frame is the height taken above it by the status
		// bar.
		return frame.top;
	}

	/**
	 * 得到设备屏幕的高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	public static int getCurrentYear() {
		Time t = new Time();
		t.setToNow();
		return t.year;
	}

	public static int getCurrentMonth() {
		Time t = new Time();
		t.setToNow();
		// Time.month is zero-based, so adding 1 gives 1 to 12, the range the other date methods
		// expect.
		return t.month + 1;
	}

	public static int getCurrentDay() {
		Time t = new Time();
		t.setToNow();
		return t.monthDay;
	}

	/**
	 * Returns false only when the selected date is before today; today and any later date give
	 * true. Example: selecting month 3 day 5 while today is month 3 day 9 of the same year reaches
	 * the day check, where 5 - 9 < 0, so it returns false.
	 */
	public static boolean judgeDay(int selectedYear, int selectedMonth, int selectedDay) {
		boolean status = true;
		int year = getCurrentYear();
		int month = getCurrentMonth();
		int day = getCurrentDay();
		if (selectedYear - year <= 0) {
			if (selectedYear - year < 0) {
				status = false;
			} else {
				if (selectedMonth - month <= 0) {
					if (selectedMonth - month < 0) {
						status = false;
					} else {
						if (selectedDay - day < 0) {
							status = false;
						}
					}
				} else {
					status = true;
				}
			}
		}
		return status;
	}

	/**
	 * 实例化当前天，获取最大天
	 * 
	 * @return
	 */
	public static int getMaxDay(int year, int month) {
		Time t = new Time();
		// Converts the 1-based month to Time's 0-based month before asking for that month's last
		// day; month 2 of a leap year gives 29.
		int monthDetail = month - 1;
		t.set(0, monthDetail, year);
		int max = t.getActualMaximum(Time.MONTH_DAY);
		return max;
	}

	/**
	 * Android calender 得到week of day
	 * 
	 */
	public static String getWeekDay(int year, int month, int day) {
		String[] mWeekDays = new String[] { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		String week;
		int wDay;
		Calendar cDate = Calendar.getInstance();
		cDate.setTime(new Date(year, month - 1, day - 1));
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes mWeekDays, which
		// starts with Sunday.
		wDay = cDate.get(Calendar.DAY_OF_WEEK) - 1;
		if (wDay < 0) {
			wDay = 0;
		}
		week = mWeekDays[wDay];
		return week;
	}

	/**
	 * 判断两个日期的大小
	 * 
	 * @param currentYear
	 * @param currentMonth
	 * @param currentDay
	 * @param selectedYear
	 * @param selectedMonth
	 * @param selectedDay
	 * @return
	 */
	public static boolean getDifferenceDay(int currentYear, int currentMonth, int currentDay, int selectedYear,
			int selectedMonth, int selectedDay) {
		// Returns true only when the current date is strictly later than the selected one. Equal
		// dates give false, as does any earlier current date.
		boolean status = true;
		if (currentYear - selectedYear <= 0) {
			if (currentYear - selectedYear < 0) {
				status = false;
			} else {
				if (currentMonth - selectedMonth <= 0) {
					if (currentMonth - selectedMonth < 0) {
						status = false;
					} else {
						if (currentDay - selectedDay <= 0) {
							status = false;
						}
					}
				}
			}
		}
		return status;
	}

	/**
	 * 判断两个天当中的夜数
	 * 
	 * @param currentYear
	 * @param currentMonth
	 * @param currentDay
	 * @param selectedYear
	 * @param selectedMonth
	 * @param selectedDay
	 * @return
	 */
	public static int getNights(int currentYear, int currentMonth, int currentDay, int selectedYear, int selectedMonth,
			int selectedDay) {
		int nights = 0;
		int first, last, lastTotal;
		Calendar cDate = Calendar.getInstance();
		if (currentYear == selectedYear) {
			cDate.setTime(new Date(currentYear, currentMonth - 1, currentDay));
			first = cDate.get(Calendar.DAY_OF_YEAR);
			cDate.clear();
			cDate.setTime(new Date(selectedYear, selectedMonth - 1, selectedDay));
			last = cDate.get(Calendar.DAY_OF_YEAR);
			// Within one year, the result is the difference of the day-of-year numbers, so a
			// current day 40 and a selected day 35 give 5 nights.
			nights = first - last;
		} else {
			cDate.setTime(new Date(currentYear, currentMonth - 1, currentDay));
			first = cDate.get(Calendar.DAY_OF_YEAR);
			Log.i("first", first + "");
			cDate.clear();
			cDate.setTime(new Date(selectedYear, selectedMonth - 1, selectedDay));
			last = cDate.get(Calendar.DAY_OF_YEAR);
			Log.i("last", last + "");
			cDate.clear();
			cDate.setTime(new Date(selectedYear, 12 - 1, 30));
			lastTotal = cDate.get(Calendar.DAY_OF_YEAR);
			Log.i("lastTotal", last + "");
			nights = (lastTotal - last + 1) + first;
		}
		return nights;
	}

	public static String getDateTimeString() {
		Calendar calendar = Calendar.getInstance();
		// Formats the current moment in the default time zone as, for example, "yyyy-MM-dd
		// HH:mm:ss" filled with the current fields.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setLenient(false);
		return sdf.format(calendar.getTime());
	}

	public static int getOperators(Context context) {
		TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = iPhoneManager.getSubscriberId();
		Log.i("imsi", imsi + "");
		// Listed IMSI prefixes map to codes 1, 0 and 2, any other prefix gives 3, and a null IMSI
		// gives 4.
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return 1;// "中国移动";
			} else if (imsi.startsWith("46001")) {
				return 0;// "中国联通";
			} else if (imsi.startsWith("46003")) {
				return 2;// "中国电信";
			} else {
				return 3;// "未知";
			}
		}
		return 4;// "电脑";
	}

	public static Boolean getOperatorName(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Appending "" turns a null name into the text "null", so indexOf cannot throw. The method
		// returns true when the name contains the literal or the operator code equals "46001".
		String operatorName = telManager.getSimOperatorName() + "";
		String iNumeric = telManager.getSimOperator();
		Log.i("operatorName", operatorName);
		Log.i("iNumeric", iNumeric);
		if (operatorName.indexOf("联通") != -1) {
			return true;
		} else {
			if (iNumeric.length() > 0 && iNumeric.equals("46001")) {
				return true;
			}
			return false;
		}
	}

	public static String getOperatorCode(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String iNumeric = telManager.getSimOperator();
		CTelephoneInfo telephoneInfo = CTelephoneInfo.getInstance(context);
		// setCTelephoneInfo runs before any dual-SIM query, so isDualSim and the per-slot values
		// read below come from this call.
		telephoneInfo.setCTelephoneInfo();
		if (TextUtils.isEmpty(iNumeric)) {
			if (telephoneInfo.isDualSim()) {
				iNumeric = telephoneInfo.getINumeric();
			}
		}

		if (iNumeric != null) {
			// On a dual-SIM device, the code of the slot with a data connection wins, with slot 1
			// checked before slot 2. If neither slot is connected, the code found above is kept.
			if (telephoneInfo.isDualSim()) {
				boolean data1 = telephoneInfo.isDataConnected1();
				boolean data2 = telephoneInfo.isDataConnected2();
				if (data1) {
					if (telephoneInfo.getINumeric1() != null) {
						iNumeric = telephoneInfo.getINumeric1();
					}
				} else if (data2) {
					if (telephoneInfo.getINumeric2() != null) {
						iNumeric = telephoneInfo.getINumeric2();
					}
				}
			}
		}

		if (iNumeric != null && iNumeric.length() > 0) {
			if (iNumeric.equals("46001") || iNumeric.equals("46006")) {
				return "1";// "中国联通";
			} else if (iNumeric.equals("46000") || iNumeric.equals("46002") || iNumeric.equals("46007")
					|| iNumeric.equals("46010") || iNumeric.equals("46020")) {
				return "2";// "中国移动";
			} else if (iNumeric.equals("46003") || iNumeric.equals("46005")) {
				return "3";// "中国电信";
			}
		}
		// Any code not in the lists, or no code at all, falls back to the "key_provider" value
		// saved in "my_pref", and to "0" when that value is empty.
		String code = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", context, "key_provider");
		if (TextUtils.isEmpty(code)) {
			code = "0";
		}
		return code;
	}
}
