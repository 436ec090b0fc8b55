/*
 * Exercises the side menu of the main activity and the screens it opens: each row's started
 * intent, the update download, exit, static content screens, title-bar back buttons, phone binding
 * and the guide. setUp opens the menu through the home item and checks the menu frame is visible,
 * so every test starts with the rows clickable. click presses a row, idles and returns the next
 * started intent. open also checks the target class and builds that activity from the intent.
 * Server-backed flows poll with AppFixture.waitFor, then read results from TrafficServer and
 * shared preferences.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.tallevo.trafficevaluate.ui.CAboutActivity;
import com.tallevo.trafficevaluate.ui.CBindTelActivity;
import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.ui.CHelpActivity;
import com.tallevo.trafficevaluate.ui.CMediaActivity;
import com.tallevo.trafficevaluate.ui.CMediaListActivity;
import com.tallevo.trafficevaluate.ui.CPronunciationActivity;
import com.tallevo.trafficevaluate.ui.CRankingActivity;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;
import com.tallevo.trafficevaluate.ui.CRoadMsgActivity;
import com.tallevo.trafficevaluate.ui.CRuleActivity;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** The side menu and its screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private RightAndLeftSlidingMenuActivity main;

	@Before
	public void setUp() throws Exception {
		AppFixture.device();
		TrafficServer.reset();
		main = AppFixture.main();
		shadowOf(main).clickMenuItem(android.R.id.home); // opens the side menu
		assertEquals(View.VISIBLE, main.findViewById(R.id.menu_frame).getVisibility());
	}

	private Intent click(int row) {
		main.findViewById(row).performClick();
		AppFixture.idle();
		// Robolectric returns null here when the row started nothing, so open() would then fail on
		// getComponent.
		return shadowOf(main).getNextStartedActivity();
	}

	private <T extends Activity> T open(int row, Class<T> type) {
		Intent intent = click(row);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		AppFixture.idle();
		return activity;
	}

	@Test
	public void everyRowOpensItsScreen() {
		int[] rows = { R.id.setting_row_parking, R.id.setting_row_parking_map, R.id.setting_row_bind_tel,
				R.id.setting_row_pronunciation, R.id.setting_row_route, R.id.setting_row_road_msg,
				R.id.setting_row_construct, R.id.setting_row_ranking, R.id.setting_row_media, R.id.setting_row_flow,
				R.id.setting_row_no_parking, R.id.setting_row_punish, R.id.setting_row_offline_map,
				R.id.setting_row_help, R.id.setting_row_guide, R.id.setting_row_about };
		// Each target is built from the very intent its row sent, with the class resolved by name;
		// the assertion message names the class that failed to show.
		for (int row : rows) {
			Intent intent = click(row);
			Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
			AppFixture.idle();
			assertTrue(intent.getComponent().getClassName(), screen.getWindow().getDecorView().isShown());
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void updateDownloadsNewerVersionThroughSignerCheck() throws Exception {
		// The server serves bytes that are not a signed package as the download.
		TrafficServer.start().download = "not a signed package".getBytes();
		main.findViewById(R.id.setting_row_update).performClick();
		// The wait's result is not asserted; the title check below is what fails if the update
		// dialog never appeared.
		AppFixture.waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowAlertDialog.getLatestDialog().isShowing(), 10000);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(main.getString(R.string.setting_findupdate), shadowOf(dialog).getTitle());
		// The positive button starts the download; the toast awaited next marks its end.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFixture.waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
		assertEquals(1, TrafficServer.requests("trafficevaluate.apk").size());
		// the whole file came (progress 100) and the signer check (case 0) deleted it, as it is not signed like the app
		SettingFragment menu = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		// The menu fragment's static accessors expose the progress dialog and the download path
		// for inspection.
		assertEquals(100, SettingFragment.getProgressDialog(menu).getProgress());
		assertFalse(new java.io.File(SettingFragment.getDownloadPath(menu)).exists());
		assertEquals(main.getString(R.string.setting_downloadfailed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity()); // no install
	}

	@Test
	public void updateWithoutNetworkToasts() {
		// With the network off, the toast comes at once, so no wait is needed.
		AppFixture.setNetwork(false);
		main.findViewById(R.id.setting_row_update).performClick();
		assertEquals(main.getString(R.string.setting_checknet), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitClosesEverythingAndEndsProcess() {
		// A one-element array lets the anonymous class record the exit code, since captured locals
		// must be effectively final.
		final int[] status = { -1 };
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything so the test runs on; checkExit records the code and
		// throws, which stops System.exit. The previous manager is restored in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			main.findViewById(R.id.setting_row_exit).performClick();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(previous);
		}
		// Exit was requested with status 0, and the activity was finishing as well.
		assertEquals(0, status[0]);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutHelpAndRuleShowTheirContent() {
		CAboutActivity about = open(R.id.setting_row_about, CAboutActivity.class);
		ImageView logo = (ImageView) about.findViewById(R.id.operatorLogo);
		assertEquals(R.drawable.yidongban, shadowOf(logo.getDrawable()).getCreatedFromResId()); // China Mobile SIM
		// The home item finishes the about screen.
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());

		CHelpActivity help = open(R.id.setting_row_help, CHelpActivity.class);
		// Help loads a page from the app's assets.
		assertEquals("file:///android_asset/help_cm/smbz.html",
				shadowOf((WebView) help.findViewById(R.id.webview_help)).getLastLoadedUrl());

		// The rule screen is not reached from the menu, so it is built directly.
		CRuleActivity rule = Robolectric.buildActivity(CRuleActivity.class).setup().get();
		assertEquals("file:///android_asset/html/1.html",
				shadowOf((WebView) rule.findViewById(R.id.ruleWebView)).getLastLoadedUrl());
	}

	@Test
	public void titleBarBackClosesEachScreen() {
		// Each pair holds a screen class and the id of its back control, since the screens use
		// different ids.
		Object[][] screens = { { CAboutActivity.class, R.id.actionBackButton }, { CBindTelActivity.class, R.id.actionBackButton },
				{ CHelpActivity.class, R.id.imageview_back }, { CMediaListActivity.class, R.id.imageview_back },
				{ CMediaActivity.class, R.id.imageview_back }, { CRuleActivity.class, R.id.backButton },
				{ CRoadMsgActivity.class, R.id.backButton }, { CRankingActivity.class, R.id.backButton },
				{ CRegisterSmsActivity.class, R.id.backButton }, { CPronunciationActivity.class, R.id.text_finish } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
			activity.findViewById((Integer) screen[1]).performClick();
			assertTrue(activity.getClass().getName(), activity.isFinishing());
		}
	}

	@Test
	public void bindPhoneStoresNumberOnServer() throws Exception {
		final CBindTelActivity bind = open(R.id.setting_row_bind_tel, CBindTelActivity.class);
		((EditText) bind.findViewById(R.id.inputBindTel)).setText("13912345678");
		bind.findViewById(R.id.bindTelSubmit).performClick();
		// The wait's result is not asserted; finishing the screen marks the submit as done, and
		// the toast and stored values are checked next.
		AppFixture.waitFor(() -> bind.isFinishing(), 10000);
		assertEquals(bind.getString(R.string.bind_tel_success), ShadowToast.getTextOfLatestToast());
		String userId = bind.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("login_id", "");
		// The number ends up in two places: the server's user record and the "login_tel"
		// preference.
		assertEquals("13912345678", TrafficServer.start().users.get(userId).mobile);
		assertEquals("13912345678", bind.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("login_tel", ""));
	}

	@Test
	public void bindPhoneRefusesWrongNumber() {
		CBindTelActivity bind = open(R.id.setting_row_bind_tel, CBindTelActivity.class);
		((EditText) bind.findViewById(R.id.inputBindTel)).setText("12345");
		// "12345" is refused locally: a toast shows and no bindMobile request is sent.
		bind.findViewById(R.id.bindTelSubmit).performClick();
		assertEquals(bind.getString(R.string.please_insert_rightMsg), ShadowToast.getTextOfLatestToast());
		assertTrue(TrafficServer.requests("userAction_bindMobile.do").isEmpty());
	}

	@Test
	public void guideAgainClosesOnStart() {
		CGuideActivity guide = open(R.id.setting_row_guide, CGuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		// Jumps to the last page without animation, then idles so the page holding the start
		// button is laid out.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		AppFixture.idle();
		guide.findViewById(R.id.guide_startup_start_button).performClick();
		assertTrue(guide.isFinishing());
		// Opened again from settings, the guide's start button finishes it without starting
		// anything.
		assertEquals(null, shadowOf(guide).getNextStartedActivity());
	}
}
