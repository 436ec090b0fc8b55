/*
 * Click handler that closes the gallery screen by finishing its activity, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.tallevo.trafficevaluate.ui.CGalleryActivity;

public final class GalleryCloseClickListener implements View.OnClickListener
{
	final CGalleryActivity activity;
	
	public GalleryCloseClickListener(CGalleryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}	
}
