/*
 * Keeps the three most recent GeoPoints in one shared instance. add drops the oldest point once
 * three are held, so the fixed-capacity ArrayBlockingQueue never rejects an add. Every method
 * synchronizes on the instance, which keeps the size check and poll in add atomic.
 */
package com.tallevo.trafficevaluate.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.concurrent.ArrayBlockingQueue;

public class CEyesAndForbidQueue {

	private final static ArrayBlockingQueue<GeoPoint> pointQueue = new ArrayBlockingQueue<GeoPoint>(3, true);
	
	private final static CEyesAndForbidQueue instance = new CEyesAndForbidQueue();

	private CEyesAndForbidQueue() {
	}

	
	public synchronized static CEyesAndForbidQueue getInstance() {
		return instance;
	}

	public synchronized void add(GeoPoint point) {
		if (!pointQueue.isEmpty() && pointQueue.size() == 3) {
			pointQueue.poll();
		}
		pointQueue.add(point);
	}

	public synchronized GeoPoint poll() {
		return pointQueue.poll();
	}

	/**
	 * 返回GeoPonit队列大小
	 */
	public synchronized int size() {
		return pointQueue.size();
	}

	/**
	 * 返回首部的GeoPoint点,但不移除
	 */
	public synchronized GeoPoint peek() {
		return pointQueue.peek();
	}

	/**
	 * 返回Object数组
	 */
	public synchronized Object[] getArrayGeoPoint() {
		return pointQueue.toArray();
	}

}
