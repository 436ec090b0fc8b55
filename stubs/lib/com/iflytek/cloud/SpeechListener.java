// Stand-in for the iFlytek speech SDK SpeechListener: events, data and completion of a cloud request.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SpeechListener {
	void onEvent(int eventType, Bundle params);

	void onBufferReceived(byte[] buffer);

	void onCompleted(SpeechError error);
}
