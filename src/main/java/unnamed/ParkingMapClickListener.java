package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CParkingDetailActivity;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;

/**
 * @desccription 停车场地图导航界面点击事件的监听器
 * @fileName ParkingMapClickListener.java
 */
public final class ParkingMapClickListener implements View.OnClickListener {
	final CParkingMapActivity activity; // 停车场地图导航界面

	public ParkingMapClickListener(CParkingMapActivity activity) {
		this.activity = activity;
	}

	/**
	 * Zoom buttons refresh the map before the after-zoom call. The detail button needs a selected
	 * parking, or getSelectedElement(...).getName() throws. It passes the name and record number
	 * under "name" and "id", not a whole bean.
	 */
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.map_left:
			// 放大地图
			CParkingMapActivity.getMapController(activity).zoomIn();
			// 刷新地图
			CParkingMapActivity.getMapView(activity).refresh();
			CParkingMapActivity.refreshOverlays(activity);
			break;
		case R.id.map_right:
			// 缩小地图
			CParkingMapActivity.getMapController(activity).zoomOut();
			// 刷新地图
			CParkingMapActivity.getMapView(activity).refresh();
			CParkingMapActivity.clearOverlays(activity);
			break;
		case R.id.detail_link:
			Intent intent = new Intent();
			intent.setClass(activity, CParkingDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", CParkingMapActivity.getSelectedElement(activity)
					.getName());
			bundle.putString("id", CParkingMapActivity.getSelectedElement(activity)
					.getParkRecordNo());
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		}

	}
}
