/*
 * Handles NoParkingCheckTask results: every message closes the progress dialog, and only what 1
 * shows a long failure toast; what 0 does nothing more.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CNoParkingActivity;

/**
 * @desccription 处理反馈信息
 * @fileName NoParkingHandler.java
 */
public final class NoParkingHandler extends Handler {
	final CNoParkingActivity activity;// 违章停车界面

	public NoParkingHandler(CNoParkingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cancelled for every what value, so success and failure both end the wait.
		CNoParkingActivity.getProgressDialog(activity).cancel();
		switch (msg.what) {
		case 1:
			Toast.makeText(activity,
					activity.getString(R.string.check_fail_toast),
					Toast.LENGTH_LONG).show();
			break;
		}

	}
}
