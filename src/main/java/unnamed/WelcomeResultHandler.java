/*
 * Handles the login outcome for the welcome screen. Codes 2, 3 and 4 show a login-failure,
 * network-error or data-error toast and close the screen. Codes 1, 5 and 6 open the sliding-menu
 * main activity and close the welcome screen, and other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.RightAndLeftSlidingMenuActivity;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

public final class WelcomeResultHandler extends Handler
{
	final CWelcomeActivity activity;
	
	public WelcomeResultHandler(CWelcomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 2:
				// The toast uses the application context, so it stays visible after finish()
				// closes the activity.
				Toast.makeText(activity.getApplicationContext(), R.string.welcome_toast_login_fail, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			
			case 3:				
				Toast.makeText(activity.getApplicationContext(), R.string.welcome_toast_internet_error, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
				
			case 4:
				Toast.makeText(activity.getApplicationContext(), R.string.welcome_toast_json_error, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
				
			// Three codes share one path, and finishing afterwards keeps the welcome screen out of
			// the back stack.
			case 5:			
			case 1:
			case 6:
        		Intent intent = new Intent();
        		intent.setClass(activity, RightAndLeftSlidingMenuActivity.class);
        		activity.startActivity(intent);
        		activity.finish();				
				break;
		}
	}	
}
