/*
 * Static wrappers that read or write one string or boolean per call in a private SharedPreferences
 * file named by the caller. Writes use commit(), which saves before returning. A read of a missing
 * key returns an empty string or false.
 */
package com.tallevo.trafficevaluate.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CSharedPreferenceUtil {
	
	public static void createPrefereceFile(String fileName,Context context,String key,String value){
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static String getPrefereceFileKeyValue(String fileName,Context context,String key){
		SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}
	
	public static void setPreferenceBooleanValue(String fileName,Context context,String key,boolean isClose){
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, isClose);
		editor.commit();
	}
	
	public static boolean getPreferenceBooleanValue(String fileName,Context context,String key){
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}
}
