/*
 * Dialog button handler that only dismisses the dialog, so the selected offline map is kept and no
 * map list is refreshed.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.COfflineMapActivity;

/**
 * @desccription 取消删除按钮
 * @fileName OfflineMapCancelListener.java
 */
public final class OfflineMapCancelListener implements DialogInterface.OnClickListener {
	final COfflineMapActivity activity; // 离线地图界面

	public OfflineMapCancelListener(COfflineMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
