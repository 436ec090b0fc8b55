/*
 * Single-method callback; implementers receive the tapped item's int index.
 */
package com.tallevo.trafficevaluate.utils;

public interface CParkingOnTapListener {
	/*
	 * 定义了一个回调方法，停车点浮标在被点击的时候在函数中调用
	 *
	 * @param index，表示需要传输到响应方法中去的数据
	 */
	public abstract void onTapUpdate(int index);
}
