// Stand-in for the Baidu map SDK v2 PopupClickListener: a click on a shown popup.
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
