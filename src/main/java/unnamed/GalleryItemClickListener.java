/*
 * Item-click handler that records the tapped row's adapter position as the gallery's selected
 * position. It ignores the clicked view and the row id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tallevo.trafficevaluate.ui.CGalleryActivity;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final CGalleryActivity activity;
	
	public GalleryItemClickListener(CGalleryActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position is the 0-based adapter index.
		CGalleryActivity.setSelectedPosition(activity, position);
	}	
}
