package unnamed;

import android.util.DisplayMetrics;

import com.baidu.mapapi.map.MKMapStatus;
import com.baidu.mapapi.map.MKMapStatusChangeListener;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;

/**
 * @desccription 改变地图显示状态的监听器
 * @fileName ParkingMapStatusListener.java
 */
public final class ParkingMapStatusListener implements
		MKMapStatusChangeListener {
	final CParkingMapActivity activity; // 停车场地图导航界面

	public ParkingMapStatusListener(CParkingMapActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only acts when the map is rotated or tilted; the casts drop fractions, so 0.5 degrees counts
	 * as 0. Margin is 30 dp in pixels; at density 2.0 that is 60 px. The top margin adds the height
	 * of the info panel over the map top, for example 60 + 96 = 156 px.
	 */
	public void onMapStatusChange(MKMapStatus status) {
		int rotate = (int) status.rotate;
		int overlook = (int) status.overlooking;
		if (rotate != 0 || overlook != 0) {
			int height = CParkingMapActivity.getInfoPanel(activity).getHeight();
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			float density = dm.density;
			int margin = (int) (30 * density);
			CParkingMapActivity.getMapController(activity).setCompassMargin(margin,
					margin + height);
		}
	}
}
