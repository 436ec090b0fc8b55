/*
 * Handles clicks on the mistake-report screen. The category arrow opens the category popup. The
 * submit control does one of two things: if the input is non-blank after trimming, it stores a new
 * modal progress dialog on the activity and runs the activity's submitTask on a new thread;
 * otherwise it shows a prompt dialog. CheckResultHandler later dismisses that stored dialog when
 * the task reports back.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CCheckActivity;

public final class CheckClickListener implements View.OnClickListener {

	final CCheckActivity checkActivity;
	
	public CheckClickListener(CCheckActivity activity) {
		this.checkActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.categoryArrow:
			CCheckActivity.showCategoryPopup(checkActivity);
			break;
		case R.id.mistakeSearch:
			AlertDialog.Builder builder = new AlertDialog.Builder(checkActivity);
			builder.setTitle("标题");
			builder.setPositiveButton("确定", null);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			// Trimming first means input made only of spaces counts as empty, so it shows the
			// prompt instead of submitting.
			if (!TextUtils.isEmpty(CCheckActivity.getMistakeInput(checkActivity).getText().toString().trim())) {// 当需要进行提交时，启动子线程向后台提交数据
				// The dialog is stored on the activity before the thread starts, so the result
				// handler can reach and dismiss it whatever the outcome.
				CCheckActivity.setProgressDialog(checkActivity, new ProgressDialog(checkActivity));
				CCheckActivity.getProgressDialog(checkActivity).setTitle(R.string.connect);
				CCheckActivity.getProgressDialog(checkActivity).setMessage(checkActivity.getString(R.string.connecting));
				// Turning off cancel-on-outside-touch keeps the user from dismissing the dialog
				// while the request is still running.
				CCheckActivity.getProgressDialog(checkActivity).setCanceledOnTouchOutside(false);
				CCheckActivity.getProgressDialog(checkActivity).onStart();
				new Thread(checkActivity.submitTask).start();
				CCheckActivity.getProgressDialog(checkActivity).show();
			} else { // 未输入纠错信息时，弹出提示框
				builder.setMessage("请输入纠错信息！");
				builder.show();
			}
			break;
		}
	}
}
