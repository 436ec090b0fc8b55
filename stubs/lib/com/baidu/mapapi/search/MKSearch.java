// Stand-in for the Baidu map SDK v2 MKSearch: the search service is not reproduced; it does nothing.
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;

public class MKSearch {
	public boolean init(BMapManager manager, MKSearchListener listener) {
		return true;
	}

	public void destory() {
	}
}
