/*
 * Receives the result codes posted by BindMobileThread on the thread this handler is bound to. It
 * closes any progress dialog first, then shows a toast for the outcome. Code 1 also saves the
 * bound number under "login_tel" in the "my_pref" preference file and finishes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CBindTelActivity;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

public final class BindTelMessageHandler extends Handler {

    final CBindTelActivity activity;

    private BindTelMessageHandler(CBindTelActivity activity) {
        this.activity = activity;
    }

    public BindTelMessageHandler(CBindTelActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Done before the switch, so every code, including unknown ones, clears the dialog.
        if (CBindTelActivity.getProgressDialog(activity) != null) {
            CBindTelActivity.getProgressDialog(activity).dismiss();
        }
        switch (msg.what) {
            case 1:
                // The number is read through the same static getter the thread used when it built
                // the request.
                CSharedPreferenceUtil.createPrefereceFile("my_pref",activity.getApplicationContext(),
                        "login_tel", CBindTelActivity.getBoundMobile());
                Toast.makeText(activity.getApplicationContext(), R.string.bind_tel_success,
                        Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 2:
                Toast.makeText(activity.getApplicationContext(), R.string.bind_tel_failed,
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity.getApplicationContext(), R.string.bind_tel_json_error,
                        Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity.getApplicationContext(), R.string.bind_tel_it_error,
                        Toast.LENGTH_SHORT).show();
                break;
            // Unknown codes do nothing beyond the dialog dismissal above.
            default:
        }
    }

}
