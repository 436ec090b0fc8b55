/*
 * Opens the parking detail screen for a tapped row. It takes the CParking from the list's adapter
 * at that position and passes it in the intent under "bean"; a null item opens nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.ui.CParkingActivity;
import com.tallevo.trafficevaluate.ui.CParkingDetailActivity;

/**
 * @desccription 点击列表项的监听器
 * @fileName ParkingItemClickListener.java
 */
public final class ParkingItemClickListener implements AdapterView.OnItemClickListener {
	final CParkingActivity activity; // 停车场导航列表界面

	public ParkingItemClickListener(CParkingActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row must hold a CParking, or this cast throws.
		CParking bean = (CParking) parent.getAdapter().getItem(position);
		if (null != bean) {
			Intent intent = new Intent(activity, CParkingDetailActivity.class);
			intent.putExtra("bean", bean);
			activity.startActivity(intent);
		}
	}
}
