/*
 * Callback that hands a tapped CEyes item to its listener.
 */
package com.tallevo.trafficevaluate.utils;

import com.tallevo.trafficevaluate.bean.CEyes;

public interface CEyesOnTapListener {
	void onTapEyesUpdate(CEyes eyes);
}
