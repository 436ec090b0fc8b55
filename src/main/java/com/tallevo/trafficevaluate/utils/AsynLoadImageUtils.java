/*
 * Loads bitmaps for ImageViews one task at a time and caches them in two tiers. A single shared
 * instance holds a queue of LoadImageTask objects. putAsynTask enqueues a task and, when taskBusy
 * is false, starts the head task and marks the loader busy; startTask resumes with the next queued
 * task, and stopTask keeps putAsynTask from starting anything. getBitmap checks the strong LRU map
 * first, then the soft-reference map, whose values the garbage collector may clear.
 */
package com.tallevo.trafficevaluate.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BitmapLruCache;
import unnamed.LoadImageTask;

public class AsynLoadImageUtils {

	private static final AsynLoadImageUtils instance = new AsynLoadImageUtils();
	private static FixedSizeQueue<LoadImageTask> taskQueue = new FixedSizeQueue<LoadImageTask>(10);

	/**
	 * Strong cache: every lookup and store in this class locks on this map, including lookups that
	 * fall through to the soft cache.
	 */
	private static final HashMap<String, Bitmap> bitmapCache = new BitmapLruCache();
	private static final ConcurrentHashMap<String, SoftReference<Bitmap>> softBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			8);

	/**
	 * True while a task runs or loading is paused. It is volatile so that a change made on one
	 * thread is seen by putAsynTask and startTask on another.
	 */
	private volatile boolean taskBusy = false;

	/**
	 * 接口实现放入线程 等待图片下载完成之后，将执行设置的功能。
	 */
	public interface ImageViewListener {
		public void setImageViewWithProgressbar(Bitmap bitmap);
	}

	/**
	 * 获取任务队列
	 * 
	 * @return
	 */
	public static FixedSizeQueue getTaskQueue() {
		return taskQueue;
	}

	public static void setTaskBusy(AsynLoadImageUtils utils, boolean taskBusy) {
		utils.taskBusy = taskBusy;
	}

	public static boolean getTaskBusy(AsynLoadImageUtils utils) {
		return utils.taskBusy;
	}

	public static AsynLoadImageUtils getInstance() {
		return instance;
	}

	public static ConcurrentHashMap getSoftBitmapCache() {
		return softBitmapCache;
	}

	/**
	 * 获取对应key的图片 如果在cache中没有，返回null
	 * 
	 * @param key
	 *            图片标识
	 * @return 对应key的图片
	 */
	public Bitmap getBitmap(String key) {
		Bitmap bitmap = null;
		synchronized (bitmapCache) {
			bitmap = bitmapCache.get(key);
			if (bitmap != null) {
				// LRU算法实现时，提高最近访问元素权重
				bitmapCache.remove(key);
				bitmapCache.put(key, bitmap);
			} else {
				SoftReference<Bitmap> softReference = softBitmapCache.get(key);
				if (softReference != null) {
					bitmap = softReference.get();
					// A soft hit is returned as it is and is not promoted back into the strong
					// cache.
					if (bitmap != null) {
						return bitmap;
					} else {
						// 防止map中key太多，移除图片已被回收的键值对
						softBitmapCache.remove(key);
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 往缓存中存入对应key图片
	 * 
	 * @param key
	 *            图片标识
	 * @param bitmap
	 *            图片
	 */
	public void putBitmap(String key, Bitmap bitmap) {
		synchronized (bitmapCache) {
			if (bitmapCache != null)
				bitmapCache.put(key, bitmap);
		}
	}

	/**
	 * 调用LoadImageTask去异步加载图片
	 * 
	 * @param url
	 *            图片下载url
	 * @param image
	 *            接收图片的ImageView
	 * @param pb
	 *            等待动画或进度条
	 */
	public void putAsynTask(String url, ImageView image, ProgressBar pb, int height, int width) {
		// 将加载任务添加到任务队列中
		LoadImageTask task = new LoadImageTask(this, url, image, pb, height, width);
		taskQueue.add(task);
		// At most one task starts per call; while the loader is busy, the new task just waits in
		// the queue until startTask runs.
		if (!taskQueue.isEmpty() && !taskBusy) {
			taskQueue.poll().execute();
			taskBusy = true;
		}
	}

	public void clear() {
		bitmapCache.clear();
		softBitmapCache.clear();
		taskQueue.clear();
		taskBusy = false;
	}

	/**
	 * 停止任务加载
	 */
	public void stopTask() {
		// Pausing reuses the busy flag, so putAsynTask queues tasks without starting them until
		// startTask or clear runs.
		taskBusy = true;
	}

	/**
	 * 恢复任务加载
	 */
	public void startTask() {
		if (!taskQueue.isEmpty()) {
			LoadImageTask task = null;
			do {
				task = taskQueue.poll();
			} while (task == null && !taskQueue.isEmpty());
			if (task != null) {
				task.execute();
				taskBusy = true;
			}
		} else
			taskBusy = false;
	}

	/**
	 * 移除首部任务
	 */
	public void removeTask() {
		this.taskQueue.remove();
	}

	/**
	 * 获取任务队列大小
	 * 
	 * @return
	 */
	public int getTaskSize() {
		return this.taskQueue.size();
	}

	/**
	 * 清空任务队列的所有任务，但不清空缓存
	 */
	public void clearTask() {
		taskQueue.clear();
	}
}
