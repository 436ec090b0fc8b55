// Stand-in for the Baidu location SDK LocationClientOption: the options have no effect (fixes are always GPS, unshifted, handed on as they come).
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
