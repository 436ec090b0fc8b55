/*
 * Robolectric tests for the fine-query screens, the no-parking list and the offline-map list, each
 * driving a screen by clicks and reading its views. Adding a car hands the started intent to the
 * list screen by hand, since Robolectric records activity starts without performing them.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;
import com.tallevo.trafficevaluate.ui.CNoParkingActivity;
import com.tallevo.trafficevaluate.ui.COfflineMapActivity;
import com.tallevo.trafficevaluate.ui.CQueryPunishActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinesTest {

	/**
	 * Fills the plate with the given text and a fixed "6789" in the second field, then submits.
	 * The returned screen lets a test read the error or the intent it started.
	 */
	private static CAddCarQueryPunishActivity submit(String plate) {
		CAddCarQueryPunishActivity add = Robolectric.setupActivity(CAddCarQueryPunishActivity.class);
		((EditText) add.findViewById(R.id.inputCarNumber)).setText(plate);
		((EditText) add.findViewById(R.id.inputCarRecognizeNumber)).setText("6789");
		add.findViewById(R.id.addSmsSubmit).performClick();
		return add;
	}

	@Test
	public void addingACarWithAGoodPlateListsIt() throws Exception {
		Intent intent = shadowOf(submit("123456")).getNextStartedActivity();
		ActivityController<CQueryPunishActivity> controller = Robolectric.buildActivity(CQueryPunishActivity.class, intent).setup();
		assertTrue(listsOneCar(controller.get()));
		// Recreating the list screen must still show the car, so the entry outlives the first
		// instance.
		controller.recreate();
		assertTrue(listsOneCar(controller.get()));
	}

	private static boolean listsOneCar(CQueryPunishActivity list) throws Exception {
		final ListView listView = (ListView) list.findViewById(R.id.car_punish_list);
		// Polls for up to 5 s because rows may appear after startup. It expects exactly one row
		// and no header, with the typed "123456" shown as "A123456".
		return AppFixture.waitFor(() -> listView.getHeaderViewsCount() == 0 && listView.getChildCount() == 1
				&& "A123456".equals(((TextView) listView.getChildAt(0).findViewById(R.id.textView70)).getText().toString()), 5000);
	}

	@Test
	public void aShortPlateShowsTheError() {
		// Five characters is one short, so the field carries an error and no screen is started.
		CAddCarQueryPunishActivity add = submit("12345");
		assertEquals("请输入6位完整的车牌号码", ((EditText) add.findViewById(R.id.inputCarNumber)).getError().toString());
		assertNull(shadowOf(add).getNextStartedActivity());
	}

	@Test
	public void theNoParkingListOpens() {
		CNoParkingActivity activity = Robolectric.setupActivity(CNoParkingActivity.class);
		assertEquals("禁停区域", ((TextView) activity.findViewById(R.id.textview_header_title)).getText().toString());
		// Pending startup work runs before the back tap, so finishing is checked on a settled
		// screen.
		AppFixture.idle();
		activity.findViewById(R.id.imageview_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deletingAnOfflineMapRemovesIt() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "BaiduMapSdk/vmp");
		// Two empty map files are enough for the list to show two entries, labelled from their
		// file names.
		folder.mkdirs();
		new File(folder, "167_大连市.dat").createNewFile();
		new File(folder, "131_北京市.dat").createNewFile();
		COfflineMapActivity activity = Robolectric.setupActivity(COfflineMapActivity.class);
		ListView listView = (ListView) activity.findViewById(R.id.offline_map_list);
		assertEquals(2, listView.getAdapter().getCount());
		// The list order isn't assumed, so the Dalian row's index is found by its label before it
		// is clicked.
		int dalian = listView.getAdapter().getItem(0).toString().startsWith("大连市") ? 0 : 1;
		shadowOf(listView).performItemClick(dalian);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFixture.idle();
		// Confirming the dialog removes that entry, leaving only the Beijing one.
		assertEquals(1, listView.getAdapter().getCount());
		assertTrue(listView.getAdapter().getItem(0).toString().startsWith("北京市"));
	}
}
