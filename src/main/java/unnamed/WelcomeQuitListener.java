/*
 * Dismisses the dialog, finishes the welcome activity and shows an exit toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

/**
 * @desccription 点击否退出应用的退出监听器
 * @fileName WelcomeQuitListener.java
 */
public final class WelcomeQuitListener implements DialogInterface.OnClickListener {
	final CWelcomeActivity activity; // 启动界面

	public WelcomeQuitListener(CWelcomeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		// The toast uses the application context, which stays valid after the activity finishes.
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.exit_toast),
				Toast.LENGTH_SHORT).show();
	}
}
