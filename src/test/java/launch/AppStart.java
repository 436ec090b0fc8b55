/*
 * Walks the app's activity chain from its launcher entry as a phone would, one activity at a time,
 * and records every screen on stdout and as a PNG. run builds each activity from the Intent the
 * previous one started. It also supplies the float-car service as the system would once settings
 * exist, and presses the guide's start button when the guide is waiting. show prints the texts
 * that texts gathers and draws the window into target/screens/. The screen counter is shared
 * across runs, so a second start keeps numbering after the first and does not overwrite its files.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallevo.trafficevaluate.AppFixture;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.utils.CSettingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app as a phone would (server up, GPS fix, China Mobile SIM),
 * follows every activity the app starts, and for each screen prints its class and visible texts
 * and saves a PNG under target/screens/. The only user step is the guide's start button on the
 * guide's last page (the guide waits for it). -Dstart.again=true also shows a second start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private int screen;

	@Test
	public void start() throws Exception {
		AppFixture.device();
		run("first start");
		// Boolean.getBoolean reads the JVM system property start.again: -Dstart.again=true enables
		// it, and any other value or none means false.
		if (Boolean.getBoolean("start.again")) {
			run("second start");
		}
	}

	private void run(String title) throws Exception {
		System.out.println("=== " + title);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(AppFixture.app().getPackageName());
		// The launcher activity comes from an ACTION_MAIN/CATEGORY_LAUNCHER query limited to the
		// app's package; the first match is used.
		List<ResolveInfo> launchers = AppFixture.app().getPackageManager().queryIntentActivities(intent, 0);
		intent.setClassName(AppFixture.app(), launchers.get(0).activityInfo.name);
		boolean bound = false;
		org.robolectric.android.controller.ServiceController<?> service = null;
		// The walk ends when no activity is started within the wait, or when the started Intent
		// names no component.
		while (intent != null) {
			// The service is set up at most once per run, as soon as CSettingManager holds a
			// setting bean, and is created only when the main screen appears.
			if (!bound && CSettingManager.getInstance().getSettingBean() != null) {
				service = AppFixture.floatCarService(); // the system's part: the service the main screen binds
				bound = true;
			}
			final Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
			if (service != null && activity instanceof com.tallevo.trafficevaluate.RightAndLeftSlidingMenuActivity) {
				service.create(); // created once the main screen has bound it
				AppFixture.setGps(true); // the GPS reports on, now to the service too
			}
			// Up to 5 s for the screen to start its successor, so it is captured after its startup
			// work rather than mid-way.
			AppFixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
			show(activity);
			// The guide waits for the user: if it has started nothing, its last page is shown and
			// captured, then the start button is pressed.
			if (activity instanceof CGuideActivity && shadowOf(activity).peekNextStartedActivity() == null) {
				ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewpager);
				// Last page index is the page count minus one, e.g. 3 with four pages.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
				AppFixture.idle();
				show(activity);
				System.out.println("[user] taps the guide's start button");
				activity.findViewById(R.id.guide_startup_start_button).performClick();
			}
			AppFixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000);
			intent = shadowOf(activity).getNextStartedActivity();
			// An Intent without a component, such as a settings action, is left to the system and
			// ends the walk.
			if (intent != null && intent.getComponent() == null) {
				System.out.println("-> system screen: " + intent);
				intent = null;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/**
	 * Texts of the activity window come first, then, after a [dialog] marker, those of the latest
	 * dialog if it is still showing. A PNG is written only when the decor view has a non-zero
	 * size. Its name is the zero-padded screen number and the class name, e.g.
	 * 03-CGuideActivity.png.
	 */
	private void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		System.out.println("--- screen " + (++screen) + ": " + activity.getClass().getName());
		List<String> texts = new ArrayList<String>();
		View decor = activity.getWindow().getDecorView();
		texts(decor, texts);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			texts.add("[dialog]");
			texts(dialog.getWindow().getDecorView(), texts);
		}
		for (String text : texts) {
			System.out.println("  " + text);
		}
		if (decor.getWidth() > 0 && decor.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			File file = new File(dir, String.format("%02d-%s.png", screen, name));
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("  saved " + file.getPath());
		}
	}

	/**
	 * Depth-first in child order. A view that is not shown is skipped together with all its
	 * children, and TextViews with empty text add nothing. Buttons are TextViews, so their labels
	 * are included.
	 */
	private static void texts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
