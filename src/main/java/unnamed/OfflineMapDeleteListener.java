/*
 * Confirms deleting the selected city's offline map: it dismisses the dialog, removes that city
 * from the offline map store, reloads the local map list and redraws the view from it.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.COfflineMapActivity;

/**
 * @desccription 确定删除按钮
 * @fileName OfflineMapDeleteListener.java
 */
public final class OfflineMapDeleteListener implements DialogInterface.OnClickListener {
	final COfflineMapActivity activity; // 离线地图界面

	public OfflineMapDeleteListener(COfflineMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		COfflineMapActivity.getOfflineMap(activity).remove(COfflineMapActivity.getSelectedCityId(activity));
		// Must run after remove and before the view update, so the redraw uses a list without the
		// deleted city.
		COfflineMapActivity.refreshLocalMaps(activity);
		COfflineMapActivity.updateLocalMapView(activity, COfflineMapActivity.getLocalMaps(activity));
	}
}
