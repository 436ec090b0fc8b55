/*
 * Global-layout callback that copies the gallery view's measured width and height into the
 * activity and then starts loading. This ordering means loading uses real dimensions rather than
 * the zero sizes reported before measurement.
 */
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
		CGalleryActivity.setWidth(activity, CGalleryActivity.getGallery(activity).getMeasuredWidth());
		CGalleryActivity.setHeight(activity, CGalleryActivity.getGallery(activity).getMeasuredHeight());
		
		// Every layout pass while this listener is registered calls startLoading again.
		CGalleryActivity.startLoading(activity);
	}	
}
