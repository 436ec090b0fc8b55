/*
 * Drives the welcome screen's startup steps from message codes on the UI thread. Code 1000 starts
 * a login task that reports to the activity's loginResultHandler. Code 1001 resets settings and
 * opens the guide in type 1 mode. Code 998 shows a choice dialog, and code 999 runs the network
 * check. Unknown codes reach only the base handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.task.TrafficLoginTask;
import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

public final class WelcomeHandler extends Handler
{
	final CWelcomeActivity activity;

	public WelcomeHandler(CWelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{				
		Intent intent = new Intent();
        
        switch (msg.what)
        {
            // 进行登录操作
            case 1000:
                // The task gets the application context and the result handler, so its outcome
                // arrives as messages to WelcomeResultHandler rather than here.
                TrafficLoginTask loginTask = new TrafficLoginTask(activity.getApplication(), activity.loginResultHandler);
                loginTask.start();
                break;

            case 1001:
                // 标记导航页已经被显示
                CWelcomeActivity.resetProSettings(activity.getApplicationContext());
                intent.setClass(activity, CGuideActivity.class);
                // Guide type 1 makes the guide's start button mark the first run done and return
                // to the welcome screen, while type 2 would only close the guide.
                intent.putExtra("key_guide_type", 1);
                activity.startActivity(intent);
                // finish() takes the welcome screen off the back stack, so going back from the
                // guide does not return to it.
                activity.finish();
                break;

            case 998:
            	CWelcomeActivity.showChoiceDialog(activity);
            	break;
            	
            case 999:
            	CWelcomeActivity.runNetworkCheck(activity);
            	break;
		}				
        
		super.handleMessage(msg);
	}	
}
