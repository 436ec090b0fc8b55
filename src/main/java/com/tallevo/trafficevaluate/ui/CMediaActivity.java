/*
 * Shows one picture along with its orientation text. onCreate reads the picture URL and
 * orientation from the intent, builds the ImageLoadHandler and a progress dialog, then starts an
 * ImageLoadTask on a new thread and shows the dialog. The task and handler receive this activity
 * and can reach its picture view, dialog and handler through the static getters. A click on the
 * back image, or on the home icon, closes the screen.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;

import unnamed.ImageLoadHandler;
import unnamed.ImageLoadTask;

/**
 * @des 显示图片
 * 
 */
public class CMediaActivity extends CBaseActivity implements View.OnClickListener {

	private final String TAG = CMediaActivity.class.getSimpleName();
	private TextView titleView;
	private TextView orientationView;
	private ImageView pictureView;
	private ImageLoadHandler imageHandler;
	private Intent intent;
	private ProgressDialog progressDialog;
	private String orientation;
	/**
	 * The "1" default is overwritten in onCreate by the pictureUrl extra, which is null if the
	 * caller did not supply it.
	 */
	private String pictureUrl = "1";

	public static ImageView getPictureView(CMediaActivity activity) {
		return activity.pictureView;
	}
	
	public static ProgressDialog getProgressDialog(
			CMediaActivity activity) {
		return activity.progressDialog;
	}
	
	public static ImageLoadHandler getImageHandler(
			CMediaActivity activity) {
		return activity.imageHandler;
	}
	

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_media);
		getSupportActionBar().setIcon(R.drawable.ic_title_home_default);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.custom_actionbar);
		findViewById(R.id.imageview_back).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.top_bg));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleView = (TextView) findViewById(R.id.textview_title);
		titleView.setText(R.string.media_title);
		
		orientationView = (TextView) super.findViewById(R.id.textview_orientation);
		pictureView = (ImageView) super.findViewById(R.id.imageview_media);
		
		// Created before the load thread starts, so getImageHandler returns non-null while loading runs.
		imageHandler = new ImageLoadHandler(CMediaActivity.this);
		
		intent = super.getIntent();
		orientation = intent.getStringExtra("orientation");
		pictureUrl = intent.getStringExtra("pictureUrl");
		
		orientationView.setText(orientation);
		
		//进度条的提示
		progressDialog = new ProgressDialog(CMediaActivity.this);
		progressDialog.setTitle(getString(R.string.progress_dialog_image_request_title));
		progressDialog.setMessage(getString(R.string.progress_dialog_image_request_message));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.onStart();
		// 参数是要加载数据的URl路径，利用了网络线程
		final String imageUrl = this.pictureUrl;
		Thread thread = new Thread(new ImageLoadTask(CMediaActivity.this,
				imageUrl));
		thread.start();
		// show() comes after start(), so the load can already be running when the dialog appears.
		progressDialog.show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// Finishes no matter which view was clicked; in onCreate only the back image is registered
		// with this listener.
		finish();
	}

}
