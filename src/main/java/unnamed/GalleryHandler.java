/*
 * UI-thread handler for gallery loading results. Code 1 appends the List<CGallery> in obj to the
 * activity, code 2 finishes the activity, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.bean.CGallery;
import com.tallevo.trafficevaluate.ui.CGalleryActivity;

import java.util.List;

public final class GalleryHandler extends Handler
{
	final CGalleryActivity activity;
	
	public GalleryHandler(CGalleryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch(msg.what)
		{
		case 1:
			// The cast is unchecked, so a sender using code 1 must put a List of CGallery in obj.
			CGalleryActivity.appendGalleries(activity, (List<CGallery>)msg.obj);
			break;
			
		case 2:
			activity.finish();
			break;
		}	
	}	
}
