package unnamed;

import android.database.Cursor;

import com.tallevo.trafficevaluate.bean.CPunishCar;
import com.tallevo.trafficevaluate.ui.CQueryPunishActivity;

import java.util.ArrayList;

/**
 * Reads every stored car, then posts 1 with the cars, or posts 2 when the cursor is
 * null or empty.
 */
public final class PunishLoadThread extends Thread {
	final CQueryPunishActivity activity;

	public PunishLoadThread(CQueryPunishActivity cQueryPunishActivity) {
		this.activity = cQueryPunishActivity;
	}

	@Override
	public final void run() {
		super.run();
		Cursor cursor = CQueryPunishActivity.getDatabaseHelper(activity).query("select * from traPunishCar ", null);
		// The count check is required because the do-while reads the first row before testing for
		// more.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// the rows go to the list on the UI thread (PunishHandler), where the list view reads it
			ArrayList<CPunishCar> cars = new ArrayList<CPunishCar>();
			do {
				CPunishCar car = new CPunishCar();
				car.setLicenseNumber(cursor.getString(cursor.getColumnIndex("number")));
				car.setType(cursor.getString(cursor.getColumnIndex("type")));
				car.setId(cursor.getString(cursor.getColumnIndex("id")));
				car.setRemarked(cursor.getString(cursor.getColumnIndex("remarked")));
				cars.add(car);
			} while (cursor.moveToNext());
			cursor.close();
			CQueryPunishActivity.getHandler(activity).obtainMessage(1, cars).sendToTarget();
		} else {
			if (cursor != null)
				cursor.close();
			CQueryPunishActivity.getHandler(activity).sendEmptyMessage(2);
		}
	}
}
