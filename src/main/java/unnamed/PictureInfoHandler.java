/*
 * Builds the media list screen from the pictures that PictureInfoLoadTask loaded. On what 0 with a
 * non-null picture list, it resets the activity's lists and fills five district names. It then
 * sorts each CPicture into one of five district lists by its camera name, flattens them into one
 * list of headers and pictures, and installs a new CPictureListAdapter on the list view. what 0
 * with null pictures only shows a failure toast, and what 1 shows the toast and closes the screen.
 * Because it sets the list view's adapter, it has to run on the UI thread.
 */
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
		// Cancelled before the switch, so every outcome, including unhandled what values, ends the
		// loading dialog.
		CMediaListActivity.getProgressDialog(activity).cancel();
		switch (msg.what) {
		case 0:
			// Reads the same pictures field that PictureInfoLoadTask set; an empty list passes
			// this check and yields an adapter with no rows.
			if (null != CMediaListActivity.getPictures(activity)) {
				// The district name, per-district and item lists are replaced on every message.
				CMediaListActivity.setDistrictNames(activity, new ArrayList<>());
				CMediaListActivity.setMixedItems(activity, new ArrayList<>());
				CMediaListActivity.setZhongshanPictures(activity, new ArrayList<>());
				CMediaListActivity.setXigangPictures(activity, new ArrayList<>());
				CMediaListActivity.setShahekouPictures(activity, new ArrayList<>());
				CMediaListActivity.setGanjingziPictures(activity, new ArrayList<>());
				CMediaListActivity.setOtherDistrictPictures(activity, new ArrayList<>());
				// The five names are added in the same order as the header blocks below: the
				// districts for prefixes 1 to 4, then the other districts.
				CMediaListActivity.getDistrictNames(activity).add(
						activity.getResources().getString(R.string.media_zhongshan_district));
				CMediaListActivity.getDistrictNames(activity).add(
						activity.getResources().getString(R.string.media_xigang_district));
				CMediaListActivity.getDistrictNames(activity).add(
						activity.getResources().getString(R.string.media_shahekou_district));
				CMediaListActivity.getDistrictNames(activity)
						.add(activity.getResources().getString(R.string.media_ganjingzi_district));
				CMediaListActivity.getDistrictNames(activity)
						.add(activity.getResources()
								.getString(R.string.media_other_district));
				// Each entry is cast to CPicture, and a null camera name throws
				// NullPointerException.
				for (int i = 0; i < CMediaListActivity.getPictures(activity).size(); i++) {
					// Only the first character of the camera name picks the district. Names starting
					// "1" to "4" go to their own lists; anything else, including other digits,
					// falls into the other districts. An empty name throws
					// StringIndexOutOfBoundsException.
					String cameraPrefix = ((CPicture) CMediaListActivity.getPictures(activity).get(i))
							.getCameraName().substring(0, 1);
					if (cameraPrefix.equals("1")) {
						CMediaListActivity.getZhongshanPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (cameraPrefix.equals("2")) {
						CMediaListActivity.getXigangPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (cameraPrefix.equals("3")) {
						CMediaListActivity.getShahekouPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else if (cameraPrefix.equals("4")) {
						CMediaListActivity.getGanjingziPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					} else {
						CMediaListActivity.getOtherDistrictPictures(activity).add(
								(CPicture) CMediaListActivity.getPictures(activity).get(i));
					}
				}
				// Each district with pictures adds its header string, then its pictures, so the item
				// list mixes String and CPicture entries. Districts with no pictures get no header.
				// Example: two district-1 pictures and one district-3 picture give [header1, p, p,
				// header3, p].
				if (CMediaListActivity.getZhongshanPictures(activity).size() != 0) {
					// Each header is the same resource string as the matching entry in the
					// district name list.
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_zhongshan_district));
					// The loop appends in index order, so pictures keep the order they had in the
					// loaded list within each district.
					for (int i = 0; i < CMediaListActivity.getZhongshanPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getZhongshanPictures(activity).get(i));
					}
				}
				if (CMediaListActivity.getXigangPictures(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_xigang_district));
					for (int i = 0; i < CMediaListActivity.getXigangPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getXigangPictures(activity).get(i));
					}
				}
				if (CMediaListActivity.getShahekouPictures(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_shahekou_district));
					for (int i = 0; i < CMediaListActivity.getShahekouPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getShahekouPictures(activity).get(i));
					}
				}
				if (CMediaListActivity.getGanjingziPictures(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_ganjingzi_district));
					for (int i = 0; i < CMediaListActivity.getGanjingziPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getGanjingziPictures(activity).get(i));
					}
				}
				// This block comes last, so other-district pictures always follow the numbered
				// districts.
				if (CMediaListActivity.getOtherDistrictPictures(activity).size() != 0) {
					CMediaListActivity.getMixedItems(activity)
							.add(activity.getResources().getString(
									R.string.media_other_district));
					for (int i = 0; i < CMediaListActivity.getOtherDistrictPictures(activity).size(); i++) {
						CMediaListActivity.getMixedItems(activity).add(
								CMediaListActivity.getOtherDistrictPictures(activity).get(i));
					}
				}
				// The adapter is built from the fresh name and mixed lists, stored in the
				// activity, then read back for the list view, so the stored adapter is the one
				// shown.
				CMediaListActivity.setAdapter(activity, new CPictureListAdapter(
						CMediaListActivity.getDistrictNames(activity), CMediaListActivity
								.getMixedItems(activity), activity));
				CMediaListActivity.getListView(activity).setAdapter(
						CMediaListActivity.getAdapter(activity));
			} else {
				// Same failure toast as what 1, but the screen stays open.
				Toast.makeText(activity, activity.getString(R.string.load_pictures_failed),
						Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 1:
			Toast.makeText(activity, activity.getString(R.string.load_pictures_failed),
					Toast.LENGTH_SHORT)
					.show();
			// Unlike the null-pictures case under what 0, this failure also closes the screen.
			activity.finish();
			break;
		}
	}
}
