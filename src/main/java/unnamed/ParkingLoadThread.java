/*
 * Background loader for the parking map. It first runs TrafficParkVersionTask on this same thread,
 * so the query afterwards reads the table as that task left it. It then reads every row of the
 * parking table into CParkingElement objects and appends them to the activity's element list.
 * Finally it posts 2 to the activity's handler, or 3 when the query returns no cursor.
 */
package unnamed;

import android.database.Cursor;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.task.TrafficParkVersionTask;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;

public final class ParkingLoadThread extends Thread {
	final CParkingMapActivity activity;

	public ParkingLoadThread(CParkingMapActivity cParkingMapActivity) {
		this.activity = cParkingMapActivity;
	}

	@Override
	public final void run() {
		// This thread was built without a Runnable, so Thread.run does nothing here.
		super.run();
		// 先同步停车场数据（版本有更新时才下载）
		new TrafficParkVersionTask(activity).run();
		Cursor cursor = CParkingMapActivity.getDatabaseHelper(activity).query("select * from parking", null);
		if (cursor != null) {
			// On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
			// and 2 is still posted with nothing added.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				CParkingElement element = new CParkingElement();
				element.setParkRecordNo(cursor.getString(cursor.getColumnIndex("parkRecordNo")));
				element.setName(cursor.getString(cursor.getColumnIndex("name")));
				element.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
				element.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
				element.setAllNumber(cursor.getString(cursor.getColumnIndex("allNumber")));
				// Coordinates are stored as text and turned into integer microdegrees, e.g.
				// latitude "39.5" gives 39.5 × 1E6 = 39500000. A missing or non-numeric value
				// makes Double.valueOf throw, which ends the thread before any message is posted.
				element.setGeoPoint(new GeoPoint((int) (Double.valueOf(element.getLatitude()) * 1E6), (int) (Double.valueOf(element.getLongitude()) * 1E6)));
				CParkingMapActivity.getParkingElements(activity).add(element);
				cursor.moveToNext();
			}
			cursor.close();
			CParkingMapActivity.getHandler(activity).sendEmptyMessage(2);
		} else
			CParkingMapActivity.getHandler(activity).sendEmptyMessage(3);
	}
}
