/*
 * Lists construction messages from the database in two tabs, type 1 on the left and type 2 on the
 * right. Each tab click recolours both tabs with switchTab and then replaces the list adapter with
 * one over a fresh cursor from CDatabaseHelper for that type. The screen opens on tab 1.
 */
package com.tallevo.trafficevaluate.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CConstructMsgListAdapter;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

public class CConstructMsgActivity extends CBaseActivity implements
		OnClickListener {
	/**
	 * Shared helper from CDatabaseHelper.getInstance; assigned in onCreate before the first load,
	 * which depends on it.
	 */
	CDatabaseHelper dbHelper=null;
	private final String className = "com.yonyou.trafficevaluate.ui.CConstructMsgActivity";

	private ListView listView;

	private LinearLayout tabLeft;
	private LinearLayout tabRight;
	private View contentView;
	private ImageView backButton;
	private TextView titleView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with the application context and kept in contentView so it can be
		// invalidated after loading.
		contentView = View.inflate(this.getApplicationContext(),
				R.layout.activity_construct_message, null);
		setContentView(contentView);
		backButton = (ImageView) this.findViewById(R.id.actionBackButton);
		titleView = (TextView) this.findViewById(R.id.addCarTitle);
		tabLeft = (LinearLayout) this.findViewById(R.id.tabLeft);
		tabRight = (LinearLayout) this.findViewById(R.id.tabRight);
		listView = (ListView) this.findViewById(R.id.constructMessageList);
		titleView.setText(R.string.construct_msg_title);
		backButton.setOnClickListener(this);
		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);
		dbHelper = CDatabaseHelper.getInstance(this);
		switchTab(1);
		loadConstructMsg(1);
		// Forces a redraw after the first tab and list are set.
		contentView.invalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.actionBackButton:
			finish();
			break;
		case R.id.tabLeft:
			switchTab(1);
			loadConstructMsg(1);
			break;
		case R.id.tabRight:
			switchTab(2);
			loadConstructMsg(2);
			break;
		default:
			break;
		}
	}

	/**
	 * The chosen tab gets the tab_left drawable and the other the plain tab_bg colour; any index
	 * other than 2 is styled like tab 1.
	 */
	private void switchTab(int tabIndex) {
		switch (tabIndex) {
		case 1:
			tabLeft.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tab_left));
			tabRight.setBackgroundDrawable(getResources().getDrawable(
					R.color.tab_bg));

			break;
		case 2:
			tabLeft.setBackgroundDrawable(getResources().getDrawable(
					R.color.tab_bg));
			tabRight.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tab_left));
			break;
		default:
			tabLeft.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tab_left));
			tabRight.setBackgroundDrawable(getResources().getDrawable(
					R.color.tab_bg));

			break;
		}
	}

	/**
	 * If the helper returns null, the list keeps whatever adapter it had, so after a switch it may
	 * still show the other tab's rows. Otherwise each call registers a new cursor with the
	 * activity.
	 */
	private Cursor loadConstructMsg(int msgType) {
		Cursor mCursor=dbHelper.getContructMsg(msgType);
		if (mCursor != null) {
			startManagingCursor(mCursor); // closed when the screen goes
			CConstructMsgListAdapter myListAdapter = null;
			myListAdapter = new CConstructMsgListAdapter(msgType, mCursor,
					this.getApplicationContext());
			listView.setAdapter(myListAdapter);
		}			
		return mCursor;
	}
}
