// Stand-in for the iFlytek speech SDK SynthesizerListener: progress of one spoken text.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
	void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	void onBufferProgress(int percent, int beginPos, int endPos, String info);

	void onCompleted(SpeechError error);

	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakProgress(int percent, int beginPos, int endPos);

	void onSpeakResumed();
}
