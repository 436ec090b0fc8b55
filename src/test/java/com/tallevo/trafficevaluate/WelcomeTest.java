/*
 * Robolectric tests of the launch screen CWelcomeActivity. They cover the guide on first start,
 * login on later starts, the dialogs for an unknown operator and for GPS off, and closing on
 * server faults. Each test starts from a fresh device and a reset TrafficServer. A test that needs
 * a later start writes key_is_first (and perhaps login_id) into my_pref before startWelcome.
 * startWelcome builds the activity and idles, and waitStarted takes the next activity it started,
 * so each call moves on by one screen. Server faults are switched on inside try and off in
 * finally, so they stay off for other tests even when an assertion fails.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** Launch, operator choice, network/GPS check, guide, login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.device();
		TrafficServer.reset();
	}

	/**
	 * Returns the activity after setup() and one idle, so any dialog or work it posted to the main
	 * looper is already in place.
	 */
	private static Activity startWelcome() {
		Activity welcome = Robolectric.buildActivity(CWelcomeActivity.class).setup().get();
		AppFixture.idle();
		return welcome;
	}

	/**
	 * Waits up to 20 s for a started activity, then removes it from the shadow's queue with
	 * getNextStartedActivity (peek leaves it there), so a second call sees the next one. The
	 * result of waitFor is ignored; if nothing was started, null is returned.
	 */
	private static Intent waitStarted(final Activity activity) throws Exception {
		AppFixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsGuideThenLogsInToMainScreen() throws Exception {
		Intent intent = waitStarted(startWelcome());
		assertEquals(CGuideActivity.class.getName(), intent.getComponent().getClassName());
		// The guide is opened with key_guide_type 1; 0 here would mean the extra is missing.
		assertEquals(1, intent.getIntExtra("key_guide_type", 0));
		CGuideActivity guide = Robolectric.buildActivity(CGuideActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(4, pager.getAdapter().getCount()); // China Mobile SIM: extra first page
		// Jumps to the last page, index 3 of four, without a smooth scroll, because the start
		// button is on that page.
		pager.setCurrentItem(3, false);
		AppFixture.idle();
		guide.findViewById(R.id.guide_startup_start_button).performClick();
		// The guide hands back to the welcome screen, which on its second launch logs in and opens
		// the main screen.
		assertEquals(CWelcomeActivity.class.getName(), waitStarted(guide).getComponent().getClassName());

		Intent main = waitStarted(startWelcome());
		assertEquals(RightAndLeftSlidingMenuActivity.class.getName(), main.getComponent().getClassName());
		String userId = AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("login_id", "");
		// The login_id this run saved must name a user the server holds.
		assertTrue(TrafficServer.start().users.containsKey(userId));
		// Only one login call across both launches.
		assertEquals(1, TrafficServer.requests("userAction_loginWithMoreVersionInfo.do").size());
	}

	@Test
	public void unknownOperatorIsAskedAndSaved() throws Exception {
		// An empty SIM operator makes the welcome screen ask for the operator, offering three
		// choices.
		AppFixture.setSimOperator("");
		startWelcome();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(3, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFixture.idle();
		// Picking the third item (index 2) and confirming stores "3" under key_provider.
		assertEquals("3", AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("key_provider", ""));
	}

	@Test
	public void unknownOperatorCancelQuits() throws Exception {
		AppFixture.setSimOperator("");
		Activity welcome = startWelcome();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppFixture.idle();
		assertTrue(welcome.isFinishing());
		assertEquals(AppFixture.app().getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gpsOffOffersLocationSettingsOrQuits() throws Exception {
		AppFixture.setGps(false);
		Activity welcome = startWelcome();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Positive opens the location source settings and leaves the welcome screen open; negative
		// on the same dialog afterwards finishes it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFixture.idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());
		assertFalse(welcome.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppFixture.idle();
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void serverDownShowsNetworkErrorAndCloses() throws Exception {
		// key_is_first "false" skips the guide, so the welcome screen goes straight to login.
		AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("key_is_first", "false").commit();
		TrafficServer.setDown(true);
		try {
			final Activity welcome = startWelcome();
			// The waitFor result is ignored; the toast is read once the screen closes or 20 s
			// pass.
			AppFixture.waitFor(() -> welcome.isFinishing(), 20000);
			assertEquals(AppFixture.app().getString(R.string.welcome_toast_internet_error), ShadowToast.getTextOfLatestToast());
		} finally {
			TrafficServer.setDown(false);
		}
	}

	@Test
	public void unknownUserIsRefusedAndCloses() throws Exception {
		// A login_id the reset server has no user for, so login is refused.
		AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("key_is_first", "false")
				.putString("login_id", "9999").commit();
		final Activity welcome = startWelcome();
		AppFixture.waitFor(() -> welcome.isFinishing(), 20000);
		assertEquals(AppFixture.app().getString(R.string.welcome_toast_login_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void garbledReplyShowsJsonErrorAndCloses() throws Exception {
		AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("key_is_first", "false").commit();
		// Replies that are not valid JSON must close the screen with welcome_toast_json_error.
		TrafficServer.setGarbled(true);
		try {
			final Activity welcome = startWelcome();
			AppFixture.waitFor(() -> welcome.isFinishing(), 20000);
			assertEquals(AppFixture.app().getString(R.string.welcome_toast_json_error), ShadowToast.getTextOfLatestToast());
		} finally {
			TrafficServer.setGarbled(false);
		}
	}

	@Test
	public void backClosesEveryActivity() throws Exception {
		// Another activity is open before the welcome screen; a back key on the welcome screen
		// must finish that one too.
		Activity other = Robolectric.buildActivity(CGuideActivity.class).setup().get();
		Activity welcome = startWelcome();
		welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
		assertNotNull(welcome);
	}
}
