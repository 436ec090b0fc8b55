/*
 * Shows road and event messages from CDatabaseHelper in one list under four tabs. Tabs one and two
 * load road messages of type 1 and 2 through loadRoadMsg. Tabs three and four load event messages
 * of type 1 and 2 through updateEventListData. Each tab click first calls selectTab to highlight
 * that tab, then queries the database and sets a new cursor adapter on the shared msgListView. The
 * screen opens on tab one.
 */
package com.tallevo.trafficevaluate.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CEventMsgListAdapter;
import com.tallevo.trafficevaluate.adapter.CRoadMsgListAdapter;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

public class CRoadMsgActivity extends CBaseActivity implements View.OnClickListener {

	private final String logTag = CRoadMsgActivity.class.getSimpleName();
	private LinearLayout tabOne;
	private LinearLayout tabTwo;
	private LinearLayout tabThree;
	private LinearLayout tabFour;
	private ListView msgListView;
	private TextView titleText;

	/**
	 * Stays null until onCreate assigns it; both loaders query through it, so it must be set
	 * before the first load.
	 */
	CDatabaseHelper databaseHelper = null;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.croadmsgactivity);

		// 设置ACTION_BAR
		getSupportActionBar().setIcon(R.drawable.user_icon_bg2);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.common_title_bar);
		findViewById(R.id.backButton).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.title_bar_bg2));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.road_msg_title);

		tabOne = (LinearLayout) findViewById(R.id.tabOne);
		tabTwo = (LinearLayout) findViewById(R.id.tabTwo);
		tabThree = (LinearLayout) findViewById(R.id.tabThree);
		tabFour = (LinearLayout) findViewById(R.id.tabFour);

		msgListView = (ListView) findViewById(R.id.msgListView);

		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabFour.setOnClickListener(this);

		// Fetched before the first selectTab and loadRoadMsg calls below, since the load queries
		// through this helper.
		databaseHelper = CDatabaseHelper.getInstance(this);

		selectTab(1);
		loadRoadMsg(1);

		tabOne.invalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.backButton:
			finish();
			break;

		// Tab numbers and message types differ: tabs one and two give road types 1 and 2, while
		// tabs three and four give event types 1 and 2.
		case R.id.tabOne:
			selectTab(1);
			loadRoadMsg(1);
			break;

		case R.id.tabTwo:
			selectTab(2);
			loadRoadMsg(2);
			break;

		case R.id.tabThree:
			selectTab(3);
			updateEventListData(1);
			break;

		case R.id.tabFour:
			selectTab(4);
			updateEventListData(2);
			break;

		default:
			break;
		}
	}

	/**
	 * Gives the chosen tab the common_tag_up2 background and the other three common_tag_normal.
	 * Any number outside 1 to 4 falls to default and highlights tab one, the same as 1.
	 */
	private void selectTab(int item) {

		switch (item) {
		case 1:
			tabOne.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_up2));
			tabTwo.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabThree.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabFour.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			break;

		case 2:
			tabOne.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabTwo.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_up2));
			tabThree.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabFour.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			break;

		case 3:
			tabOne.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabTwo.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabThree.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_up2));
			tabFour.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			break;

		case 4:
			tabOne.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabTwo.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabThree.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabFour.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_up2));
			break;

		default:
			tabOne.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_up2));
			tabTwo.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabThree.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
			tabFour.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_tag_normal));
		}

		return;
	}

	/**
	 * Queries event messages of the given type. A null cursor leaves the current adapter in place.
	 * Each call registers a new managed cursor, and earlier ones stay managed by the activity
	 * until it is destroyed.
	 */
	public void updateEventListData(int type) {

		Cursor cursor = databaseHelper.getEventMsg(type);

		if (cursor != null) {
			startManagingCursor(cursor); // closed when the screen goes

			// The adapter is given the application context, not the activity.
			CEventMsgListAdapter adapter = new CEventMsgListAdapter(cursor,
					this.getApplicationContext());

			msgListView.setAdapter(adapter);
		}

	}

	/**
	 * Follows the same pattern as updateEventListData, but for road messages. It also returns the
	 * cursor, which may be null, though the callers here ignore it.
	 */
	private Cursor loadRoadMsg(int type) {
		Cursor cursor = databaseHelper.getRoadMsg(type);

		if (cursor != null) {
			startManagingCursor(cursor); // closed when the screen goes

			CRoadMsgListAdapter adapter = new CRoadMsgListAdapter(cursor,
					this.getApplicationContext());
			msgListView.setAdapter(adapter);
		}

		return cursor;
	}
}
