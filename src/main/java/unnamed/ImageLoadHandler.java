/*
 * Receives ImageLoadTask results on the thread whose Looper it was built on. It closes the
 * progress dialog first, then shows the bitmap for what 0 or a network-error toast for what 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CMediaActivity;

/**
 * @desccription 处理照片加载情况
 * @fileName ImageLoadHandler.java
 */
public final class ImageLoadHandler extends Handler {
	final CMediaActivity activity; // 相机媒体显示界面

	public ImageLoadHandler(CMediaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog is cancelled before the switch, so it closes for any what value, including
		// ones neither case handles.
		CMediaActivity.getProgressDialog(activity).cancel();
		switch (msg.what) {
		case 0:
			// obj is null when BitmapFactory cannot decode the stream, and that clears the picture
			// view.
			Bitmap bmp = (Bitmap) msg.obj;
			CMediaActivity.getPictureView(activity).setImageBitmap(bmp);
			break;
		case 1:
			Toast.makeText(activity,
					activity.getString(R.string.media_netwrong), Toast.LENGTH_SHORT)
					.show();
			break;
		}

	}
}
