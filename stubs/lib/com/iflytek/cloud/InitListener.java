// Stand-in for the iFlytek speech SDK InitListener: the engine's init result code.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
