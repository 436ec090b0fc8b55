/*
 * Robolectric tests for the map's layer buttons and for taps on camera, event and no-parking
 * markers. Each test opens the map after a sync and waits for the three marker overlays to exist.
 * It then shows a layer by clicking its button and taps the layer's first item through the
 * overlay's protected onTap. Expected values come from the first item the test server holds in
 * each list.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.tallevo.trafficevaluate.logic.CForbidPointOverlay;
import com.tallevo.trafficevaluate.logic.CMyEventOverlay;
import com.tallevo.trafficevaluate.logic.CMyPictureOverlay;
import com.tallevo.trafficevaluate.ui.CEventActivity;
import com.tallevo.trafficevaluate.ui.CMediaActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TrafficServer;

@RunWith(RobolectricTestRunner.class)
public class LayersTest {

	RightAndLeftSlidingMenuActivity activity;
	CMapFragment map;

	@Before
	public void mapAfterSync() throws Exception {
		activity = SyncTest.startMap("60");
		map = SyncTest.map(activity);
		// The overlays may appear only some time after the map opens, so the test waits up to 10 s
		// for all three.
		assertTrue(AppFixture.waitFor(() -> CMapFragment.getPictureOverlay(map) != null
				&& CMapFragment.getEventOverlay(map) != null && CMapFragment.getForbidOverlay(map) != null, 10000));
	}

	@After
	public void leaveMap() {
		// A new SyncTest instance is used only to run its map teardown.
		new SyncTest().leaveMap();
	}

	Overlay shown(Class<?> type) {
		// Returns the first overlay of the given type currently on the map view, or null when that
		// layer is hidden.
		for (Overlay overlay : CMapFragment.getMapView(map).getOverlays())
			if (type.isInstance(overlay))
				return overlay;
		return null;
	}

	/** Clicks the layer button: each click shows or hides its layer; ends with the layer shown. */
	Overlay toggle(int button, Class<?> layer) {
		boolean on = shown(layer) != null;
		// Two clicks when the layer is already shown and three when it is hidden, so it always
		// ends shown: a hidden layer goes shown, hidden, shown. Each click is checked to flip the
		// layer.
		for (int i = on ? 2 : 3; i > 0; i--) {
			activity.findViewById(button).performClick();
			on = !on;
			assertEquals(on, shown(layer) != null);
		}
		return shown(layer);
	}

	static void tap(Overlay overlay) throws Exception {
		// onTap(int) isn't public, so reflection calls it with index 0, the overlay's first item.
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		onTap.setAccessible(true);
		onTap.invoke(overlay, 0);
	}

	JsonObject first(String what) {
		// TrafficServer.start() supplies the server whose data is compared; any name other than
		// pictures or events selects noParks.
		TrafficServer server = TrafficServer.start();
		return ("pictures".equals(what) ? server.pictures : "events".equals(what) ? server.events : server.noParks)
				.get(0).getAsJsonObject();
	}

	@Test
	public void roadLayerAndLayerButtons() {
		assertTrue(toggle(R.id.btnViewZoom, GraphicsOverlay.class) != null);
		View pictures = activity.findViewById(R.id.btnPoliceZoom);
		int visible = pictures.getVisibility();
		activity.findViewById(R.id.btnCompass).performClick();
		// The compass button toggles the camera-layer button's visibility, and a second click
		// restores it.
		assertNotEquals(visible, pictures.getVisibility());
		activity.findViewById(R.id.btnCompass).performClick();
		assertEquals(visible, pictures.getVisibility());
	}

	@Test
	public void cameraTapOpensItsPhoto() throws Exception {
		tap(toggle(R.id.btnPoliceZoom, CMyPictureOverlay.class));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CMediaActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(first("pictures").get("url").getAsString(), intent.getStringExtra("pictureUrl"));
	}

	@Test
	public void eventTapOpensItsDetail() throws Exception {
		tap(toggle(R.id.btnViewInfo, CMyEventOverlay.class));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CEventActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(first("events").get("eventAddress").getAsString(), intent.getStringExtra("eventAddress"));
	}

	@Test
	public void noParkingTapShowsItsPopup() throws Exception {
		tap(toggle(R.id.btn_stop_search, CForbidPointOverlay.class));
		TextView name = (TextView) CMapFragment.getMapView(map).findViewById(R.id.txt_forbid_name);
		assertEquals(first("noParks").get("name").getAsString(), name.getText().toString());
	}
}
