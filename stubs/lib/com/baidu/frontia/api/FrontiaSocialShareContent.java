// Stand-in for the Baidu Frontia FrontiaSocialShareContent: the title and text of a share (link and image are not kept).
package com.baidu.frontia.api;

import android.net.Uri;

public class FrontiaSocialShareContent {
	String title;
	String content;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLinkUrl(String linkUrl) {
	}

	public void setImageUri(Uri imageUri) {
	}
}
