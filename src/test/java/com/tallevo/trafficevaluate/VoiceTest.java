/*
 * Robolectric tests of the main map screen's voice features. Each test drives the screen through
 * its buttons and checks three things: what reaches the "Speech" log tag, the toasts shown, and
 * the requests TrafficServer records. Every test starts from a logged-in device with the first
 * run's voice options. startMap then builds the screen and the float-car service in the order a
 * real bind takes, and click, voice and spoken all work on that screen. Speech and warnings arrive
 * asynchronously, so every check on them goes through AppFixture.waitFor with a time limit. The
 * @After step turns voice off again and destroys the service, so that nothing keeps running into
 * the next test.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

import com.tallevo.trafficevaluate.ui.CPronunciationActivity;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** Voice broadcast, eye warning, voice commands and voice settings, from the main map screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

	/**
	 * Set by startMap. map stays null in tests that never open the main screen, which tells
	 * voiceOff there is no screen to click on.
	 */
	RightAndLeftSlidingMenuActivity activity;
	CMapFragment map;
	ServiceController<TrafficFloatCarService> service;
	ActivityController<RightAndLeftSlidingMenuActivity> controller;

	/**
	 * Order matters: the device and a reset server come before login, and the voice options are
	 * reset last so every test starts with them as the first run sets them.
	 */
	@Before
	public void loggedIn() throws Exception {
		AppFixture.device();
		TrafficServer.reset();
		AppFixture.login();
		CWelcomeActivity.resetProSettings(AppFixture.app()); // the first run's voice options: all on
	}

	/**
	 * In these tests a stored "0" under key_on_off_pro means voice is on, and a click on
	 * btn_voipce_on_off switches it. The map check skips tests whose screen was never built or was
	 * already destroyed.
	 */
	@After
	public void voiceOff() {
		// the warner thread runs while voice is on; stop it so it takes no GPS points from the next test
		if (map != null && "0".equals(AppFixture.app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("key_on_off_pro", "")))
			click(R.id.btn_voipce_on_off);
		if (service != null)
			service.destroy();
	}

	/**
	 * The bind target must be registered before setup(), because the activity binds while it is
	 * set up. The binder is taken from the service before create(), and create() runs only once
	 * the activity exists. GPS is switched on after create() so the service receives the position
	 * too.
	 */
	void startMap() throws Exception {
		// as bindService(BIND_AUTO_CREATE) does: the service is created once the map has bound it
		service = Robolectric.buildService(TrafficFloatCarService.class);
		shadowOf(AppFixture.app()).setComponentNameAndServiceForBindService(
				new ComponentName(AppFixture.app(), TrafficFloatCarService.class), service.get().onBind(null));
		controller = Robolectric.buildActivity(RightAndLeftSlidingMenuActivity.class).setup();
		activity = controller.get();
		service.create();
		map = SyncTest.map(activity);
		AppFixture.setGps(true);
		AppFixture.idle();
	}

	/**
	 * Idles after the click so that work the click posted to the main looper has run before the
	 * caller asserts.
	 */
	void click(int id) {
		activity.findViewById(id).performClick();
		AppFixture.idle();
	}

	/**
	 * Writes key_on_off_pro into my_pref. A stored "1" leaves voice off, so a later click on the
	 * voice button turns it on.
	 */
	static void voice(String onOff) {
		CSharedPreferenceUtil.createPrefereceFile("my_pref", AppFixture.app(), "key_on_off_pro", onOff);
	}

	/**
	 * True if any line logged under the Speech tag so far contains the text as a substring, so an
	 * earlier utterance in the same test also matches.
	 */
	static boolean spoken(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Speech"))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	@Test
	public void voiceOnSpeaksTheJamNearby() throws Exception {
		// Voice is stored as off, so the click below turns it on and shows the open_speech toast.
		voice("1");
		startMap();
		click(R.id.btn_voipce_on_off);
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.open_speech)));
		// Waits up to 10 s for the first utterance; the next check reads that first one.
		assertTrue(AppFixture.waitFor(() -> !ShadowLog.getLogsForTag("Speech").isEmpty(), 10000));
		assertTrue(ShadowLog.getLogsForTag("Speech").get(0).msg.contains("拥堵")); // route 101, jammed, beside the fix
		// The text shown in txt_speech must be among the spoken lines.
		assertTrue(spoken(((TextView) activity.findViewById(R.id.txt_speech)).getText().toString()));
	}

	@Test
	public void firstMainScreenSpeaksTheJamNearbyWithoutAClick() throws Exception {
		// There is no voice() call: the reset options have voice on, so the first screen speaks
		// without any click.
		startMap();
		assertTrue(AppFixture.waitFor(() -> spoken("\u62e5\u5835"), 10000)); // 拥堵: route 101 beside the fix
		// The first getSpeechInfo.do request must carry latitude 38.917504 as a quoted string
		// inside its jsonStr form field.
		assertTrue(TrafficServer.requests("getSpeechInfo.do").get(0).get("jsonStr").contains("\"lat\":\"38.917504\""));
	}

	@Test
	public void eyeWarningNeedsVoiceThenWarnsBesideAnEye() throws Exception {
		voice("1");
		startMap();
		// Eye warning asked for while voice is still off is refused with the pronu_please_on
		// toast.
		click(R.id.btn_stop_toggle);
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.pronu_please_on)));
		click(R.id.btn_voipce_on_off);
		click(R.id.btn_stop_toggle);
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.pronu_eyes_on)));
		// Allows up to 40 s for the map's eye items to load.
		assertTrue(AppFixture.waitFor(() -> !CMapFragment.getEyesItems(map).isEmpty(), 40000));
		CMapFragment.getEyesItems(map).add(null); // a slot that a reload on the sync's thread left empty
		AppFixture.setGps(true); // a fix beside the eye at 中山路友好广场路口
		// The address of the first eye the server holds must be spoken, which also shows that the
		// warner passed over the null slot.
		String address = TrafficServer.start().eyes.get(0).getAsJsonObject().get("address").getAsString();
		assertTrue(AppFixture.waitFor(() -> spoken(address), 10000));
	}

	@Test
	public void sayingReportJamStartsAJamReport() throws Exception {
		startMap();
		// The voice-input click takes its recognised phrase from this system property. It is
		// cleared right after the click so it cannot reach other tests.
		System.setProperty("speech.input", "\u4e0a\u62a5\u62e5\u5835");
		click(R.id.btnVoiceInput);
		System.clearProperty("speech.input");
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.main_road_report_jam_start)));
		assertTrue(AppFixture.waitFor(() -> !TrafficServer.start().reports.isEmpty(), 10000));
		// The first report the server receives must have type 1.
		assertEquals(1, TrafficServer.start().reports.get(0).get("type").getAsInt());
	}

	@Test
	public void savedVoiceSettingsShapeTheNextSpeechRequest() throws Exception {
		// The settings are saved before the main screen exists, so its speech requests already use
		// them.
		CPronunciationActivity settings = Robolectric.buildActivity(CPronunciationActivity.class).setup().get();
		settings.findViewById(R.id.check_important).performClick(); // main roads off releases the other two
		settings.findViewById(R.id.check_near).performClick();
		// Saving goes through the options menu item action_save, as a tap on it would.
		shadowOf(settings).clickMenuItem(R.id.action_save);
		assertTrue(ShadowToast.showedToast("设置语音播报成功！"));

		startMap();
		assertTrue(AppFixture.waitFor(() -> !TrafficServer.requests("getSpeechInfo.do").isEmpty(), 10000));
		List<Map<String, String>> requests = TrafficServer.requests("getSpeechInfo.do");
		// The latest request is checked, because more than one may have been sent by then. The
		// assertion message prints the whole body on failure.
		String asked = requests.get(requests.size() - 1).get("jsonStr");
		assertTrue(asked, asked.contains("\"rangeType\":\"0\"") && asked.contains("\"mainRoad\":\"1\"")
				&& asked.contains("\"customRoad\":\"1\""));
	}

	@Test
	public void backFromTheMainScreenEndsTheSpeechCycle() throws Exception {
		startMap();
		assertTrue(AppFixture.waitFor(() -> spoken("\u62e5\u5835"), 10000));
		AppFixture.idle(); // the queue runs empty: a retry waits out the speech cycle
		// Request count before leaving the screen; any rise after the back press would mean the
		// speech cycle kept running.
		int asked = TrafficServer.requests("getSpeechInfo.do").size();
		activity.onBackPressed();
		// onBackPressed alone does not move the activity through its lifecycle under Robolectric,
		// so the controller drives pause, stop and destroy.
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS); // past the cycle (5 s): no crash
		Thread.sleep(1000); // a fetch the retry started would have reached the server by now
		assertEquals(asked, TrafficServer.requests("getSpeechInfo.do").size());
		// the eye warner ends with its screen: it takes no GPS points from a screen opened later
		java.lang.reflect.Field fetching = CMapFragment.class.getDeclaredField("speechFetching");
		fetching.setAccessible(true);
		CMapFragment gone = map;
		// map is cleared so voiceOff does not click on the destroyed screen; gone keeps the
		// fragment for the lambda, which needs an effectively final variable.
		map = null;
		assertTrue(AppFixture.waitFor(() -> !fetching.getBoolean(gone), 3000));
	}
}
