/*
 * A callback with one method, changePosition, that returns a boolean.
 */
package com.tallevo.trafficevaluate.utils;

public interface ChangeParkingSearchListener {
	boolean changePosition();
}
