/*
 * WheelView.setCurrentItem() calls this with the old and new index after the index has changed.
 */
package com.tallevo.trafficevaluate.wheel;

/**
 * Called when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
