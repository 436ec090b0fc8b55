/*
 * Runs off the UI thread to compare the stored operator code with "2" and reports to the
 * activity's handler: what 0 when the check completes, what 1 when anything inside the try throws.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.ui.CNoParkingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @desccription 检查运营商并通知违章停车界面
 * @fileName NoParkingCheckTask.java
 */
public final class NoParkingCheckTask implements Runnable {
	final CNoParkingActivity activity;// 违章停车界面

	public NoParkingCheckTask(CNoParkingActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message msg = new Message();
		Map<String, String> params = new HashMap<String, String>();
		// This call is outside the try, so an exception here leaves run without sending any
		// message.
		params.put("userId", UIHelper.getUserId(
				activity.getApplicationContext()));
		try {
			TextUtils.equals(UIHelper
					.getOperatorCode(activity.getApplicationContext()), "2");
			msg.what = 0;
			msg.obj = null;
		} catch (Exception e) {
			msg.what = 1; // 出现异常
			e.printStackTrace();
		}
		activity.handler.sendMessage(msg);
	}
}
