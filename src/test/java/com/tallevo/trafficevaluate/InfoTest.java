/*
 * Robolectric tests for the message center, construction notices, custom-road picker and camera
 * photo screens. Each test starts from a logged-in device and an empty database, runs the sync
 * tasks it needs on plain threads as the service would, then opens a screen and compares every
 * row's text with what the test server holds. rows() and texts() flatten a list into one string,
 * so a failed assertion prints everything shown. Counts are asserted too, so a screen can neither
 * drop nor add rows.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallevo.trafficevaluate.bean.CRoad;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.task.TrafficControlInfoTask;
import com.tallevo.trafficevaluate.task.TrafficEvenInfoTask;
import com.tallevo.trafficevaluate.task.TrafficPictureInfoTask;
import com.tallevo.trafficevaluate.task.TrafficRoadMsgByVersionTask;
import com.tallevo.trafficevaluate.task.TrafficUpdateRouteMsgTask;
import com.tallevo.trafficevaluate.ui.CConstructMsgActivity;
import com.tallevo.trafficevaluate.ui.CMediaActivity;
import com.tallevo.trafficevaluate.ui.CMediaListActivity;
import com.tallevo.trafficevaluate.ui.CRoadMsgActivity;
import com.tallevo.trafficevaluate.ui.CSRSelectActivity;
import com.tallevo.trafficevaluate.ui.CSettingRouteActivity;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** Message center, construction messages, custom roads, camera photos. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	/**
	 * The server instance reset for this test; its routes, statuses, events, controls, roads and
	 * pictures are the expected data.
	 */
	private TrafficServer server;

	@Before
	public void setUp() throws Exception {
		AppFixture.device();
		server = TrafficServer.reset();
		CDatabaseHelper.getInstance(AppFixture.app()).close(); // a fresh database for this test
		// The picker's road list is static and would otherwise carry ticks from an earlier test.
		CSRSelectActivity.roadList = null;
		// A login result other than 1 fails the test before any screen is opened.
		assertEquals(1, AppFixture.login());
	}

	/** Runs one of the app's sync tasks as the service does, on its own thread. */
	private static void sync(Runnable task) throws Exception {
		// The join is capped at 20 s; idle() afterwards delivers the messages the task posted to
		// the main handler.
		Thread thread = new Thread(task);
		thread.start();
		thread.join(20000);
		AppFixture.idle();
	}

	/** Every text of every row the list's adapter draws, one line per row. */
	private static String rows(ListView list) {
		// For example, a row with TextViews "Road A" and "busy" gives Road A|busy| followed by a
		// newline, and a null adapter gives an empty string. Each row is built fresh with no
		// recycled view, so rows off screen are included.
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts(adapter.getView(i, null, list), out);
			out.append('\n');
		}
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// Walks depth first, each parent before its children, in child order. A view that is both
		// a TextView and a ViewGroup contributes its own text and then its children's.
		if (view instanceof TextView)
			out.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	private static String str(JsonElement o, String key) {
		return ((JsonObject) o).get(key).getAsString();
	}

	private String routeName(String routeId) {
		// Linear search over the server's routes. It returns null for an unknown id, and the
		// contains checks below then fail on the text "null".
		for (JsonElement route : server.routes)
			if (str(route, "routeId").equals(routeId))
				return str(route, "routeName");
		return null;
	}

	@Test
	public void messageScreensListWhatTheServerHolds() throws Exception {
		Handler handler = new Handler(Looper.getMainLooper());
		// All four syncs finish before any screen is opened, so the screens read stored data
		// rather than racing the tasks.
		sync(new TrafficRoadMsgByVersionTask(AppFixture.app(), handler));
		sync(new TrafficUpdateRouteMsgTask(AppFixture.app(), handler));
		sync(new TrafficEvenInfoTask(AppFixture.app(), handler));
		sync(new TrafficControlInfoTask(AppFixture.app(), handler));

		Activity msg = Robolectric.buildActivity(CRoadMsgActivity.class).setup().get();
		ListView list = (ListView) msg.findViewById(R.id.msgListView);
		int[] tabs = { R.id.tabOne, R.id.tabTwo };
		String[] words = { msg.getString(R.string.road_msg_invade), msg.getString(R.string.road_msg_stay) };
		// Tabs one and two filter route statuses by status value 1 and 2. Each matching route must
		// show its name immediately followed by that tab's word.
		for (int status = 1; status <= 2; status++) {
			msg.findViewById(tabs[status - 1]).performClick();
			String shown = rows(list);
			int count = 0;
			for (java.util.Map.Entry<String, TrafficServer.Status> e : server.statuses.entrySet())
				if (e.getValue().status == status) {
					assertTrue(shown, shown.contains(routeName(e.getKey()) + "|" + words[status - 1]));
					count++;
				}
			// The count check means the tab lists no route whose status belongs to the other tab.
			assertEquals(count, list.getAdapter().getCount());
		}
		int[] eventTabs = { R.id.tabThree, R.id.tabFour };
		// Tabs three and four filter events by eventType "1" and "2", and each row shows the
		// event's description and address.
		for (int type = 1; type <= 2; type++) {
			msg.findViewById(eventTabs[type - 1]).performClick();
			String shown = rows(list);
			int count = 0;
			for (JsonElement event : server.events)
				if (str(event, "eventType").equals(String.valueOf(type))) {
					assertTrue(shown, shown.contains(str(event, "eventDescription")));
					assertTrue(shown, shown.contains(str(event, "eventAddress")));
					count++;
				}
			assertEquals(count, list.getAdapter().getCount());
		}

		Activity construct = Robolectric.buildActivity(CConstructMsgActivity.class).setup().get();
		list = construct.findViewById(R.id.constructMessageList);
		int[] sides = { R.id.tabLeft, R.id.tabRight };
		for (int type = 1; type <= 2; type++) {
			construct.findViewById(sides[type - 1]).performClick();
			String shown = rows(list);
			int count = 0;
			for (JsonElement control : server.controls)
				if (str(control, "proType").equals(String.valueOf(type))) {
					assertTrue(shown, shown.contains(routeName(str(control, "routeId"))));
					assertTrue(shown, shown.contains(str(control, "proContent")));
					// The time range is shown as start, space, dash, space, end, exactly as the
					// server sends the two fields.
					assertTrue(shown, shown.contains(str(control, "proStartTime") + " - " + str(control, "proEndTime")));
					count++;
				}
			assertEquals(count, list.getAdapter().getCount());
		}
	}

	/** Opens the road picker from the custom-roads screen's menu. */
	private ActivityController<CSRSelectActivity> openPicker() {
		// Robolectric only records the start from the menu item, so the picker is built by hand
		// from the recorded intent after its target is checked.
		CSettingRouteActivity routes = Robolectric.buildActivity(CSettingRouteActivity.class).setup().get();
		assertTrue(shadowOf(routes).clickMenuItem(R.id.menu_people_choice));
		Intent intent = shadowOf(routes).getNextStartedActivity();
		assertEquals(CSRSelectActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(CSRSelectActivity.class, intent).setup();
	}

	private static CheckBox box(ListView list, int row) {
		// Builds a new row view on each call. The tests rely on its click reaching the shared row
		// data, as the later checks on roadList and on saved roads show.
		return (CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.checkBox1);
	}

	@Test
	public void pickedRoadsAreSavedAndListed() throws Exception {
		// Only roads are synced, so the custom-roads screen starts with nothing saved.
		sync(new TrafficRoadMsgByVersionTask(AppFixture.app(), new Handler(Looper.getMainLooper())));
		CSettingRouteActivity empty = Robolectric.buildActivity(CSettingRouteActivity.class).setup().get();
		assertEquals(empty.getString(R.string.null_data), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, empty.findViewById(R.id.setting_route_empty).getVisibility());

		CSRSelectActivity picker = openPicker().get();
		ListView list = (ListView) picker.findViewById(R.id.listview_modify_route);
		assertEquals(server.roads.size(), list.getAdapter().getCount());
		box(list, 0).performClick();
		box(list, 2).performClick();
		assertTrue(shadowOf(picker).clickMenuItem(R.id.menu_ok));
		assertEquals("定制路线成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());

		ActivityController<CSettingRouteActivity> routes = Robolectric.buildActivity(CSettingRouteActivity.class).setup();
		ListView listed = (ListView) routes.get().findViewById(R.id.listview);
		// Only the ticked roads 0 and 2 are listed, in server order, with one TextView per row.
		assertEquals(str(server.roads.get(0), "roadName") + "|\n" + str(server.roads.get(2), "roadName") + "|\n", rows(listed));
		assertEquals(View.GONE, routes.get().findViewById(R.id.setting_route_empty).getVisibility());

		// a box unticked and left without OK is not kept: the picker shows the saved roads again
		ActivityController<CSRSelectActivity> left = openPicker();
		box((ListView) left.get().findViewById(R.id.listview_modify_route), 0).performClick();
		// Home instead of OK, then a full teardown, so nothing from this instance is saved.
		shadowOf(left.get()).clickMenuItem(android.R.id.home);
		left.pause().stop().destroy();
		picker = openPicker().get();
		list = (ListView) picker.findViewById(R.id.listview_modify_route);
		assertTrue(box(list, 0).isChecked());
		// both unticked and saved: the custom-roads screen shows no rows when it comes back
		box(list, 0).performClick();
		box(list, 2).performClick();
		assertTrue(shadowOf(picker).clickMenuItem(R.id.menu_ok));
		// The old custom-roads screen, paused and resumed, reloads its list: rows() reads the same
		// ListView that showed two roads before.
		routes.pause().resume();
		assertEquals("", rows(listed));
		assertEquals(View.VISIBLE, routes.get().findViewById(R.id.setting_route_empty).getVisibility());
	}

	@Test
	public void sixthRoadIsRefused() throws Exception {
		// Six roads are written straight to the database, bypassing the sync, so the picker has
		// one more road than can be chosen.
		List<CRoad> roads = new ArrayList<CRoad>();
		for (int i = 1; i <= 6; i++) {
			CRoad road = new CRoad();
			road.setRoadId(String.valueOf(i));
			road.setRoadName("Road " + i);
			roads.add(road);
		}
		CDatabaseHelper.getInstance(AppFixture.app()).insertRoad(roads);
		CSRSelectActivity picker = openPicker().get();
		ListView list = (ListView) picker.findViewById(R.id.listview_modify_route);
		for (int i = 0; i < 5; i++)
			box(list, i).performClick();
		CheckBox sixth = box(list, 5);
		sixth.performClick();
		// The sixth tick is undone on both the checkbox and the static roadList entry, which caps
		// the choice at five.
		assertFalse(sixth.isChecked());
		assertFalse(CSRSelectActivity.roadList.get(5).getFlag());
		assertEquals(picker.getString(R.string.srs_most_setting_road), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roadSyncWithNoSettingsSendsCode8() throws Exception {
		// With no setting database the road task reports 8 instead of syncing; the handler keeps
		// the last what it receives.
		CSettingManager.getInstance().setSettingDatabase(null);
		final int[] what = { 0 };
		sync(new TrafficRoadMsgByVersionTask(AppFixture.app(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				what[0] = msg.what;
			}
		}));
		assertEquals(8, what[0]);
	}

	/** Opens the photo list and taps the first camera; returns the photo screen's intent. */
	private Intent tapFirstCamera() throws Exception {
		// Pictures are synced first; the list adapter may still be set after startup, hence the
		// wait.
		sync(new TrafficPictureInfoTask(AppFixture.app(), new Handler(Looper.getMainLooper())));
		final CMediaListActivity media = Robolectric.buildActivity(CMediaListActivity.class).setup().get();
		final ListView list = (ListView) media.findViewById(R.id.listview_media_list);
		assertTrue(AppFixture.waitFor(() -> list.getAdapter() != null, 10000));
		String shown = rows(list);
		JsonElement first = server.pictures.get(0);
		// Row 0 is the district header and row 1 the first camera, which is why the click below
		// uses position 1 and id 1.
		assertTrue(shown, shown.startsWith(media.getString(R.string.media_zhongshan_district) + "|\n"
				+ str(first, "cameraName") + "|" + str(first, "orientation") + "|\n"));
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(media).getNextStartedActivity();
		assertEquals(CMediaActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(str(first, "url"), intent.getStringExtra("pictureUrl"));
		return intent;
	}

	@Test
	public void photoListOpensCameraPhoto() throws Exception {
		CMediaActivity photo = Robolectric.buildActivity(CMediaActivity.class, tapFirstCamera()).setup().get();
		final ImageView image = (ImageView) photo.findViewById(R.id.imageview_media);
		assertTrue(AppFixture.waitFor(() -> image.getDrawable() != null, 10000));
		// The photo is requested exactly once while the screen loads.
		assertEquals(1, TrafficServer.requests("/img/cam-1.png").size());
		assertEquals(str(server.pictures.get(0), "orientation"),
				((TextView) photo.findViewById(R.id.textview_orientation)).getText().toString());
	}

	@Test
	public void failedPhotoDownloadShowsToast() throws Exception {
		Intent intent = tapFirstCamera();
		// The server goes down only after the list was loaded, so just the photo download fails.
		TrafficServer.setDown(true);
		final CMediaActivity photo = Robolectric.buildActivity(CMediaActivity.class, intent).setup().get();
		assertTrue(AppFixture.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals(photo.getString(R.string.media_netwrong), ShadowToast.getTextOfLatestToast());
	}
}
