package unnamed;

import android.view.ViewTreeObserver;

import com.tallevo.trafficevaluate.ui.CGalleryActivity;

public final class GalleryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final CGalleryActivity activity;
	
	public GalleryLayoutListener(CGalleryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onGlobalLayout()
	{
		CGalleryActivity.setGridWidth(activity, CGalleryActivity.getGridView(activity).getMeasuredWidth());
		CGalleryActivity.setGridHeight(activity, CGalleryActivity.getGridView(activity).getMeasuredHeight());
		
		CGalleryActivity.updateLayout(activity);
	}	
}
