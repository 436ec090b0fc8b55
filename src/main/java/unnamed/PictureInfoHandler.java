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
			if (null != CMediaListActivity.getPictureList(activity)) {
				// The group and per-camera lists are replaced on every message. The item list is
				// only appended to.
				CMediaListActivity.setGroupNames(activity, new ArrayList<>());
				CMediaListActivity.setCameraOneList(activity, new ArrayList<>());
				CMediaListActivity.setCameraTwoList(activity, new ArrayList<>());
				CMediaListActivity.setCameraThreeList(activity, new ArrayList<>());
				CMediaListActivity.setCameraFourList(activity, new ArrayList<>());
				CMediaListActivity.setCameraFiveList(activity, new ArrayList<>());
				// Group names go in the fixed order one to five, which is also the order the
				// sections are appended below.
				CMediaListActivity.getGroupNames(activity).add(
						activity.getResources().getString(R.string.camera_one));
				CMediaListActivity.getGroupNames(activity).add(
						activity.getResources().getString(R.string.camera_two));
				CMediaListActivity.getGroupNames(activity).add(
						activity.getResources().getString(R.string.camera_three));
				CMediaListActivity.getGroupNames(activity)
						.add(activity.getResources().getString(R.string.camera_four));
				CMediaListActivity.getGroupNames(activity)
						.add(activity.getResources()
								.getString(R.string.camera_five));
				for (int i = 0; i < CMediaListActivity.getPictureList(activity).size(); i++) {
					// Only the first character of the camera name picks the group. Names starting
					// "1" to "4" go to their own lists; anything else, including other digits,
					// falls into camera five. An empty name throws
					// StringIndexOutOfBoundsException.
					String strCamera = ((CPicture) CMediaListActivity.getPictureList(activity).get(i))
							.getCameraName().substring(0, 1);
					if (strCamera.equals("1")) {
						CMediaListActivity.getCameraOneList(activity).add(
								(CPicture) CMediaListActivity.getPictureList(activity).get(i));
					} else if (strCamera.equals("2")) {
						CMediaListActivity.getCameraTwoList(activity).add(
								(CPicture) CMediaListActivity.getPictureList(activity).get(i));
					} else if (strCamera.equals("3")) {
						CMediaListActivity.getCameraThreeList(activity).add(
								(CPicture) CMediaListActivity.getPictureList(activity).get(i));
					} else if (strCamera.equals("4")) {
						CMediaListActivity.getCameraFourList(activity).add(
								(CPicture) CMediaListActivity.getPictureList(activity).get(i));
					} else {
						CMediaListActivity.getCameraFiveList(activity).add(
								(CPicture) CMediaListActivity.getPictureList(activity).get(i));
					}
				}
				// Each camera with pictures adds its header string, then its pictures, so the item
				// list mixes String and CPicture entries. Cameras with no pictures get no header.
				// Example: two camera-1 pictures and one camera-3 picture give [header1, p, p,
				// header3, p].
				if (CMediaListActivity.getCameraOneList(activity).size() != 0) {
					CMediaListActivity.getItemList(activity)
							.add(activity.getResources().getString(
									R.string.camera_one));
					for (int i = 0; i < CMediaListActivity.getCameraOneList(activity).size(); i++) {
						CMediaListActivity.getItemList(activity).add(
								CMediaListActivity.getCameraOneList(activity).get(i));
					}
				}
				if (CMediaListActivity.getCameraTwoList(activity).size() != 0) {
					CMediaListActivity.getItemList(activity)
							.add(activity.getResources().getString(
									R.string.camera_two));
					for (int i = 0; i < CMediaListActivity.getCameraTwoList(activity).size(); i++) {
						CMediaListActivity.getItemList(activity).add(
								CMediaListActivity.getCameraTwoList(activity).get(i));
					}
				}
				if (CMediaListActivity.getCameraThreeList(activity).size() != 0) {
					CMediaListActivity.getItemList(activity)
							.add(activity.getResources().getString(
									R.string.camera_three));
					for (int i = 0; i < CMediaListActivity.getCameraThreeList(activity).size(); i++) {
						CMediaListActivity.getItemList(activity).add(
								CMediaListActivity.getCameraThreeList(activity).get(i));
					}
				}
				if (CMediaListActivity.getCameraFourList(activity).size() != 0) {
					CMediaListActivity.getItemList(activity)
							.add(activity.getResources().getString(
									R.string.camera_four));
					for (int i = 0; i < CMediaListActivity.getCameraFourList(activity).size(); i++) {
						CMediaListActivity.getItemList(activity).add(
								CMediaListActivity.getCameraFourList(activity).get(i));
					}
				}
				if (CMediaListActivity.getCameraFiveList(activity).size() != 0) {
					CMediaListActivity.getItemList(activity)
							.add(activity.getResources().getString(
									R.string.camera_five));
					for (int i = 0; i < CMediaListActivity.getCameraFiveList(activity).size(); i++) {
						CMediaListActivity.getItemList(activity).add(
								CMediaListActivity.getCameraFiveList(activity).get(i));
					}
				}
				// The adapter receives all five group names, even for cameras that contributed no
				// items.
				CMediaListActivity.setPictureAdapter(activity, new CPictureListAdapter(
						CMediaListActivity.getGroupNames(activity), CMediaListActivity
								.getItemList(activity), activity));
				CMediaListActivity.getListView(activity).setAdapter(
						CMediaListActivity.getPictureAdapter(activity));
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
