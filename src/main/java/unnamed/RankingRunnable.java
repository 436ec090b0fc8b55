/*
 * Fetches the contribution ranking in the background. It builds a JSON body with the user id and
 * sort "1" and picks the server from the operator code. It posts the JSON as the jsonStr form
 * field through CInternetRequest.postHttp, then sends one message with the result to the
 * activity's messageHandler.
 */
package unnamed;

import android.os.Message;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.ui.CRankingActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;

import org.json.JSONObject;

public final class RankingRunnable implements Runnable {
	final CRankingActivity activity;

	public RankingRunnable(CRankingActivity cRankingActivity) {
		this.activity = cRankingActivity;
	}

	@Override
	public final void run() {
		// The message is obtained outside the try, so every path, exceptions included, ends in the
		// single send at the end.
		Message msg = activity.messageHandler.obtainMessage();
		JSONObject jObject = new JSONObject();
		String uri;
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			jObject.put("userId", UIHelper.getUserId(activity.getApplicationContext()));
			jObject.put("sort", "1");
			String urlString = null;
			// Operator codes 1 and 3 share one server and 2 uses another; any other code leaves
			// urlString null, and it is still passed to postHttp.
			switch (Integer.valueOf(UIHelper.getOperatorCode(activity.getApplication()))) {
				case 1:
				case 3:
					uri = "constatementAction_getAllUserContribution.do";
					urlString = "http://traffic-b" + ".example:8080/traffic/constatement/" + uri;
					break;
				case 2:
					uri = "constatementAction_getAllUserContribution.do";
					urlString = "http://traffic-a" + ".example:8080/traffic/constatement/" + uri;
					break;
				default:
					break;
			}
			params.put("jsonStr", jObject.toString());
			String jsonString = CInternetRequest.postHttp(urlString, params);
			// what 0 carries the response text; what 1 reports no response or any exception,
			// including a non-numeric operator code.
			msg.what = jsonString != null ? 0 : 1;
			msg.obj = jsonString;
		} catch (Exception e) {
			msg.what = 1;
			e.printStackTrace();
		}
		activity.messageHandler.sendMessage(msg);
	}
}
