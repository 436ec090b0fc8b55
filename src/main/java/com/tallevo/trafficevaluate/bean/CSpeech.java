/*
 * Holds one speech content string behind a getter and a setter.
 */
package com.tallevo.trafficevaluate.bean;

public class CSpeech {

	private String SpeechContent;

	public String getSpeechContent() {
		return SpeechContent;
	}

	public void setSpeechContent(String speechContent) {
		SpeechContent = speechContent;
	}
}
