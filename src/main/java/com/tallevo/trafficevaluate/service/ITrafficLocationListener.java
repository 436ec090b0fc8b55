/*
 * A callback with no arguments: implementers read the new fix from TrafficLocation themselves.
 */
package com.tallevo.trafficevaluate.service;

public interface ITrafficLocationListener {
	void update();
}
