/*
 * Keeps the guide's indicator dots in step with the ViewPager. When a page is selected, its dot
 * gets the white icon and every other dot gets the gray one. The scroll callbacks are empty.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CGuideActivity;

public final class GuidePageChangeListener implements OnPageChangeListener
{
	final CGuideActivity activity;
	
	public GuidePageChangeListener(CGuideActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state)
	{		
		
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{		
		
	}

	@Override
	public final void onPageSelected(int position)
	{
		// Expects one dot per page, because a selected position beyond the dots array throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < CGuideActivity.getDots(activity).length; i++)
        {
            CGuideActivity.getDots(activity)[position].setImageResource(R.drawable.icon_dot_white);
            if (position != i)
            {
                CGuideActivity.getDots(activity)[i].setImageResource(R.drawable.icon_dot_gray);
            }
        }
	}	
}
