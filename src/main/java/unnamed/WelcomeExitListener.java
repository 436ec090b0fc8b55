/*
 * Dialog button handler that dismisses the dialog and then finishes the welcome activity, with no
 * message and no saved choice.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

/**
 * @desccription 点击否退出应用的监听器
 * @fileName WelcomeExitListener.java
 */
public final class WelcomeExitListener implements DialogInterface.OnClickListener {
	final CWelcomeActivity activity; // 欢迎界面

	public WelcomeExitListener(CWelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
