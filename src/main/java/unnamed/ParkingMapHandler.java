/*
 * Applies background results to the parking map screen. what 1 redraws the overlays, what 2 closes
 * the progress dialog and continues once data has loaded, what 3 closes it and reports a network
 * error, and what 100 reports the error without touching the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.ui.CParkingMapActivity;

/**
 * @desccription 停车场地图导航界面异步消息处理
 * @fileName ParkingMapHandler.java
 */
public final class ParkingMapHandler extends Handler {
	final CParkingMapActivity activity; // 停车场地图导航界面

	public ParkingMapHandler(CParkingMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// 更新地图覆盖物
			if (null != CParkingMapActivity.getParkingOverlay(activity)) {
				// Clearing first and then re-adding the location overlay and the parking overlay
				// leaves exactly these two on the map, in this order.
				CParkingMapActivity.getMapView(activity).getOverlays().clear();
				CParkingMapActivity.getMapView(activity).getOverlays()
						.add(CParkingMapActivity.getLocationOverlay(activity));
				CParkingMapActivity.getMapView(activity).getOverlays()
						.add(CParkingMapActivity.getParkingOverlay(activity));
				CParkingMapActivity.getMapView(activity).refresh();
				CParkingMapActivity.updateSelectedView(activity);
			}
			break;
		case 2:
			if (CParkingMapActivity.getProgressDialog(activity) != null) {
				CParkingMapActivity.getProgressDialog(activity).dismiss();
				// Clearing the stored dialog after dismissing it means a later 2 or 3 message
				// fails the null check and does not dismiss it again.
				CParkingMapActivity.clearProgressDialog(activity);
			}
			CParkingMapActivity.onParkingDataLoaded(activity);
			break;
		case 3:
			if (CParkingMapActivity.getProgressDialog(activity) != null) {
				CParkingMapActivity.getProgressDialog(activity).dismiss();
				CParkingMapActivity.clearProgressDialog(activity);
			}
			CParkingMapActivity.showNetworkError(activity);
			break;
		case 100:
			CParkingMapActivity.showNetworkError(activity);
			break;
		}

	}
}
