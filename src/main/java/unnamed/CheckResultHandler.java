/*
 * Receives MistakeSubmitTask's outcome codes on the handler's thread. Code 1 dismisses the
 * progress dialog, toasts success and closes the activity. Codes 2 and 3 dismiss the dialog and
 * toast failure, keeping the screen open for another try. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.ui.CCheckActivity;

public final class CheckResultHandler extends Handler {
	final CCheckActivity checkActivity;

	public CheckResultHandler(CCheckActivity activity) {
		this.checkActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			CCheckActivity.getProgressDialog(checkActivity).dismiss();
			Toast.makeText(checkActivity, "纠错信息已成功提交", Toast.LENGTH_SHORT).show();
			checkActivity.finish();
			break;
		case 2:
		case 3:
			CCheckActivity.getProgressDialog(checkActivity).dismiss();
			Toast.makeText(checkActivity, "纠错信息提交失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
