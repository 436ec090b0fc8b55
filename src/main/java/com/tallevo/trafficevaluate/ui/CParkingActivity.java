/*
 * Parking lot list. onCreate shows a progress dialog and starts ParkingFetchTask on a new thread.
 * That task and the activity's ParkingFetchHandler both get this activity, so they can reach the
 * dialog, the handler and showParkingList() through the static accessors.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CParkingListAdapter;
import com.tallevo.trafficevaluate.bean.CParking;

import java.util.List;

import unnamed.ParkingFetchHandler;
import unnamed.ParkingFetchTask;
import unnamed.ParkingItemClickListener;

/**
 * 停车场列表
 */
public class CParkingActivity extends CBaseActivity {

	private ProgressDialog progressDialog;
	private ListView parkingListView;
	/**
	 * Created during field initialisation, so it belongs to the thread that creates the activity.
	 */
	private Handler handler = new ParkingFetchHandler(this);

	public static ProgressDialog getProgressDialog(CParkingActivity activity) {
		return activity.progressDialog;
	}

	public static Handler getHandler(CParkingActivity activity) {
		return activity.handler;
	}

	public static void showParkingList(CParkingActivity activity, List<CParking> list) {
		// Must run on the UI thread because it touches views. The row click listener is only set
		// once a list has arrived.
		activity.parkingListView.setAdapter(new CParkingListAdapter(list, activity));
		activity.parkingListView.setOnItemClickListener(new ParkingItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking);
		setTitle(R.string.setting_parking_msg);
		parkingListView = (ListView) findViewById(R.id.parking_list);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.media_dialogmessage));
		progressDialog.show();
		new Thread(new ParkingFetchTask(this)).start();
	}
}
