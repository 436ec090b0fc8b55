/*
 * Keeps the parking map's visible set in step with the map. While the activity reports itself
 * running, it polls the search listener every 100 ms. When the listener reports a position change,
 * it keeps only the loaded parking elements under 300 m from the map centre and puts them into the
 * activity's parking list. It then builds a fresh overlay on that list and posts 1 to the
 * activity's handler. setSearchListener must be called before start, because run dereferences the
 * listener on its first pass.
 */
package unnamed;

import android.os.SystemClock;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.logic.COverlay;
import com.tallevo.trafficevaluate.logic.CParkingOverlay;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;
import com.tallevo.trafficevaluate.utils.ChangeParkingSearchListener;

import java.util.ArrayList;

public final class ParkingRefreshThread extends Thread {
	final CParkingMapActivity activity;
	private ChangeParkingSearchListener searchListener;

	private ParkingRefreshThread(CParkingMapActivity cParkingMapActivity) {
		super();
		this.activity = cParkingMapActivity;
	}

	public ParkingRefreshThread(CParkingMapActivity cParkingMapActivity, byte unused) {
		this(cParkingMapActivity);
	}

	public final void setSearchListener(ChangeParkingSearchListener listener) {
		searchListener = listener;
	}

	@Override
	public final void run() {
		super.run();
		// Loops for as long as the activity reports itself running, checking every 100 ms.
		while (CParkingMapActivity.isRunning(activity)) {
			SystemClock.sleep(100);
			if (searchListener.changePosition()) {
				// The centre is read once per change, so every element is measured against the
				// same point; e.g. an element 250 m away is kept, and one at exactly 300 m is not,
				// because the test is strict.
				GeoPoint center = CParkingMapActivity.getMapCenter(activity);
				ArrayList<CParkingElement> list = new ArrayList<CParkingElement>();
				System.currentTimeMillis();
				// 只保留距离地图中心300米以内的停车场
				for (CParkingElement element : (ArrayList<CParkingElement>) CParkingMapActivity.getParkingElements(activity))
					if (DistanceUtil.getDistance(center, element.getGeoPoint()) < 300.0)
						list.add(element);
				System.currentTimeMillis();
				// The activity's list object is kept and only its contents are replaced, so the
				// overlay built next reads this same list.
				CParkingMapActivity.getParkingList(activity).clear();
				CParkingMapActivity.getParkingList(activity).addAll(list);
				list.clear();
				CParkingMapActivity.setParkingOverlay(activity, new CParkingOverlay(activity.getResources().getDrawable(R.drawable.pin_parking), CParkingMapActivity.getMapView(activity), CParkingMapActivity.getParkingList(activity), activity.getApplication()));
				CParkingMapActivity.getParkingOverlay(activity).setCParkingOnTapListener(CParkingMapActivity.getTapListener(activity));
				// The tap listener is attached before the overlay is handed to COverlay, so taps
				// work from the moment it is installed.
				COverlay.setParkingOverlay(activity.getApplication(), CParkingMapActivity.getMapView(activity), CParkingMapActivity.getParkingList(activity), CParkingMapActivity.getParkingOverlay(activity));
				CParkingMapActivity.getHandler(activity).sendEmptyMessage(1);
			}
		}
	}
}
