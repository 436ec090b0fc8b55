/*
 * Click handler that starts sharing through the share activity's performShare, for whichever view
 * it is attached to.
 */
package unnamed;

import android.view.View;

import com.tallevo.trafficevaluate.ui.CShareActivity;

public final class ShareActionClickListener implements View.OnClickListener
{
	final CShareActivity activity;
	
	public ShareActionClickListener(CShareActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{		
		CShareActivity.performShare(activity);
	}	
}
