/*
 * Shows a fixed traffic-restriction page from the app's assets in a WebView under the shared
 * custom title bar; the title text is a literal string, not a resource, and the back button or the
 * home icon closes the screen.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;

/**
 * 限行规则
 */
@SuppressWarnings("deprecation")
public class CRuleActivity extends CBaseActivity implements View.OnClickListener {

	private final String logTag = CRuleActivity.class.getSimpleName();

	private WebView ruleWebView;

	private TextView titleText;

	/**
	 * Only the home icon's id is handled here; any other item goes to the base class.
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

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crulesactivity);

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
		titleText.setText("东北桥改造限行措施");

		ruleWebView = (WebView) findViewById(R.id.ruleWebView);

		WebSettings webViewSettings = ruleWebView.getSettings();

		// Together with setUseWideViewPort, the page is laid out at the width its viewport asks
		// for and then zoomed out so that full width fits on the screen.
		webViewSettings.setLoadWithOverviewMode(true);

		webViewSettings.setUseWideViewPort(true);

		// Set before the page is loaded, so the area behind the page is white from the start.
		ruleWebView.setBackgroundColor(android.graphics.Color.WHITE);

		// 加载网页
		ruleWebView.loadUrl("file:///android_asset/html/1.html");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only the title bar's back button is registered with this listener in this class; other ids
	 * do nothing.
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
