/*
 * Asks the server for the latest app version in the background. It picks the endpoint from the
 * operator code and posts a userId form field through CInternetRequest.postChangeRequest. It then
 * sends the response text to the fragment's handler as message 44, or 5 if anything throws.
 */
package unnamed;

import android.os.Message;

import com.tallevo.trafficevaluate.SettingFragment;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.HashMap;
import java.util.Map;

public final class VersionQueryRunnable implements Runnable {
    final SettingFragment fragment;

    public VersionQueryRunnable(SettingFragment systemFragment) {
        this.fragment = systemFragment;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        String uri;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "");
        String urlString = null;
        try {
            // Codes 1 and 3 share one server and 2 uses the other; any other code leaves urlString
            // null, and it is still passed to postChangeRequest.
            switch (Integer.valueOf(UIHelper.getOperatorCode(fragment.getActivity()))) {
                case 1:
                case 3:
                    uri = "allocationAction_queryLastestVersion.do";
                    urlString = "http://traffic-a" + ".example:8080/traffic/allocation/" + uri;
                    break;
                case 2:
                    uri = "allocationAction_queryLastestVersion.do";
                    urlString = "http://traffic-b" + ".example:8080/traffic/allocation/" + uri;
                    break;
                default:
                    break;
            }
            String jsonString = CInternetRequest.postChangeRequest(urlString, params);
            // 44 is set whatever text comes back, null included, while a non-numeric operator code
            // throws from Integer.valueOf and yields 5 instead.
            msg.what = 44;
            msg.obj = jsonString;
        } catch (Exception e) {
            msg.what = 5;
            e.printStackTrace();
        }
        SettingFragment.getHandler(fragment).sendMessage(msg);
    }
}
