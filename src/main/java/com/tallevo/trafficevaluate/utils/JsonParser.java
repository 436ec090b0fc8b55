/*
 * Turns one speech recognition result into text by taking the first candidate of each word, in
 * order.
 */
package com.tallevo.trafficevaluate.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析讯飞语音识别返回的JSON结果
 */
public class JsonParser {

	/**
	 * 取出每个词的首选结果，拼接成识别文本
	 */
	public static String parseGrammarResult(String json) {
		StringBuffer result = new StringBuffer();
		try {
			// Expects ws to be an array of words, each with a cw candidate array whose entries
			// hold their text in w. A JSON error stops parsing and returns the text built so far.
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				result.append(items.getJSONObject(0).getString("w"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result.toString();
	}
}
