/*
 * Drives the main map activity under Robolectric against the local TrafficServer, with a logged-in
 * user, a float-car service and GPS switched on. The @Before method builds this state in a fixed
 * order: device, server reset, login and service come before the activity is set up. After setup,
 * the map fragment is fetched through SyncTest.map, GPS is turned on and the looper is idled. The
 * click and report helpers idle after each press so posted UI work finishes before a test asserts.
 * Tests check on-screen state, shown toasts, bound service connections and what the server stored.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationOverlay.LocationMode;
import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** The main map screen: scale, zoom, locate, GPS banner, and traffic reports from the report popup. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * Kept so tests can run further lifecycle steps (pause, stop, start, resume) on the same
	 * activity after setup.
	 */
	ActivityController<RightAndLeftSlidingMenuActivity> controller;
	RightAndLeftSlidingMenuActivity activity;
	CMapFragment map;
	/**
	 * Built before the activity is set up and destroyed after every test, so the service never
	 * outlives the test that made it.
	 */
	ServiceController<TrafficFloatCarService> service;

	@Before
	public void mainScreen() throws Exception {
		AppFixture.device();
		TrafficServer.reset();
		AppFixture.login();
		service = AppFixture.floatCarService();
		controller = Robolectric.buildActivity(RightAndLeftSlidingMenuActivity.class).setup();
		activity = controller.get();
		map = SyncTest.map(activity);
		// GPS is switched on only after setup, so the banner starts hidden and a test can later
		// turn GPS off to see it appear.
		AppFixture.setGps(true);
		AppFixture.idle();
	}

	@After
	public void stopService() {
		service.destroy();
	}

	/**
	 * Idling after every click lets handlers and any posted work run before the caller reads views
	 * or toasts.
	 */
	void click(int id) {
		activity.findViewById(id).performClick();
		AppFixture.idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Presses the report button and picks a report type in the popup. */
	void report(int buttonId) {
		click(R.id.btnAmbleAlert);
		// The popup is read back from the fragment after the first click opened it; once an
		// outside touch closes it the fragment returns null, so this only works while it is open.
		CMapFragment.getPopupWindow(map).getContentView().findViewById(buttonId).performClick();
		AppFixture.idle();
	}

	boolean toasted(int res) {
		return ShadowToast.showedToast(activity.getString(res));
	}

	@Test
	public void scaleZoomLocateAndGpsBanner() {
		// Worked scale: the map starts at 200 m and one zoom-in halves it to 100 m. Two presses on
		// btnAccidentAlert then step it out to 500 m, so on this layout that button zooms out.
		assertEquals("200米", text(R.id.textDistance));
		assertEquals(View.GONE, activity.findViewById(R.id.txt_gps_warning).getVisibility());
		click(R.id.btnLocate);
		assertEquals(LocationMode.FOLLOWING, CMapFragment.getLocationOverlay(map).getLocationMode());
		click(R.id.btnZoomIn);
		assertEquals("100米", text(R.id.textDistance));
		// Zooming drops the FOLLOWING mode that locate set back to NORMAL.
		assertEquals(LocationMode.NORMAL, CMapFragment.getLocationOverlay(map).getLocationMode());
		click(R.id.btnAccidentAlert);
		click(R.id.btnAccidentAlert);
		assertEquals("500米", text(R.id.textDistance));

		AppFixture.setGps(false);
		// The pause/resume cycle gives the activity a resume in which to pick up the new GPS state
		// before the banner is checked.
		controller.pause().resume();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_gps_warning).getVisibility());
	}

	@Test
	public void returningToTheMapBindsTheServiceAgain() {
		// The count is taken as a baseline because the application may hold other bindings besides
		// the map's.
		int bound = shadowOf(AppFixture.app()).getBoundServiceConnections().size();
		controller.pause().stop();
		// Stopping the activity removes exactly one connection; start and resume must add it back
		// to restore the baseline.
		assertEquals(bound - 1, shadowOf(AppFixture.app()).getBoundServiceConnections().size());
		controller.start().resume();
		AppFixture.idle();
		assertEquals(bound, shadowOf(AppFixture.app()).getBoundServiceConnections().size());
	}

	@Test
	public void jamAndAccidentReportsReachTheServer() throws Exception {
		// tapping outside closes the popup; the next press opens it again
		click(R.id.btnAmbleAlert);
		long now = SystemClock.uptimeMillis();
		// A synthetic ACTION_DOWN at (1,1) is dispatched straight to the popup content; that alone
		// is enough to close the popup and clear the fragment's reference.
		CMapFragment.getPopupWindow(map).getContentView()
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(null, CMapFragment.getPopupWindow(map));
		click(R.id.btnAmbleAlert);
		assertTrue(CMapFragment.getPopupWindow(map).isShowing());
		// Dismissed by hand so that report() opens a fresh popup with its first click.
		CMapFragment.getPopupWindow(map).dismiss();

		report(R.id.btnPopupCongestion);
		assertTrue(toasted(R.string.main_road_report_jam_start));
		report(R.id.btnPopupAmble); // a second report while the jam report runs
		assertTrue(toasted(R.string.main_road_report_amble_jam_prompt));
		// Waits up to 10 s for the background upload to finish. ShadowToast keeps every toast
		// shown, so earlier toasts still count as shown.
		assertTrue(AppFixture.waitFor(() -> toasted(R.string.main_road_report_amble_jam_success), 10000));

		report(R.id.btnPopupAccident);
		assertTrue(toasted(R.string.main_road_report_accident_start));
		assertTrue(AppFixture.waitFor(() -> toasted(R.string.main_road_report_accident_emergency_success), 10000));

		// Read only after both success toasts, so both uploads are stored: type 1 for the jam and
		// 3 for the accident, in send order, each counted once against the user.
		TrafficServer server = TrafficServer.start();
		assertEquals(2, server.reports.size());
		assertEquals(1, server.reports.get(0).get("type").getAsInt());
		assertEquals(3, server.reports.get(1).get("type").getAsInt());
		String userId = AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("login_id", "");
		assertEquals(1, server.users.get(userId).congestion);
		assertEquals(1, server.users.get(userId).accident);
	}

	@Test
	public void reportWithTheServerDownFails() throws Exception {
		// The down flag is static, so it is set back at the end to keep later tests from seeing a
		// refused server.
		TrafficServer.setDown(true);
		report(R.id.btnPopupCongestion);
		assertTrue(AppFixture.waitFor(() -> toasted(R.string.main_road_report_amble_jam_failed), 10000));
		TrafficServer.setDown(false);
	}
}
