/*
 * Start-button handler for the guide pages whose action depends on the activity's guide type. Type
 * 1 marks the first run done and moves to the welcome screen. Type 2 only closes the guide, and
 * any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.ui.CWelcomeActivity;

public final class GuideButtonClickListener implements View.OnClickListener
{
	final CGuideActivity activity;
	
	public GuideButtonClickListener(CGuideActivity activity)
	{
		this.activity = activity;
	}
			
	@Override
	public final void onClick(View view)
	{		
		if (CGuideActivity.getGuideType(activity) == 1)
        {
			// 标记我们的导航页已经被显示过了
			CGuideActivity.markFirstRunDone(activity);
			
			// 进入我们的登陆界面
            Intent intent = new Intent();
            intent.setClass(activity, CWelcomeActivity.class);                
            activity.startActivity(intent);
            // This transition must come right after startActivity to apply to the switch; finish()
            // then takes the guide off the back stack.
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            activity.finish();
        }
        else if (CGuideActivity.getGuideType(activity) == 2)
        {
        	// 不做任何事情,直接关闭当前页面
        	activity.finish();
        }
	}		
}
