/*
 * ViewPager adapter over the guide activity's prebuilt page views. instantiateItem adds the view
 * at a position to the pager and returns that same view as its key, and destroyItem removes it, so
 * isViewFromObject can match by identity. While adding page 2 or 3, it wires the start button, if
 * found, to the activity's click listener. No adapter state is saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CGuideActivity;

public final class GuidePagerAdapter extends PagerAdapter
{
	final CGuideActivity activity;
	
	public GuidePagerAdapter(CGuideActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView(CGuideActivity.getPages(activity).get(position));
	}

	@Override
	public final void finishUpdate(View container)
	{		
		
	}

	@Override
	public final int getCount()
	{
		// The page list's size is read live on each call, so the count follows that list.
		return CGuideActivity.getPages(activity).size();
	}
	
	@Override
    public final int getItemPosition(Object object)
    {          
       // The base implementation reports POSITION_UNCHANGED, so notifyDataSetChanged keeps
       // existing pages in place.
       return super.getItemPosition(object);  
    } 

	@Override
	public final Object instantiateItem(View container, int position)
	{		
		((ViewPager) container).addView(CGuideActivity.getPages(activity).get(position));
		
		View startButton = null;
        if (position == 2)
        {        	
            // findViewById on the container searches every attached page, not only the one just
            // added.
            startButton = container.findViewById(R.id.guide_startup_start_button);
            if (startButton != null)
            {
                startButton.setOnClickListener(CGuideActivity.getClickListener(activity));
            }
        }

        // For position 3 the button is always still null here, so the lookup runs for that page.
        if (startButton == null)
        {        	
            if (position == 3)
            {
                startButton = container.findViewById(R.id.guide_startup_start_button);
                if (startButton != null)
                {
                    startButton.setOnClickListener(CGuideActivity.getClickListener(activity));
                }
            }
        }
                        
        // Returning the page view itself lets isViewFromObject compare with ==.
        return CGuideActivity.getPages(activity).get(position);		
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader)
	{		
		
	}

	@Override
	public final Parcelable saveState()
	{
		// Null means the pager keeps no adapter state across recreation.
		return null;
	}

	@Override
	public final void startUpdate(View container)
	{		
		
	}		
}
