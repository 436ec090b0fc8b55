/*
 * Confirms the operator choice on the welcome screen. It looks up the provider number at the index
 * WelcomeProviderListener stored, saves it in the "my_pref" preferences under both the provider
 * key and the operator-code key, then signals the activity with message 999 and dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

/**
 * @desccription 确定运营商的监听器
 * @fileName WelcomeConfirmListener.java
 */
public final class WelcomeConfirmListener implements DialogInterface.OnClickListener {
	final CWelcomeActivity activity; // 启动界面

	public WelcomeConfirmListener(CWelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String new_Provider = activity.getResources()
				.getStringArray(R.array.provider_number)[CWelcomeActivity.getSelectedProvider(activity)];
		if (!TextUtils.isEmpty(new_Provider)) {
			CSharedPreferenceUtil.createPrefereceFile("my_pref",
					activity.getApplication(), "key_provider", new_Provider);
			CSharedPreferenceUtil.createPrefereceFile("my_pref",
					activity.getApplication(), "key_operator_code", new_Provider);
		}
		// Sent even when the value is empty and nothing was saved.
		activity.mHandler.sendEmptyMessage(999);
		dialog.dismiss();
	}
}
