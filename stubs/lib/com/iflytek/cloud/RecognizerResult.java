// Stand-in for the iFlytek speech SDK RecognizerResult: the recognised text in iFlytek's result JSON.
package com.iflytek.cloud;

public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
