// Stand-in for the iFlytek speech SDK SpeechSynthesizer: "speaks" by logging the text (tag Speech) and reporting begin, progress and completion on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class SpeechSynthesizer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private SynthesizerListener listener;
	private Runnable pending;
	private boolean speaking;
	private boolean paused;

	private SpeechSynthesizer(final InitListener initListener) {
		if (initListener != null)
			handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
	}

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		return new SpeechSynthesizer(listener);
	}

	public boolean setParameter(String key, String value) {
		return true;
	}

	/**
	 * No audio is made; unlike the SDK, which reports buffer and speak progress while playing,
	 * this never calls onBufferProgress and reports speak progress once, at 100, on completion.
	 */
	public int startSpeaking(final String text, final SynthesizerListener l) {
		stopSpeaking();
		Log.i("Speech", text);
		listener = l;
		speaking = true;
		post(() -> l.onSpeakBegin());
		post(() -> complete(l, text.length()));
		return ErrorCode.SUCCESS;
	}

	private void post(Runnable r) {
		handler.postAtTime(r, this, SystemClock.uptimeMillis());
	}

	/** Ends the text, or waits for resumeSpeaking while paused. */
	private void complete(final SynthesizerListener l, final int length) {
		if (paused) {
			pending = () -> complete(l, length);
			return;
		}
		speaking = false;
		l.onSpeakProgress(100, 0, length);
		l.onCompleted(null);
	}

	public void pauseSpeaking() {
		if (speaking && !paused) {
			paused = true;
			listener.onSpeakPaused();
		}
	}

	public void resumeSpeaking() {
		if (paused) {
			paused = false;
			listener.onSpeakResumed();
			if (pending != null)
				post(pending);
			pending = null;
		}
	}

	public void stopSpeaking() {
		handler.removeCallbacksAndMessages(this);
		speaking = false;
		paused = false;
		pending = null;
	}

	public boolean isSpeaking() {
		return speaking;
	}

	public boolean destroy() {
		stopSpeaking();
		return true;
	}
}
