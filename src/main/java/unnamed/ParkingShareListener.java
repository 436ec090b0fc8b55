/*
 * Share callback for the parking detail screen; its success, failure and cancel handlers all do
 * nothing. Only the two-argument constructor is public, and it ignores its byte argument and
 * delegates to the private one that stores the activity.
 */
package unnamed;

import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.tallevo.trafficevaluate.ui.CParkingDetailActivity;

/**
 * @desccription 分享结果监听器
 * @fileName ParkingShareListener.java
 */
public final class ParkingShareListener implements FrontiaSocialShareListener {
	final CParkingDetailActivity activity; // 停车场详细信息界面

	public final void onSuccess() {
	}

	public final void onFailure(int errCode, String errMsg) {
	}

	public final void onCancel() {
	}

	/**
	 * @fileName ParkingShareListener.java
	 * @param activity
	 *            停车场详细信息界面
	 */
	private ParkingShareListener(CParkingDetailActivity activity) {
		this.activity = activity;
	}

	public ParkingShareListener(CParkingDetailActivity activity,
			byte marker) {
		this(activity);
	}
}
