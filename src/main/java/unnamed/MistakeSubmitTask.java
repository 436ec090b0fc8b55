/*
 * Runs on a worker thread to post a mistake report. It maps the category text to a code from 1 to
 * 4 and stores a fresh type/content map on the activity. It posts that map to the mistake endpoint
 * and sends the activity's result handler 1 when returnCode is "0" or 2 otherwise. Exceptions,
 * including malformed JSON, also send 2, so this task never produces code 3.
 */
package unnamed;

import android.text.TextUtils;

import com.tallevo.trafficevaluate.ui.CCheckActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;

import org.json.JSONObject;

public final class MistakeSubmitTask implements Runnable {
	final CCheckActivity checkActivity;

	public MistakeSubmitTask(CCheckActivity activity) {
		this.checkActivity = activity;
	}

	@Override
	public final void run() {
		// Text outside these four names sets nothing, so the type sent is whatever category value
		// the activity held before.
		if (CCheckActivity.getCategoryView(checkActivity).getText().toString().equals("地址"))
			CCheckActivity.setSelectedCategory(checkActivity, "1");
		else if (CCheckActivity.getCategoryView(checkActivity).getText().toString().equals("资费"))
			CCheckActivity.setSelectedCategory(checkActivity, "2");
		else if (CCheckActivity.getCategoryView(checkActivity).getText().toString().equals("电话"))
			CCheckActivity.setSelectedCategory(checkActivity, "3");
		else if (CCheckActivity.getCategoryView(checkActivity).getText().toString().equals("泊位"))
			CCheckActivity.setSelectedCategory(checkActivity, "4");

		// A new map replaces the activity's old one on every run, so parameters from an earlier
		// submission never carry over into this request.
		CCheckActivity.setRequestParams(checkActivity, new HashMap<String, String>());
	
		try {
			String result = null;
			CCheckActivity.getRequestParams(checkActivity).put("type", CCheckActivity.getSelectedCategory(checkActivity));
			CCheckActivity.getRequestParams(checkActivity).put("content", CCheckActivity.getMistakeInput(checkActivity).getText().toString());
			// The request reads the map back from the activity, so the two puts above must happen
			// first.
			result = CInternetRequest.postChangeRequest("http://guide-server.example:8080/p_guide/saveMistake.do",
							CCheckActivity.getRequestParams(checkActivity));
			// An empty or null response counts as failure (2), just like a non-"0" returnCode.
			if (!TextUtils.isEmpty(result)) {
				JSONObject json = new JSONObject(result);
				String returnCode = json.getString("returnCode");
				if (TextUtils.equals(returnCode, "0"))
					CCheckActivity.getResultHandler(checkActivity).sendEmptyMessage(1);
				else
					CCheckActivity.getResultHandler(checkActivity).sendEmptyMessage(2);
			} else {
				CCheckActivity.getResultHandler(checkActivity).sendEmptyMessage(2);
			}
		} catch (Exception e) {
			CCheckActivity.getResultHandler(checkActivity).sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
