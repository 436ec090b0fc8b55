/*
 * Consumes ParkingFetchTask results on the parking list screen: what 1 closes the progress dialog
 * and shows the list from obj, while what 2 (no data) and 3 (request error) only close the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.ui.CParkingActivity;

import java.util.List;

/**
 * @desccription 更新停车场列表
 * @fileName ParkingFetchHandler.java
 */
public final class ParkingFetchHandler extends Handler {
	final CParkingActivity activity; // 停车场导航列表界面

	public ParkingFetchHandler(CParkingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			CParkingActivity.getProgressDialog(activity).dismiss();
			// obj is the ArrayList<CParking> built by ParkingFetchTask; this cast is unchecked.
			CParkingActivity.showParkingList(activity, (List<CParking>) msg.obj);
			break;
		case 2:
		case 3:
			CParkingActivity.getProgressDialog(activity).dismiss();
			break;
		}

	}
}
