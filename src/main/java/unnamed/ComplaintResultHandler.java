/*
 * Turns ComplaintSubmitTask's result codes into UI feedback. Code 1 dismisses the progress dialog,
 * toasts success and finishes the activity. Codes 2 and 3 dismiss the dialog and toast failure
 * without closing, so the user can resubmit. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.ui.CComplaintActivity;

public final class ComplaintResultHandler extends Handler {

	final CComplaintActivity complaintActivity;
	
	public ComplaintResultHandler(CComplaintActivity activity) {
		this.complaintActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			CComplaintActivity.getProgressDialog(complaintActivity).dismiss();
			Toast.makeText(complaintActivity, "投诉信息已成功提交", Toast.LENGTH_SHORT).show();
			complaintActivity.finish();
			break;
		case 2:
		case 3:
			CComplaintActivity.getProgressDialog(complaintActivity).dismiss();
			Toast.makeText(complaintActivity, "投诉信息提交失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
