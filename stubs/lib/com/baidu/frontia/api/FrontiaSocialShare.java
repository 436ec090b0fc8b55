// Stand-in for the Baidu Frontia FrontiaSocialShare: show() "shares" by logging the content (tag Share) and reports success.
package com.baidu.frontia.api;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class FrontiaSocialShare {
	public enum FrontiaTheme {
		DARK
	}

	public void setContext(Context context) {
	}

	public void setClientId(String mediaType, String clientId) {
	}

	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme,
			FrontiaSocialShareListener listener) {
		// Unlike Frontia, no share menu; reports success at once.
		Log.i("Share", content.title + " " + content.content);
		listener.onSuccess();
	}
}
