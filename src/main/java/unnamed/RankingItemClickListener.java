/*
 * Item-click listener for the ranking list; onItemClick performs no action and does not use the
 * stored activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tallevo.trafficevaluate.ui.CRankingActivity;

public final class RankingItemClickListener implements AdapterView.OnItemClickListener
{
	final CRankingActivity activity;
	
	public RankingItemClickListener(CRankingActivity activity)
	{
		this.activity = activity;
	}
		
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{		
			
	}
}
