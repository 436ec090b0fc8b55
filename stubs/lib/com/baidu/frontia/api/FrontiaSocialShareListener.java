// Stand-in for the Baidu Frontia FrontiaSocialShareListener: result of a share.
package com.baidu.frontia.api;

public interface FrontiaSocialShareListener {
	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
