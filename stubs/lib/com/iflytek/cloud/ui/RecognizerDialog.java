// Stand-in for the iFlytek speech SDK RecognizerDialog: a plain dialog; show() "hears" the system property speech.input and hands it back as iFlytek result JSON (or a no-speech error), then closes.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONObject;

public class RecognizerDialog extends Dialog {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, final InitListener initListener) {
		super(context);
		handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		// Nothing is recorded here, unlike the SDK's dialog, which listens on the microphone.
		super.show();
		final RecognizerDialogListener l = listener;
		handler.postAtTime(() -> {
			String text = System.getProperty("speech.input", "");
			dismiss();
			if (text.isEmpty())
				l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA));
			else
				l.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(text) + "}]}]}"), true);
		}, this, SystemClock.uptimeMillis());
	}

	@Override
	public void cancel() {
		handler.removeCallbacksAndMessages(this);
		super.cancel();
	}

	public void destroy() {
		cancel();
	}
}
