/*
 * Opens the media viewer for a tapped picture and passes its picture URL, decoded with
 * CMd5.decryptBASE64, and its orientation as extras. When either field holds the text "null", the
 * viewer gets an empty URL or a default orientation string from resources instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.ui.CMediaActivity;
import com.tallevo.trafficevaluate.ui.CMediaListActivity;
import com.tallevo.trafficevaluate.utils.CMd5;

/**
 * @desccription 点击照片缩略图的监听器
 * @fileName PictureItemClickListener.java
 */
public final class PictureItemClickListener implements AdapterView.OnItemClickListener {
	final CMediaListActivity activity; // 相机媒体列表加载界面

	public PictureItemClickListener(CMediaListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		Intent intent = new Intent(activity.getApplicationContext(),
				CMediaActivity.class);
		// position indexes the mixed header-and-picture list, so it must point at a CPicture; a
		// header String there would fail the cast.
		if (!((CPicture) CMediaListActivity.getMixedItems(activity).get(position)).getPictureUrl()
				.equals("null")) {
			intent.putExtra(
					"pictureUrl",
					CMd5.decryptBASE64(((CPicture) CMediaListActivity.getMixedItems(activity).get(
							position)).getPictureUrl()));
		} else {
			intent.putExtra("pictureUrl", "");
		}
		// Only the literal text "null" triggers the default; an empty orientation is passed
		// through as it is.
		if (!((CPicture) CMediaListActivity.getMixedItems(activity).get(position)).getOrientation()
				.equals("null")) {
			intent.putExtra(
					"orientation",
					((CPicture) CMediaListActivity.getMixedItems(activity).get(position)).getOrientation());
		} else {
			intent.putExtra("orientation",
					activity.getResources().getString(R.string.media_fx));
		}
		activity.startActivity(intent);
	}
}
