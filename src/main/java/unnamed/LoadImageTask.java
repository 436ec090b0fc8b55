/*
 * Downloads the whole image into memory on the background thread. It decodes once for the bounds
 * only, then again with a power-of-two sample size. On the UI thread it caches and shows the
 * result. startTask() runs whether or not the download worked, so the utility's next job always
 * starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tallevo.trafficevaluate.utils.AsynLoadImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一张图片（不超过 width x height），放入缓存并显示，然后让 AsynLoadImageUtils 开始下一个任务
 */
public final class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
	final AsynLoadImageUtils utils;
	private final String url;
	private final ImageView imageView;
	private final ProgressBar progressBar;
	private final int height;
	private final int width;

	public LoadImageTask(AsynLoadImageUtils utils, String url, ImageView imageView,
			ProgressBar progressBar, int height, int width) {
		this.utils = utils;
		this.url = url;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.height = height;
		this.width = width;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			in.close();
			byte[] data = out.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = 1;
			// Doubles the sample size while halving again would still reach the target, e.g.
			// 2000x1000 for 400x300 stops at 4 and decodes to 500x250. A width or height of 0 or
			// less keeps full size.
			while (width > 0 && height > 0 && (options.outWidth / (options.inSampleSize * 2) >= width
					|| options.outHeight / (options.inSampleSize * 2) >= height))
				options.inSampleSize *= 2;
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// On failure nothing is cached and the progress bar stays visible.
		if (bitmap != null) {
			utils.putBitmap(url, bitmap);
			imageView.setImageBitmap(bitmap);
			progressBar.setVisibility(View.GONE);
		}
		utils.startTask();
	}
}
