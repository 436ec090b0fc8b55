/*
 * Covers the parking screens against the local TrafficServer: the map with its pin overlay and
 * zoom buttons, the list ordered by distance from the device location, the detail screen, the four
 * screens it opens, and submitting corrections and complaints. setUp resets the server and keeps
 * the returned instance, so stored mistakes and complaints can be read back. Screens load on
 * background threads, so tests poll with AppFixture.waitFor up to a timeout instead of idling
 * once. Started activities are captured with getNextStartedActivity and, where their content
 * matters, built again from that intent. Failure paths are tested too: with the server down,
 * progress dialogs close and failure toasts show; empty input shows an alert and sends nothing.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.logic.CParkingOverlay;
import com.tallevo.trafficevaluate.ui.CCheckActivity;
import com.tallevo.trafficevaluate.ui.CComplaintActivity;
import com.tallevo.trafficevaluate.ui.CGalleryActivity;
import com.tallevo.trafficevaluate.ui.CParkingActivity;
import com.tallevo.trafficevaluate.ui.CParkingDetailActivity;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;
import com.tallevo.trafficevaluate.ui.CShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** Parking map, list, detail, photos, share, correction and complaint. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

	/**
	 * This is the instance returned by reset(); tests read its mistakes and complaints lists after
	 * a submission.
	 */
	private TrafficServer server;

	@Before
	public void setUp() throws Exception {
		AppFixture.device();
		server = TrafficServer.reset();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Opens the detail screen for lot P001 by id and name, the same id the map's detail link is
	 * checked to send.
	 */
	private static Intent detailIntent() {
		return new Intent(AppFixture.app(), CParkingDetailActivity.class).putExtra("id", "P001").putExtra("name", "友好广场地下停车场");
	}

	@Test
	public void mapShowsNearbyPinsZoomsAndOpensDetail() throws Exception {
		ActivityController<CParkingMapActivity> controller = Robolectric.buildActivity(CParkingMapActivity.class).setup();
		final CParkingMapActivity map = controller.get();
		final MapView mapView = (MapView) map.findViewById(R.id.parking_map);
		// synced from the server (getPark.do), then only P001 (~100 m from the centre) is pinned
		assertTrue(AppFixture.waitFor(() -> CParkingMapActivity.getParkingOverlay(map) != null
				&& mapView.getOverlays().contains(CParkingMapActivity.getParkingOverlay(map)), 15000));
		// After the wait, this overlay is known to be on the map, so later contains() checks
		// compare against this same instance.
		CParkingOverlay overlay = CParkingMapActivity.getParkingOverlay(map);
		assertEquals(1, overlay.size());
		assertEquals("友好广场地下停车场", text(map, R.id.detail_name));
		// The expected text keeps its trailing space, because the comparison is exact.
		assertEquals("[泊位：200] ", text(map, R.id.detail_spaces));
		// The static request log can be read without the server instance; a non-empty getPark.do
		// log shows the lots were fetched over the network.
		assertFalse(TrafficServer.requests("getPark.do").isEmpty());

		// Tapping the only pin, index 0, fills the same detail panel, so the name stays the same.
		overlay.onTap(0);
		assertEquals("友好广场地下停车场", text(map, R.id.detail_name));

		for (int i = 0; i < 3; i++) // zoom 16 -> 13: pins hidden
			map.findViewById(R.id.map_right).performClick();
		// Hiding the pins means removing the overlay from the map's overlay list, so contains() is
		// the check; one left press re-adds the same instance.
		assertFalse(mapView.getOverlays().contains(overlay));
		map.findViewById(R.id.map_left).performClick(); // 14: shown again
		assertTrue(mapView.getOverlays().contains(overlay));

		map.findViewById(R.id.detail_link).performClick();
		Intent intent = shadowOf(map).getNextStartedActivity();
		assertEquals(CParkingDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("P001", intent.getStringExtra("id"));
		controller.destroy(); // ends the refresh thread
	}

	/**
	 * The list is filled after an asynchronous load, so a present adapter marks it as ready. If no
	 * adapter arrives within 10 s, the calling test fails.
	 */
	private static ListView parkingList(CParkingActivity list) throws Exception {
		final ListView listView = (ListView) list.findViewById(R.id.parking_list);
		assertTrue(AppFixture.waitFor(() -> listView.getAdapter() != null, 10000));
		return listView;
	}

	@Test
	public void listShowsLotsFromTheFixNearestFirstWithTheirPinsAndOpensDetail() throws Exception {
		CParkingActivity list = Robolectric.buildActivity(CParkingActivity.class).setup().get();
		ListView listView = parkingList(list);
		String[] names = { "友好广场地下停车场", "中山广场停车场", "青泥洼桥停车场" }; // about 100 m, 1.3 km, 1.4 km from the fix
		// Each row's pin drawable reflects its lot's state; row 1 (P002) gets the full pin, which
		// its spaces text below confirms.
		int[] pins = { R.drawable.pin_parking_free, R.drawable.pin_parking_full, R.drawable.pin_parking };
		for (int i = 0; i < 3; i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.textView128)).getText().toString());
			assertEquals(pins[i], shadowOf(((ImageView) row.findViewById(R.id.imageView75)).getDrawable()).getCreatedFromResId());
		}
		// Row 1 is P002, the full lot charging 6 per hour.
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("[泊位：已满]", ((TextView) row.findViewById(R.id.textView84)).getText().toString());
		assertEquals("资费：6元/小时", ((TextView) row.findViewById(R.id.textView115)).getText().toString());
		String near = ((TextView) listView.getAdapter().getView(0, null, listView).findViewById(R.id.textView116)).getText().toString();
		// Only the form is checked, two or three digits followed by 米, since the exact distance
		// depends on the location; the failure message shows the actual text.
		assertTrue(near, near.matches("\\d{2,3}米"));

		// Unlike the map link, which sends an id, the list passes the whole CParking bean under
		// "bean".
		listView.performItemClick(row, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(CParkingDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("P002", ((CParking) intent.getSerializableExtra("bean")).getParkRecordNo());

		AppFixture.setFix(38.9165, 121.6060); // driven to 青泥洼桥
		AppFixture.idle();
		// A new list screen is built so the lots are sorted again against the new location.
		listView = parkingList(Robolectric.buildActivity(CParkingActivity.class).setup().get());
		assertEquals("青泥洼桥停车场", ((CParking) listView.getAdapter().getItem(0)).getName());
	}

	@Test
	public void detailShowsLotAndOpensPhotosShareCorrectionComplaint() throws Exception {
		final CParkingDetailActivity detail = Robolectric.buildActivity(CParkingDetailActivity.class, detailIntent()).setup().get();
		// The detail loads asynchronously, so a non-empty address is used as the readiness signal
		// before the other fields are read.
		assertTrue(AppFixture.waitFor(() -> text(detail, R.id.detail_address).length() > 0, 10000));
		assertEquals("地址：中山区友好广场1号", text(detail, R.id.detail_address));
		assertEquals("[泊位：35]", text(detail, R.id.detail_spaces));
		assertEquals("资费：5元/小时", text(detail, R.id.detail_cost));

		// buttons and screens are parallel arrays. Each click's intent is checked and kept in
		// started, so the gallery and share screens below are built from what the detail actually
		// sent.
		int[] buttons = { R.id.detail_photos, R.id.detail_share, R.id.detail_check, R.id.detail_complaint };
		Class<?>[] screens = { CGalleryActivity.class, CShareActivity.class, CCheckActivity.class, CComplaintActivity.class };
		Intent[] started = new Intent[4];
		for (int i = 0; i < 4; i++) {
			detail.findViewById(buttons[i]).performClick();
			started[i] = shadowOf(detail).getNextStartedActivity();
			assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
		}

		// photos: captions and n/total, images fetched one after the other
		CGalleryActivity gallery = Robolectric.buildActivity(CGalleryActivity.class, started[0]).setup().get();
		final Gallery view = (Gallery) gallery.findViewById(R.id.gallery);
		// Ready once the first gallery item exists and its progress bar is GONE, meaning its image
		// has finished loading.
		assertTrue(AppFixture.waitFor(() -> view.getChildCount() > 0 && view.getChildAt(0).findViewById(R.id.progressBar2).getVisibility() == View.GONE, 10000));
		assertEquals("入口", ((TextView) view.getChildAt(0).findViewById(R.id.textView71)).getText().toString());
		assertEquals("1/2", ((TextView) view.getChildAt(0).findViewById(R.id.textView72)).getText().toString());

		// share: the lot's name and address go to the Frontia stand-in; close closes
		CShareActivity share = Robolectric.buildActivity(CShareActivity.class, started[1]).setup().get();
		// The share action writes to the log under tag "Share"; its first entry must contain the
		// lot's address, carried in from the detail's intent.
		share.findViewById(R.id.wx_icon).performClick();
		assertTrue(ShadowLog.getLogsForTag("Share").get(0).msg.contains("中山区友好广场1号"));
		share.findViewById(R.id.close).performClick();
		assertTrue(share.isFinishing());
	}

	@Test
	public void correctionAndComplaintAreStored() throws Exception {
		CCheckActivity check = Robolectric.buildActivity(CCheckActivity.class).setup().get();
		// The arrow opens a category popup, which is found through the application shadow's latest
		// popup window.
		check.findViewById(R.id.categoryArrow).performClick();
		ListView categories = (ListView) shadowOf(AppFixture.app()).getLatestPopupWindow().getContentView().findViewById(R.id.categoryListView);
		categories.performItemClick(null, 1, 1); // 资费
		((EditText) check.findViewById(R.id.mistakeInput)).setText("资费已涨到8元");
		check.findViewById(R.id.mistakeSearch).performClick();
		// Both conditions are awaited together, so the reads below see the stored entry and the
		// final toast.
		assertTrue(AppFixture.waitFor(() -> !server.mistakes.isEmpty() && ShadowToast.getLatestToast() != null, 10000));
		assertEquals("纠错信息已成功提交", ShadowToast.getTextOfLatestToast());
		// Picking position 1 in the category list is sent as type "2".
		assertEquals("2", server.mistakes.get(0).get("type"));
		assertEquals("资费已涨到8元", server.mistakes.get(0).get("content"));

		CComplaintActivity complaint = Robolectric.buildActivity(CComplaintActivity.class).setup().get();
		((EditText) complaint.findViewById(R.id.mistakeInput)).setText("地面很脏");
		complaint.findViewById(R.id.mistakeSearch).performClick();
		assertTrue(AppFixture.waitFor(() -> !server.complaints.isEmpty() && "投诉信息已成功提交".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// The complaint picks no category and is stored with type "1".
		assertEquals("1", server.complaints.get(0).get("type"));
		assertEquals("地面很脏", server.complaints.get(0).get("content"));
	}

	@Test
	public void refusedRequestsCloseTheirProgressDialogs() throws Exception {
		// All three screens run against the same refused server; the static flag is set back at
		// the end.
		TrafficServer.setDown(true);
		final CParkingActivity list = Robolectric.buildActivity(CParkingActivity.class).setup().get();
		// The list's progress dialog must close even though its request was refused.
		assertTrue(AppFixture.waitFor(() -> !CParkingActivity.getProgressDialog(list).isShowing(), 10000));
		CCheckActivity check = Robolectric.buildActivity(CCheckActivity.class).setup().get();
		((EditText) check.findViewById(R.id.mistakeInput)).setText("资费已涨到8元");
		check.findViewById(R.id.mistakeSearch).performClick();
		assertTrue(AppFixture.waitFor(() -> "纠错信息提交失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// By the time the failure toast shows, the progress dialog has already been closed.
		assertFalse(CCheckActivity.getProgressDialog(check).isShowing());
		CComplaintActivity complaint = Robolectric.buildActivity(CComplaintActivity.class).setup().get();
		((EditText) complaint.findViewById(R.id.mistakeInput)).setText("地面很脏");
		complaint.findViewById(R.id.mistakeSearch).performClick();
		assertTrue(AppFixture.waitFor(() -> "投诉信息提交失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(CComplaintActivity.getProgressDialog(complaint).isShowing());
		TrafficServer.setDown(false);
	}

	@Test
	public void emptyCorrectionOrComplaintGetsAlert() throws Exception {
		CCheckActivity check = Robolectric.buildActivity(CCheckActivity.class).setup().get();
		// Submitting with the input left empty.
		check.findViewById(R.id.mistakeSearch).performClick();
		assertEquals("请输入纠错信息！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		CComplaintActivity complaint = Robolectric.buildActivity(CComplaintActivity.class).setup().get();
		complaint.findViewById(R.id.mistakeSearch).performClick();
		assertEquals("请输入投诉信息！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Neither empty submission reached the server.
		assertTrue(server.mistakes.isEmpty() && server.complaints.isEmpty());
	}
}
