/*
 * Animation listener whose three callbacks are all empty; the welcome activity passed in is not
 * stored, so attaching it changes nothing about how the splash animation runs.
 */
package unnamed;

import android.view.animation.Animation;

import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

/**
 * Splash fade-in listener. The network check runs from onResume, so the end of the fade does
 * nothing more.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {
	public SplashAnimationListener(CWelcomeActivity activity) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}
}
