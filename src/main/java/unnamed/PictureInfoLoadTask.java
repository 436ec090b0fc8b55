/*
 * Worker that loads picture records from the activity's database helper into the activity's
 * pictures field, then signals its handler: what 0 when the result is non-null, what 1 when it is
 * null.
 */
package unnamed;

import com.tallevo.trafficevaluate.ui.CMediaListActivity;

/**
 * @desccription 访问网络获取照片信息
 * @fileName PictureInfoLoadTask.java
 */
public final class PictureInfoLoadTask implements Runnable {
	final CMediaListActivity activity; // 相机媒体列表加载界面

	public PictureInfoLoadTask(CMediaListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		CMediaListActivity.setPictures(activity, CMediaListActivity.getDatabaseHelper(activity)
				.getCPictureInfo());
		if (null != CMediaListActivity.getPictures(activity)) {
			CMediaListActivity.getHandler(activity).sendEmptyMessage(0);
		} else {
			CMediaListActivity.getHandler(activity).sendEmptyMessage(1);
		}
	}
}
