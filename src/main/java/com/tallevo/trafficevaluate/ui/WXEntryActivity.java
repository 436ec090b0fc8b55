/*
 * Receives the Weixin callback Intent and leaves its handling entirely to Frontia's share
 * activity.
 */
package com.tallevo.trafficevaluate.ui;

import com.baidu.frontia.activity.share.FrontiaWeixinShareActivity;

public class WXEntryActivity extends FrontiaWeixinShareActivity {
	@Override
	protected boolean handleIntent() {
		return super.handleIntent();
	}
}
