/*
 * Callback that hands a tapped CForbidPoint to its listener.
 */
package com.tallevo.trafficevaluate.utils;

import com.tallevo.trafficevaluate.bean.CForbidPoint;

public interface CForbidOnTapListener {
	void onTapForbidUpdate(CForbidPoint forbidPoint);
}
