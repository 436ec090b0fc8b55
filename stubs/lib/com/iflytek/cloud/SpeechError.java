// Stand-in for the iFlytek speech SDK SpeechError: an error code with a plain description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
	private final int errorCode;

	public SpeechError(int errorCode) {
		super(errorCode == ErrorCode.MSP_ERROR_NO_DATA ? "No speech was heard" : "Speech service error");
		this.errorCode = errorCode;
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? getMessage() + " (error code " + errorCode + ")" : getMessage();
	}
}
