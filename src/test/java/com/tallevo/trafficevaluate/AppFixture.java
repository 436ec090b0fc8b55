/*
 * Shared Robolectric helpers. device() must run before the others in a test, since login and the
 * map need its server, network and location fix. main() chains login, the service binder and a
 * fully set-up main activity. idle() and waitFor() are how tests let the paused main looper
 * deliver what background threads post to it.
 */
package com.tallevo.trafficevaluate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.tallevo.trafficevaluate.task.TrafficLoginTask;
import com.tallevo.trafficevaluate.utils.CDataHelp;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Shared set-up for tests: the server, the device (GPS fix, network, SIM) and a logged-in user. */
public final class AppFixture {

	/**
	 * The point that every fix from setGps(true) uses.
	 */
	public static final double LAT = 38.917504, LON = 121.622009;

	/** Starts the server replacement and gives the device a GPS fix, a network and a China Mobile SIM. */
	public static void device() throws Exception {
		server.TrafficServer.start();
		setSimOperator("46000");
		setNetwork(true);
		// a new process has no fix yet (the singleton outlives each test's application)
		java.lang.reflect.Field fix = com.tallevo.trafficevaluate.service.TrafficLocation.class.getDeclaredField("bdLocation");
		// Reflection is needed because the field is private; setGps(true) below then supplies the
		// only fix.
		fix.setAccessible(true);
		fix.set(com.tallevo.trafficevaluate.service.TrafficLocation.getInstance(), null);
		setGps(true);
		idle(); // the fix reaches the app
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void setSimOperator(String numeric) {
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(numeric);
	}

	public static void setNetwork(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how "off" is modelled: no connection at all, not a disconnected
		// one.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** GPS provider on/off; when on, a fix at LAT/LON. */
	public static void setGps(boolean on) {
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		if (on) {
			setFix(LAT, LON);
		}
	}

	/** A GPS fix at the given point. */
	public static void setFix(double lat, double lon) {
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		// Accuracy of 10 m and the current time travel with each fix; simulateLocation hands it to
		// listeners registered on the manager.
		location.setAccuracy(10);
		location.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(location);
	}

	/** Logs in as the welcome screen does (operator code from the SIM, then TrafficLoginTask); returns the handler's code. */
	public static int login() throws Exception {
		Application app = app();
		CSharedPreferenceUtil.createPrefereceFile("my_pref", app, "key_operator_code", CDataHelp.getOperatorCode(app));
		// A one-element array lets the anonymous handler write the result. Each message overwrites
		// it, so the last what wins, and 0 means none arrived.
		final int[] result = { 0 };
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				result[0] = msg.what;
			}
		};
		TrafficLoginTask task = new TrafficLoginTask(app, handler);
		task.start();
		// Waits at most 20 s; messages the task sent stay queued on the paused main looper until
		// idle() runs them.
		task.join(20000);
		idle();
		return result[0];
	}

	/** Logs in and opens the main screen (the service bound but not created). */
	public static RightAndLeftSlidingMenuActivity main() throws Exception {
		login();
		// The binder must be registered before setup() triggers bindService, or the bind finds
		// nothing.
		floatCarService();
		return org.robolectric.Robolectric.buildActivity(RightAndLeftSlidingMenuActivity.class).setup().get();
	}

	/** Plays the system's part in binding TrafficFloatCarService (Robolectric hands bindService only a binder given up front): call create() on it once the app has bound it. */
	public static org.robolectric.android.controller.ServiceController<com.tallevo.trafficevaluate.service.TrafficFloatCarService> floatCarService() {
		org.robolectric.android.controller.ServiceController<com.tallevo.trafficevaluate.service.TrafficFloatCarService> service = org.robolectric.Robolectric
				.buildService(com.tallevo.trafficevaluate.service.TrafficFloatCarService.class);
		// onBind is called on the unstarted service to get the binder, which is why create() is
		// left to the caller.
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(app(), com.tallevo.trafficevaluate.service.TrafficFloatCarService.class), service.get().onBind(null));
		return service;
	}

	/** Runs the main looper (and delayed messages due within 100 ms). */
	public static void idle() {
		// Runs the due tasks and advances the clock by 100 ms, so short postDelayed work also
		// runs.
		ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Idles the main looper until the condition holds or the time is up; returns the condition. */
	public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			idle();
			// The condition is checked after each idle and once more on timeout, so a late success
			// is still returned. The 50 ms real sleeps give other threads time; with 5000 ms that
			// is at most about 100 rounds.
			if (condition.call() || System.currentTimeMillis() > end) {
				return condition.call();
			}
			Thread.sleep(50);
		}
	}
}
