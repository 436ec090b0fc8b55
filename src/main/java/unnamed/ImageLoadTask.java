/*
 * Downloads an image from a URL on the calling thread and decodes it with BitmapFactory. It
 * reports to the activity's image handler with what 0 and the bitmap, or what 1 when the URL is
 * malformed or any I/O fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.tallevo.trafficevaluate.ui.CMediaActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * @desccription 加载图片
 * @fileName ImageLoadTask.java
 */
public final class ImageLoadTask implements Runnable {
	final CMediaActivity activity; // 相机媒体显示界面
	private final String url;// 图片地址

	public ImageLoadTask(CMediaActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public final void run() {
		Message msg = new Message();
		URLConnection conn = null;
		InputStream is = null;
		Bitmap bmp = null;
		try {
			// 建立连接
			conn = new URL(url).openConnection();
			conn.connect();
			// 获取输入流
			is = conn.getInputStream();
			// 解析图片
			bmp = BitmapFactory.decodeStream(is);
			// 通知主线程加载成功
			msg.what = 0;
			msg.obj = bmp;
		} catch (MalformedURLException e) {
			msg.what = 1;
			e.printStackTrace();
		} catch (IOException e) {
			msg.what = 1;
			e.printStackTrace();
		} finally {
			// Sending from finally means the handler gets a message, and closes its dialog, on
			// success and on both caught failures; the stream is closed only after the send.
			CMediaActivity.getImageHandler(activity).sendMessage(msg);
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
