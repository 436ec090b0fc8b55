/*
 * Records the index of the tapped choice in the provider dialog on the welcome activity;
 * WelcomeConfirmListener later uses it to pick from the provider_number array.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

/**
 * @desccription 选择运营商的监听器
 * @fileName WelcomeProviderListener.java
 */
public final class WelcomeProviderListener implements DialogInterface.OnClickListener {
	final CWelcomeActivity activity; // 欢迎界面

	public WelcomeProviderListener(CWelcomeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CWelcomeActivity.setSelectedProvider(activity, which);
	}
}
