/*
 * The application object. In onCreate it records itself as the static instance, hands itself to
 * ContextService, initializes BMapManager and starts the location client. getInstance returns null
 * until onCreate has run.
 */
package com.tallevo.trafficevaluate.map;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tallevo.trafficevaluate.service.TrafficLocation;
import com.tallevo.trafficevaluate.utils.CSettingManager;
import com.tallevo.trafficevaluate.utils.ContextService;

import unnamed.MapPermissionListener;

/**
 * The application: starts the Baidu map manager and the location client, and keeps the app-wide
 * services.
 */
public class CMapApplication extends Application {

	private static CMapApplication instance;
	private static final String strKey = "";
	private BMapManager mBMapManager;
	private boolean notifyEnabled = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// This is set first, so code reached from the later steps can already call getInstance.
		instance = this;
		ContextService.getInstance().setContextService(this);
		mBMapManager = new BMapManager(this);
		mBMapManager.init(strKey, new MapPermissionListener());
		// the location runs from the start, so the map has a fix when it first shows
		TrafficLocation.getInstance().getManagerLocation().start();
	}

	public static CMapApplication getInstance() {
		return instance;
	}

	public BMapManager getBMapManager() {
		return mBMapManager;
	}

	/**
	 * Returns the shared CSettingManager singleton, not a per-application object.
	 */
	public CSettingManager getSettingManager() {
		return CSettingManager.getInstance();
	}

	public static void setNotifyEnabled(CMapApplication app, boolean enabled) {
		app.notifyEnabled = enabled;
	}
}
