/*
 * Click handler for the share screen that switches on the view id. The share image opens the
 * Frontia social-share panel over the window's decor view, using the activity's content and a dark
 * theme. The close view ends the activity.
 */
package unnamed;

import android.view.View;

import com.baidu.frontia.api.FrontiaSocialShare;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CShareActivity;

public final class ShareClickListener implements View.OnClickListener
{
	final CShareActivity activity;
	
	public ShareClickListener(CShareActivity activity)
	{
		this.activity = activity;
	}
		
	@Override
	public final void onClick(View view)
	{		
		switch(view.getId())			
		{		
			case R.id.share_image:
				// ShareResultListener receives the outcome and only logs it.
				CShareActivity.getSocialShare(activity).show(activity.getWindow().getDecorView()					
						, CShareActivity.getShareContent(activity), FrontiaSocialShare.FrontiaTheme.DARK,
						new ShareResultListener(activity, (byte) 0));
				
				break;
			case R.id.close:
				CShareActivity.finishActivity(activity);
				break;
		}
	}		
}
