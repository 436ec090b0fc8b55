// Stand-in for the iFlytek speech SDK SpeechRecognizer: lexicon uploads succeed.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
	private final Handler handler = new Handler(Looper.getMainLooper());

	private SpeechRecognizer(final InitListener initListener) {
		handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		return new SpeechRecognizer(listener);
	}

	public boolean setParameter(String key, String value) {
		return true;
	}

	/**
	 * Nothing is uploaded; unlike the SDK, content is ignored and success always follows.
	 */
	public int updateLexicon(final String lexiconName, String content, final LexiconListener l) {
		handler.post(() -> l.onLexiconUpdated(lexiconName, null));
		return ErrorCode.SUCCESS;
	}

	public void cancel() {
	}

	public boolean destroy() {
		cancel();
		return true;
	}
}
