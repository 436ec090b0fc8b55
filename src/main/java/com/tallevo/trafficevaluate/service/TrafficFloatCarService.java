/*
 * A background service that tracks location, uploads GPS fixes and keeps traffic data in sync.
 * onCreate registers with TrafficLocation, reads the cycle lengths from stored settings, starts
 * GpsUploadThread and queues one-off loads and repeating refreshes on a single scheduler thread.
 * Results go to the TrafficDataHandler, which is created first. Helper classes given this service
 * reach its private state through the static accessors. onDestroy detaches the listener, clears
 * the location, interrupts the upload thread and stops the scheduler.
 */
package com.tallevo.trafficevaluate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.task.TrafficControlInfoTask;
import com.tallevo.trafficevaluate.task.TrafficElectronicEyesTask;
import com.tallevo.trafficevaluate.task.TrafficEvenInfoTask;
import com.tallevo.trafficevaluate.task.TrafficForbidParkTask;
import com.tallevo.trafficevaluate.task.TrafficPictureInfoTask;
import com.tallevo.trafficevaluate.task.TrafficRoadMsgByVersionTask;
import com.tallevo.trafficevaluate.task.TrafficUpdateRouteMsgTask;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.GpsUploadThread;
import unnamed.SendMessage10Task;
import unnamed.SendMessage7Task;
import unnamed.SendMessage9Task;
import unnamed.TrafficDataHandler;

/**
 * 浮动车服务：采集GPS并上传，定时同步路况、事件、照片、电子眼、禁停数据
 */
public class TrafficFloatCarService extends Service implements ITrafficLocationListener {

	private final IBinder binder = new FloatCarBinder();

	private Handler handler;

	/**
	 * Volatile so that a fix written by update is seen by other threads reading it through
	 * getLocation.
	 */
	private volatile BDLocation location;

	/**
	 * A single shared instance. SimpleDateFormat is not thread-safe, so threads must not format
	 * with it at the same time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * A counter that helpers read and write through the static accessors; it starts at 0.
	 */
	private int gatheredCount = 0;

	/**
	 * Upload cycle divided by gather cycle with integer division: 30 and 10 give 3, 25 and 10 give
	 * 2. It stays 0 without settings.
	 */
	private int uploadRatio = 0;

	private String userId;

	private HashMap<String, String> uploadParams;

	/**
	 * The gather cycle as read from settings; 0 when there are no settings.
	 */
	private long gatherCycle;

	private ScheduledExecutorService executor;
	private GpsUploadThread gpsUploadThread;

	public class FloatCarBinder extends Binder {
		public TrafficFloatCarService getService() {
			return TrafficFloatCarService.this;
		}
	}

	/**
	 * These static accessors expose private state to helpers given this service. They return null
	 * or 0 until onCreate fills the fields.
	 */
	public static Handler getHandler(TrafficFloatCarService service) {
		return service.handler;
	}

	public static BDLocation getLocation(TrafficFloatCarService service) {
		return service.location;
	}

	public static SimpleDateFormat getDateFormat(TrafficFloatCarService service) {
		return service.dateFormat;
	}

	public static int getGatheredCount(TrafficFloatCarService service) {
		return service.gatheredCount;
	}

	public static void setGatheredCount(TrafficFloatCarService service, int gatheredCount) {
		service.gatheredCount = gatheredCount;
	}

	public static int getUploadRatio(TrafficFloatCarService service) {
		return service.uploadRatio;
	}

	public static String getUserId(TrafficFloatCarService service) {
		return service.userId;
	}

	public static HashMap<String, String> getUploadParams(TrafficFloatCarService service) {
		return service.uploadParams;
	}

	public static void setUploadParams(TrafficFloatCarService service, HashMap<String, String> uploadParams) {
		service.uploadParams = uploadParams;
	}

	public static long getGatherCycle(TrafficFloatCarService service) {
		return service.gatherCycle;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created before any task is queued, because every task and post below uses it.
		handler = new TrafficDataHandler(this);
		// Attached before start, so the first fix already reaches update.
		TrafficLocation.getInstance().attchTrafficLocationListener(this);
		TrafficLocation.getInstance().start();
		CSettingManager settingManager = CSettingManager.getInstance();
		CSetting settingBean = settingManager.getSettingBean();
		// Without stored settings, no upload or sync starts and the service only tracks location.
		if (settingBean != null) {
			userId = settingBean.getUserId();
			// The cycles are stored as text and parsed here. A non-numeric value throws
			// NumberFormatException out of onCreate, and a gather cycle of 0 makes the division
			// below throw ArithmeticException.
			gatherCycle = Long.valueOf(settingBean.getGpsGatherCycle());
			uploadRatio = Integer.valueOf(settingBean.getGpsUploadCycle())
					/ Integer.valueOf(settingBean.getGpsGatherCycle());
			gpsUploadThread = new GpsUploadThread(this);
			gpsUploadThread.start();
			// 版本较新时下载，否则直接通知界面从数据库加载
			executor = Executors.newSingleThreadScheduledExecutor();
			// Each kind of data takes one of two paths: a download task on the scheduler, or a
			// post straight to the handler. The scheduler has one thread, so its tasks never run
			// at the same time as one another.
			if (settingManager.isRoadVersion()) {
				executor.execute(new TrafficRoadMsgByVersionTask(this, handler));
			} else {
				handler.post(new SendMessage7Task(this));
			}
			// Pictures have no version check and are always downloaded.
			executor.execute(new TrafficPictureInfoTask(this, handler));
			if (settingManager.isEyesVersion()) {
				executor.execute(new TrafficElectronicEyesTask(this, handler));
			} else {
				handler.post(new SendMessage9Task(this));
			}
			if (settingManager.isForbidVersion()) {
				executor.execute(new TrafficForbidParkTask(this, handler));
			} else {
				handler.post(new SendMessage10Task(this));
			}
			long queryCycle = Long.valueOf(settingBean.getQueryTrafficCycle());
			long eventCycle = Long.valueOf(settingBean.getEventCycle());
			// Route messages first refresh one full cycle after start, while events and control
			// info run at once and then every eventCycle seconds. A fixed delay counts from the
			// end of each run, so a slow run pushes the next one back.
			executor.scheduleWithFixedDelay(new TrafficUpdateRouteMsgTask(this, handler),
					queryCycle, queryCycle, TimeUnit.SECONDS);
			executor.scheduleWithFixedDelay(new TrafficEvenInfoTask(this, handler),
					0, eventCycle, TimeUnit.SECONDS);
			executor.scheduleWithFixedDelay(new TrafficControlInfoTask(this, handler),
					0, eventCycle, TimeUnit.SECONDS);
		}
	}

	@Override
	public void update() {
		// Called by TrafficLocation on each new fix; only the latest fix is kept.
		location = TrafficLocation.getInstance().getBDLocation();
	}

	@Override
	public void onDestroy() {
		TrafficLocation.getInstance().detachTrafficLocationListener(this);
		location = null; // GpsUploadThread uploads only while there is a location
		if (gpsUploadThread != null) {
			// interrupt only requests a stop; the thread is not joined, so it may still be running
			// when onDestroy returns.
			gpsUploadThread.interrupt();
		}
		if (executor != null) {
			// shutdownNow drops queued and scheduled tasks and interrupts the running one, without
			// waiting for it to finish.
			executor.shutdownNow();
		}
		super.onDestroy();
	}
}
