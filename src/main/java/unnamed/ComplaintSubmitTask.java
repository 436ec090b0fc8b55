/*
 * Runs on a worker thread to post a complaint. It maps the chosen category text to a type code and
 * posts type and content to the complaint endpoint. It then reports to the activity's result
 * handler: 1 when returnCode is "0"; 2 for an empty response or any other code; 3 when the
 * response cannot be read as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.tallevo.trafficevaluate.ui.CComplaintActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComplaintSubmitTask implements Runnable {

	final CComplaintActivity complaintActivity;
	
	public ComplaintSubmitTask(CComplaintActivity activity) {
		this.complaintActivity = activity;
	}
	
	@Override
	public final void run() {
		// Only these two names set a code; any other text leaves whatever category value the
		// activity already holds, and that value is sent as type.
		if (CComplaintActivity.getCategoryView(complaintActivity).getText().toString().equals("脏乱差"))
			CComplaintActivity.setSelectedCategory(complaintActivity, "1");
		else if (CComplaintActivity.getCategoryView(complaintActivity).getText().toString().equals("乱收费"))
			CComplaintActivity.setSelectedCategory(complaintActivity, "2");
		
		Map<String, String> params = new HashMap<String, String>();
		try {
			String result = null;
			params.put("type", CComplaintActivity.getSelectedCategory(complaintActivity));
			params.put("content", CComplaintActivity.getComplaintInput(complaintActivity).getText().toString());
						
			// This is a blocking network call, which is why it runs on the thread started by
			// ComplaintClickListener rather than on the UI thread.
			result = CInternetRequest.postChangeRequest("http://guide-server.example:8080/p_guide/saveComplaint.do", params);
			
			// A null or empty result skips parsing and reports failure with code 2.
			if (!TextUtils.isEmpty(result)) {
				JSONObject json = new JSONObject(result);
				
				// getString throws JSONException when returnCode is absent, which lands in the
				// catch and sends code 3.
				String returnCode = json.getString("returnCode");
				if (TextUtils.equals(returnCode, "0"))
					CComplaintActivity.getResultHandler(complaintActivity).sendEmptyMessage(1);
				else
					CComplaintActivity.getResultHandler(complaintActivity).sendEmptyMessage(2);
			} else {
				CComplaintActivity.getResultHandler(complaintActivity).sendEmptyMessage(2);
			}
		} catch (JSONException e) {
			CComplaintActivity.getResultHandler(complaintActivity).sendEmptyMessage(3);
			e.printStackTrace();
		}
	}
}
