// Stand-in for the Baidu Frontia WeChat callback activity: no WeChat reply to handle, so handleIntent() returns false and the activity closes.
package com.baidu.frontia.activity.share;

import android.app.Activity;
import android.os.Bundle;

public class FrontiaWeixinShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent();
		finish();
	}

	protected boolean handleIntent() {
		return false;
	}
}
