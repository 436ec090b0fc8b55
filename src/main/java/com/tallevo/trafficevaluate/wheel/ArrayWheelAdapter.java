/*
 * Wraps an array for WheelView, which reads the item count and each item's toString() text through
 * the package-private methods.
 */
package com.tallevo.trafficevaluate.wheel;

import android.content.Context;

/**
 * Wheel adapter over an array of items.
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	int getItemsCount() {
		return items.length;
	}

	CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
