package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CPictureListAdapter;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.ui.CMediaListActivity;

import java.util.ArrayList;

/**
 * @desccription 处理照片信息
 * @fileName PictureInfoHandler.java
 */
public final class PictureInfoHandler extends Handler {
	final CMediaListActivity activity; // 相机媒体列表加载界面

	public PictureInfoHandler(CMediaListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cancelled before the switch, so the dialog closes whatever the result code.
		CMediaListActivity.getProgressDialog(activity).cancel();
		switch (msg.what) {
		case 0:
			if (null != CMediaListActivity.getPictures(activity)) {
				// The group, per-camera and item lists are replaced on every message.
				CMediaListActivity.setSelectedNames(activity, new ArrayList<>());
				CMediaListActivity.setMixedItems(activity, new ArrayList<>());
				CMediaListActivity.setCachedPictures(activity, new ArrayList<>());
				CMediaListActivity.setCachedPicturesByDate(activity, new ArrayList<>());
				CMediaListActivity.setCachedPicturesByPlace(activity, new ArrayList<>());
				CMediaListActivity.setCachedPicturesByType(activity, new ArrayList<>());
				CMediaListActivity.setCachedPicturesByStatus(activity, new ArrayList<>());
				// Group names go in the fixed order one to five, which is also the order the
				// sections are appended below.
				CMediaListActivity.getSelectedNames(activity).add(
						activity.getResources().getString(R.string.media_zhongshan_district));
				CMediaListActivity.getSelectedNames(activity).add(
						activity.getResources().getString(R.string.media_xigang_district));
				CMediaListActivity.getSelectedNames(activity).add(
						activity.getResources().getString(R.string.media_shahekou_district));
				CMediaListActivity.getSelectedNames(activity)
						.add(activity.getResources().getString(R.string.media_ganjingzi_district));
				CMediaListActivity.getSelectedNames(activity)
						.add(activity.getResources()
								.getString(R.string.media_other_district));
				for (int i = 0; i < CMediaListActivity.getPictures(activity).size(); i++) {
					// Only the first character of the camera name picks the group. Names starting
					// "1" to "4" go to their own lists; anything else, including other digits,
					// falls into camera five. An empty name throws
					// StringIndexOutOfBoundsException.
					String strCamera = ((CPicture) CMediaListActivity.getPictures(activity).get(i))
							.getCameraName().substring(0, 1);
					if (strCamera.equals("1")) {
						CMediaListActivity.getCachedPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (strCamera.equals("2")) {
						CMediaListActivity.getCachedPicturesByDate(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (strCamera.equals("3")) {
						CMediaListActivity.getCachedPicturesByPlace(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (strCamera.equals("4")) {
						CMediaListActivity.getCachedPicturesByType(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else {
						CMediaListActivity.getCachedPicturesByStatus(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					}
				}
				// Each camera with pictures adds its header string, then its pictures, so the item
				// list mixes String and CPicture entries. Cameras with no pictures get no header.
				// Example: two camera-1 pictures and one camera-3 picture give [header1, p, p,
				// header3, p].
				if (CMediaListActivity.getCachedPictures(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_zhongshan_district));
					for (int i = 0; i < CMediaListActivity.getCachedPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getCachedPictures(activity).get(i));
					}
				}
				if (CMediaListActivity.getCachedPicturesByDate(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_xigang_district));
					for (int i = 0; i < CMediaListActivity.getCachedPicturesByDate(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getCachedPicturesByDate(activity).get(i));
					}
				}
				if (CMediaListActivity.getCachedPicturesByPlace(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_shahekou_district));
					for (int i = 0; i < CMediaListActivity.getCachedPicturesByPlace(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getCachedPicturesByPlace(activity).get(i));
					}
				}
				if (CMediaListActivity.getCachedPicturesByType(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_ganjingzi_district));
					for (int i = 0; i < CMediaListActivity.getCachedPicturesByType(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getCachedPicturesByType(activity).get(i));
					}
				}
				if (CMediaListActivity.getCachedPicturesByStatus(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_other_district));
					for (int i = 0; i < CMediaListActivity.getCachedPicturesByStatus(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getCachedPicturesByStatus(activity).get(i));
					}
				}
				// The adapter receives all five group names, even for cameras that contributed no
				// items.
				CMediaListActivity.setAdapter(activity, new CPictureListAdapter(
						CMediaListActivity.getSelectedNames(activity), CMediaListActivity
								.getMixedItems(activity), activity));
				CMediaListActivity.getListView(activity).setAdapter(
						CMediaListActivity.getAdapter(activity));
			} else {
				// Reached only if the list is null by the time code 0 is handled.
				Toast.makeText(activity, activity.getString(R.string.load_pictures_failed),
						Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 1:
			Toast.makeText(activity, activity.getString(R.string.load_pictures_failed),
					Toast.LENGTH_SHORT)
					.show();
			activity.finish();
			break;
		}
	}
}
