/*
 * Shows a ranking screen. onCreate sets up the custom title bar, shows the signed-in user's id and
 * wires item clicks on the list. It then starts a worker thread running RankingRunnable and shows
 * a progress dialog that cannot be dismissed by touching outside it. RankingRunnable,
 * RankingResultHandler and RankingItemClickListener are each built with this activity. The public
 * static accessors give code outside the class access to the private list view, dialog, adapter,
 * data list and text views. Within this class rankingData is only created empty, and the adapter
 * is only stored through setAdapter.
 */
package com.tallevo.trafficevaluate.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CRankingListAdapter;
import com.tallevo.trafficevaluate.logic.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.RankingItemClickListener;
import unnamed.RankingResultHandler;
import unnamed.RankingRunnable;

/**
 * 排行榜页面
 */
@SuppressLint("HandlerLeak")
public class CRankingActivity extends CBaseActivity implements View.OnClickListener {

	private final String logTag = CRankingActivity.class.getSimpleName();
	private ListView rankingListView;
	private ProgressDialog progressDialog;
	private CRankingListAdapter adapter;
	/**
	 * Created empty in onCreate, so getRankingData returns null if it is called before onCreate
	 * has run.
	 */
	private List<Map<String, String>> rankingData;
	private TextView userRankText;
	private TextView totalValueText;
	private TextView userIdText;
	private TextView titleText;

	public static ListView getListView(CRankingActivity activity) {
		return activity.rankingListView;
	}

	public static ProgressDialog getProgressDialog(CRankingActivity activity) {
		return activity.progressDialog;
	}

	public static void setAdapter(CRankingActivity activity,
			CRankingListAdapter adapter) {
		activity.adapter = adapter;
	}

	public static CRankingListAdapter getAdapter(CRankingActivity activity) {
		return activity.adapter;
	}

	/**
	 * Returns the raw List type, and it is the activity's own list instance, so changes made
	 * through it change rankingData itself.
	 */
	public static List getRankingData(CRankingActivity activity) {
		return activity.rankingData;
	}

	public static TextView getUserRankText(CRankingActivity activity) {
		return activity.userRankText;
	}

	public static TextView getTotalValueText(CRankingActivity activity) {
		return activity.totalValueText;
	}

	/**
	 * Field initializers run when the activity object is built, before onCreate, so this runnable
	 * and the handler below receive the activity while its views are still null; the thread that
	 * runs the runnable starts only near the end of onCreate.
	 */
	Runnable dataLoadRunnable = new RankingRunnable(this);

	public Handler messageHandler = new RankingResultHandler(this);

	/**
	 * The home icon is enabled as a button while the up arrow is hidden, so a tap on it arrives
	 * here as android.R.id.home and closes the screen, like the title bar's back button does.
	 */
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
		setContentView(R.layout.crankingactivity);

		// 设置ACTION_BAR
		getSupportActionBar().setIcon(R.drawable.user_icon_bg2);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.common_title_bar);
		// The back button belongs to the custom title view, so it can only be found after
		// setCustomView has inflated that view.
		findViewById(R.id.backButton).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.title_bar_bg2));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.ranking_title);

		rankingListView = (ListView) findViewById(R.id.rankingListView);
		rankingData = new ArrayList<Map<String, String>>();

		userRankText = (TextView) findViewById(R.id.firstRankText);
		totalValueText = (TextView) findViewById(R.id.secondRankText);
		userIdText = (TextView) findViewById(R.id.userIdText);

		// The id is looked up through the application context, not through the activity.
		String userId = UIHelper.getUserId(this.getApplicationContext());
		userIdText.setText(userId);

		rankingListView.setOnItemClickListener(new RankingItemClickListener(this));

		progressDialog = new ProgressDialog(CRankingActivity.this);
		progressDialog.setTitle(getString(R.string.ranking_dialogtitle));
		progressDialog.setMessage(getString(R.string.ranking_dialogmessage));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.onStart();
		Thread dataLoadThread = new Thread(dataLoadRunnable);

		dataLoadThread.start();

		progressDialog.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only the back button is registered with this listener in this class; any other view id falls
	 * to default and does nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			finish();
			break;

		default:
			break;
		}
	}

}
