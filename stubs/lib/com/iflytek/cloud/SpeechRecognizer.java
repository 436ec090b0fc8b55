// Stand-in for the iFlytek speech SDK SpeechRecognizer: "hears" the text in the system property speech.input and hands it back as iFlytek result JSON; lexicon uploads succeed.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

public class SpeechRecognizer {
	private final Handler handler = new Handler(Looper.getMainLooper());

	private SpeechRecognizer(final InitListener initListener) {
		if (initListener != null)
			handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		return new SpeechRecognizer(listener);
	}

	public boolean setParameter(String key, String value) {
		return true;
	}

	public int startListening(final RecognizerListener l) {
		handler.postAtTime(() -> {
			l.onBeginOfSpeech();
			String text = System.getProperty("speech.input", "");
			l.onEndOfSpeech();
			if (text.isEmpty())
				l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA));
			else
				l.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(text) + "}]}]}"), true);
		}, this, SystemClock.uptimeMillis());
		return ErrorCode.SUCCESS;
	}

	public int updateLexicon(final String lexiconName, String content, final LexiconListener l) {
		handler.post(() -> l.onLexiconUpdated(lexiconName, null));
		return ErrorCode.SUCCESS;
	}

	public void cancel() {
		handler.removeCallbacksAndMessages(this);
	}

	public boolean destroy() {
		cancel();
		return true;
	}
}
