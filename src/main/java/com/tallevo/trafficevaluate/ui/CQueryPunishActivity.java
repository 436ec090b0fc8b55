/*
 * Lists the user's cars for penalty lookup and opens the add-car screen. onCreate stores a car
 * passed in through intent extras, then sets up an adapter over an initially empty list. Each
 * onResume starts PunishLoadThread to reload the data, and PunishHandler applies the results to
 * the list and adapter through the static accessors.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CPunishCarAdapter;
import com.tallevo.trafficevaluate.bean.CPunishCar;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PunishHandler;
import unnamed.PunishItemClickListener;
import unnamed.PunishLoadThread;

public class CQueryPunishActivity extends CBaseActivity implements View.OnClickListener {
	private static final String TAG = CQueryPunishActivity.class.getSimpleName();
	
	private ImageView backButton;
	private Button addButton;
	private TextView titleText;
	private ListView listView;
	
	private View headerView;
	private CPunishCarAdapter adapter;
	private List<CPunishCar> punishList;
	private CDatabaseHelper databaseHelper;
	private View addCarRow;
	private ProgressDialog progressDialog = null;
	/**
	 * Created with this activity, so the loader's results are handed back to this instance through
	 * getHandler.
	 */
	private Handler handler = new PunishHandler(this);
	
	
	public static View getHeaderView(CQueryPunishActivity c) {
		return c.headerView;
	}
	
	public static ListView getListView(CQueryPunishActivity c) {
		return c.listView;
	}
	
	public static CPunishCarAdapter getAdapter(CQueryPunishActivity c) {
		return c.adapter;
	}
	
	public static List getPunishList(CQueryPunishActivity c) {
		return c.punishList;
	}
	
	public static CDatabaseHelper getDatabaseHelper(CQueryPunishActivity c) {
		return c.databaseHelper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_query_punish_car);
		
		this.titleText = (TextView) findViewById(R.id.activity_title);
		this.backButton = (ImageView) findViewById(R.id.text_finish);
		this.addButton = (Button) findViewById(R.id.action_settings);
		this.addButton.setVisibility(View.VISIBLE);
		this.addButton.setText("添加");
		this.listView = (ListView) findViewById(R.id.car_punish_list);
		this.titleText.setText(R.string.punish_query_title);
		LayoutInflater inflater = LayoutInflater.from(this.getApplication());
		this.headerView = inflater.inflate(R.layout.punish_car_headview, null);
		this.addCarRow = headerView.findViewById(R.id.add_punish_car_layout);
		this.databaseHelper = CDatabaseHelper.getInstance(this.getApplication());
		
		this.backButton.setOnClickListener(this);
		this.addButton.setOnClickListener(this);
		this.addCarRow.setOnClickListener(this);
		
		// The car handed over by the add screen is stored, so the load below lists it.
		if (savedInstanceState == null && this.getIntent().getStringExtra("carNumber") != null) {
			// Runs only on a fresh start with a "carNumber" extra, so a recreated activity does
			// not insert the same car again. The car type always comes from the punish_car_type
			// string and is never taken from the intent.
			ContentValues car = new ContentValues();
			car.put(CDatabaseHelper.CAR_REGION, this.getIntent().getStringExtra("region"));
			car.put(CDatabaseHelper.CAR_NUMBER, this.getIntent().getStringExtra("carNumber"));
			car.put(CDatabaseHelper.CAR_TYPE, getString(R.string.punish_car_type));
			car.put(CDatabaseHelper.CAR_ID, this.getIntent().getStringExtra("id"));
			this.databaseHelper.insert(CDatabaseHelper.TABLE_CAR, car);
		}
		this.punishList = new ArrayList();
		this.adapter = new CPunishCarAdapter(punishList, this);
		// The list was just created empty, so the header with the add-car row is attached here. It
		// must be added before setAdapter below.
		if (this.punishList != null && this.punishList.size() == 0) {
			this.listView.addHeaderView(headerView);
		} else {
			this.getIntent().getStringExtra("carNumber");
		}
		this.listView.setAdapter(adapter);
		// Item clicks go to PunishItemClickListener, which reaches the list data through the
		// static accessors.
		this.listView.setOnItemClickListener(new PunishItemClickListener(this));
	}
	
	public static void reloadData(CQueryPunishActivity c) {
		c.loadPunishData();
	}
	
	private void loadPunishData() {
		// Every call starts a new thread; nothing here prevents two loads from overlapping.
		new PunishLoadThread(this).start();
	}
	
	public static Handler getHandler(CQueryPunishActivity c) {
		return c.handler;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume makes a car added on the add screen appear when the user comes
		// back.
		this.loadPunishData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The header row and the top "添加" button both open the same add-car screen.
		case R.id.add_punish_car_layout:
		case R.id.action_settings:{
			Intent i = new Intent();
			i.setClass(this, CAddCarQueryPunishActivity.class);
			startActivity(i);
			break;
		}
		case R.id.text_finish:
			finish();
			break;
		default:
			break;
		}
	}
}
