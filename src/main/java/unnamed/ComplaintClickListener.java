/*
 * Handles clicks on the complaint screen. The category arrow opens the category popup. The submit
 * control does one of two things: if the complaint input is not empty, it stores a new modal
 * progress dialog on the activity and runs the activity's submitTask on a new thread; otherwise it
 * shows a prompt dialog. ComplaintResultHandler dismisses the stored dialog once the task reports
 * its result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CComplaintActivity;

public final class ComplaintClickListener implements View.OnClickListener {

	final CComplaintActivity complaintActivity;
	
	public ComplaintClickListener(CComplaintActivity activity) {
		this.complaintActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.categoryArrow:
			CComplaintActivity.showCategoryPopup(complaintActivity);
			break;
		case R.id.mistakeSearch:
			AlertDialog.Builder builder = new AlertDialog.Builder(complaintActivity);
			builder.setTitle("标题");
			builder.setPositiveButton("确定", null);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			// The text is compared to "" without trimming, so input made only of spaces passes
			// this check and is submitted.
			if (!CComplaintActivity.getComplaintInput(complaintActivity).getText().toString().equals("")) { // 当需要进行提交时，启动子线程向后台提交数据
				// The dialog must be set on the activity before the thread starts, because the
				// result handler fetches it from there to dismiss it.
				CComplaintActivity.setProgressDialog(complaintActivity, new ProgressDialog(complaintActivity));
				CComplaintActivity.getProgressDialog(complaintActivity).setTitle(R.string.connect);
				CComplaintActivity.getProgressDialog(complaintActivity).setMessage(complaintActivity.getString(R.string.connecting));
				CComplaintActivity.getProgressDialog(complaintActivity).setCanceledOnTouchOutside(false);
				CComplaintActivity.getProgressDialog(complaintActivity).onStart();
				new Thread(complaintActivity.submitTask).start();
				CComplaintActivity.getProgressDialog(complaintActivity).show();
			} else { // 未输入投诉信息时，弹出提示框
				builder.setMessage("请输入投诉信息！");
				builder.show();
			}
			break;
		}
	}
}
