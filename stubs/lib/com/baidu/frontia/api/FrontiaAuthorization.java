// Stand-in for the Baidu Frontia FrontiaAuthorization: only its media types (share platforms).
package com.baidu.frontia.api;

public class FrontiaAuthorization {
	public enum MediaType {
		SINAWEIBO, QZONE, WEIXIN
	}
}
