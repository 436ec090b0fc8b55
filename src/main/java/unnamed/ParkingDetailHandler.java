/*
 * Applies results to the parking detail screen: what 1 stores the CParking carried in obj and
 * shows it, what 2 toasts a load error and closes the screen, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.ui.CParkingDetailActivity;

/**
 * @desccription 更新停车场详细信息界面
 * @fileName ParkingDetailHandler.java
 */
public final class ParkingDetailHandler extends Handler {
	final CParkingDetailActivity activity; // 停车场详细信息界面

	public ParkingDetailHandler(CParkingDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			CParkingDetailActivity.setParking(activity, (CParking) msg.obj);
			CParkingDetailActivity.showParkingDetail(activity);
			break;
		case 2:
			CParkingDetailActivity.showToast(activity, "加载数据时发生异常");
			// After finish, control falls into default, which only breaks.
			activity.finish();
		default:
			break;
		}

	}
}
