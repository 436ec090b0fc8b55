/*
 * Runs on a background thread to post the user's id and the mobile number being bound, wrapped as
 * one JSON string under the key jsonStr, to an endpoint chosen by operator code. It then reports
 * the outcome to the bind activity's handler as a Message code: 1 when returnCode is "0", 2 for
 * any other returnCode, 3 for a JSON error and 4 for any other exception. BindTelMessageHandler
 * turns these codes into toasts and, on 1, stores the number and closes the activity.
 */
package unnamed;

import android.os.Message;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.ui.CBindTelActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindMobileThread extends Thread {

    final CBindTelActivity activity;

    public BindMobileThread(CBindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        String userId = UIHelper.getUserId(activity.getApplicationContext());
        JSONObject jsob = new JSONObject();
        try {
            jsob.put("userId", userId);
            jsob.put("mobile", CBindTelActivity.getBoundMobile());
            Map<String, String> map = new HashMap<String, String>();
            map.put("jsonStr", jsob.toString());
            String resp = null;
            String url = null;
            // Operator codes 1 and 3 share one endpoint and 2 uses the other; the code string goes
            // through Integer.valueOf, so a non-numeric value throws NumberFormatException, which
            // the generic catch reports as code 4.
            switch (Integer.valueOf(UIHelper.getOperatorCode(activity.getApplication()))) {
                case 1:
                case 3:
                    url = "http://server1.traffic.example:8080/traffic/user/userAction_bindMobile.do";
                    break;
                case 2:
                    url = "http://server2.traffic.example:8080/traffic/user/userAction_bindMobile.do";
                    break;
                default:

            }
            resp = CInternetRequest.postRequest(url, map);
            // The body must be a JSON object with a returnCode entry; a non-JSON body or a missing
            // key throws JSONException and gives code 3 rather than 2.
            String code = new JSONObject(resp).getString("returnCode");
            if (code.equals("0")) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }

        } catch (JSONException e) {
            msg.what = 3;
            e.printStackTrace();
        } catch (Exception e) {
            msg.what = 4;
            e.printStackTrace();
        }
        // Both catches fall through to here, so exactly one message is sent on every path and the
        // handler always gets the chance to close its progress dialog.
        CBindTelActivity.getBindHandler(activity).sendMessage(msg);
    }
}
