/*
 * Shows no-parking positions. onCreate hides the title bar, sets the header and back button, shows
 * a progress dialog and runs NoParkingCheckTask on a new thread. NoParkingHandler is built with
 * this activity and can reach the dialog through getProgressDialog. Only the back image closes the
 * screen.
 */
package com.tallevo.trafficevaluate.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;

import unnamed.NoParkingCheckTask;
import unnamed.NoParkingHandler;

/**
 * Silences the lint warning about Handler subclasses that may hold an activity reference, such as
 * the handler field below.
 */
@SuppressLint("HandlerLeak")
public class CNoParkingActivity extends CBaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private ListView listView;
	private ProgressDialog progressDialog;
	
	Runnable loadTask = new NoParkingCheckTask(this);

	/**
	 * Public, unlike the handlers on the gallery and media-list screens, so other classes can read
	 * it directly without a static getter.
	 */
	public Handler handler = new NoParkingHandler(this);

	public static ProgressDialog getProgressDialog(CNoParkingActivity activity) {
		return activity.progressDialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		/** Hide the title bar */

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_no_parking);

		titleView = (TextView) findViewById(R.id.textview_header_title);
		backButton = (ImageView) findViewById(R.id.imageview_back);
		listView = (ListView) findViewById(R.id.listview_no_parking_positions);

		backButton.setOnClickListener(CNoParkingActivity.this);

		titleView.setText(R.string.noparking_title);

		// 进度条的提示
		progressDialog = new ProgressDialog(CNoParkingActivity.this);
		// The title is given as a resource id directly, while the message is resolved through
		// getString; both forms show the resource's text.
		progressDialog.setTitle(R.string.media_dialogtitle);
		progressDialog.setMessage(getString(R.string.media_dialogmessage));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.onStart();

		// 资源加载线程
		new Thread(loadTask).start();

		progressDialog.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imageview_back:
			finish();
			break;
		}
	}

}
