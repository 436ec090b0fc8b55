/*
 * Tests the float-car service: its sync of server tables into the local database, the road layer
 * on the map, the lifetime of its GPS upload thread, and a refused sync. MapTest also uses the
 * static helpers. startMap resets the server with a chosen queryTrafficCycle and logs in. It then
 * builds the service and the main activity, creates the service and turns GPS on. Finally it waits
 * until every table in TABLES has rows. The static controller and service are what leaveMap tears
 * down after each test, so a test that tears them down itself must rebuild both.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.baidu.mapapi.map.GraphicsOverlay;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.TrafficServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/**
	 * Every one of these tables must have at least one row before startMap treats the sync as
	 * done.
	 */
	static final String[] TABLES = { "traRoad", "traRoute", "traRoadMsg", "traEvent", "traPicture", "eyes", "forbid",
			"traPronunciation" };

	static int rows(String table) {
		// The row count comes from the cursor of a select of every row; closing it keeps repeated
		// polling from holding cursors open.
		Cursor c = CDatabaseHelper.getInstance(AppFixture.app()).query("select * from " + table, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	static boolean filled() {
		for (String table : TABLES)
			if (rows(table) == 0)
				return false;
		return true;
	}

	/**
	 * Static because startMap is static and leaveMap must reach whatever it built.
	 */
	static ActivityController<RightAndLeftSlidingMenuActivity> controller;
	static ServiceController<?> service;

	/** Logs in, opens the map, lets the service it binds sync from the server; returns the map screen. */
	static RightAndLeftSlidingMenuActivity startMap(String queryCycle) throws Exception {
		AppFixture.device();
		// Each test passes its own queryTrafficCycle value into the reset server's settings before
		// anything logs in.
		TrafficServer.reset().setting.addProperty("queryTrafficCycle", queryCycle);
		AppFixture.login();
		service = AppFixture.floatCarService();
		controller = Robolectric.buildActivity(RightAndLeftSlidingMenuActivity.class).setup();
		// The service is created after the activity is set up, and GPS is switched on only after
		// both exist.
		service.create();
		AppFixture.setGps(true); // the GPS reports on, now to the service too
		assertTrue(AppFixture.waitFor(SyncTest::filled, 20000));
		return controller.get();
	}

	/** Leaves the map (which closes the database) and ends its service, so the next test starts afresh. */
	@After
	public void leaveMap() {
		controller.destroy();
		service.destroy();
	}

	static CMapFragment map(RightAndLeftSlidingMenuActivity activity) {
		return (CMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void serviceSyncsAndAJamTurnsTheRouteRed() throws Exception {
		CMapFragment map = map(startMap("1"));
		// Every route the server holds is stored locally.
		assertEquals(TrafficServer.start().routes.size(), rows("traRoute"));
		// Waits for at least one GPS upload to reach the server.
		assertTrue(AppFixture.waitFor(() -> !TrafficServer.start().gps.isEmpty(), 10000));

		controller.get().findViewById(R.id.btnViewZoom).performClick();
		// the road layer draws the jammed route 101 red (2nd overlay: green, red, orange)
		GraphicsOverlay red = (GraphicsOverlay) CMapFragment.getMapView(map).getOverlays().get(1);
		assertEquals(1, red.getAllGraphics().size());
		// another driver reports a jam on route 202
		CInternetRequest.postHttp("http://zone1.traffic.example:8080/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do",
				Collections.singletonMap("jsonStr", "{\"userId\":\"9\",\"type\":1,\"list\":[{\"lat\":\"38.9250\",\"lon\":\"121.6600\",\"time\":\"2025-06-01 08:00:00\",\"instantSpeed\":\"3\"}]}"));
		// Once the other driver's jam is stored, the red overlay grows from one graphic to two.
		assertTrue(AppFixture.waitFor(() -> ((GraphicsOverlay) CMapFragment.getMapView(map).getOverlays().get(1))
				.getAllGraphics().size() == 2, 10000));
	}

	static long uploadThreads() {
		// Counts live GpsUploadThread instances across the whole JVM, so tests compare the count
		// against a baseline.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof unnamed.GpsUploadThread).count();
	}

	@Test
	public void gpsUploadsEndWithTheMainScreen() throws Exception {
		// Baseline taken before the service starts.
		long threads = uploadThreads();
		startMap("60");
		assertTrue(AppFixture.waitFor(() -> !TrafficServer.start().gps.isEmpty(), 10000));
		leaveMap();
		Thread.sleep(1000); // an upload already under way
		// Snapshot of the uploads so far; if it is unchanged 3 s later, no upload happened after
		// leaving.
		int uploads = TrafficServer.start().gps.size();
		Thread.sleep(3000);
		assertEquals(uploads, TrafficServer.start().gps.size());
		assertEquals(threads, uploadThreads()); // the service's upload thread has ended
		service = AppFixture.floatCarService(); // reopened, for leaveMap
		// A fresh activity and service replace the destroyed ones, so the @After teardown has live
		// objects to destroy.
		controller = Robolectric.buildActivity(RightAndLeftSlidingMenuActivity.class).setup();
		service.create();
		AppFixture.idle();
	}

	@Test
	public void refusedSyncKeepsTheDataAndEnds() throws Exception {
		startMap("60");
		// Records the route rows and the picture-request count before the server goes down.
		int routes = rows("traRoute"), pictureRequests = TrafficServer.requests("getAllMediaInfoWithId.do").size();
		TrafficServer.setDown(true);
		service.destroy();
		// The service is recreated while the server refuses every request.
		service = AppFixture.floatCarService().create();
		// the refused route sync ends, so the service goes on to the next task
		assertTrue(AppFixture.waitFor(
				() -> TrafficServer.requests("getAllMediaInfoWithId.do").size() > pictureRequests, 10000));
		// The refused route sync leaves the stored routes unchanged.
		assertEquals(routes, rows("traRoute"));
	}
}
