/*
 * Shows help as a local HTML page. onCreate sets up the custom action bar and a back button,
 * configures the WebView to fit the page width, and then picks an asset file by the operator code
 * from UIHelper. Both the back button and the home icon finish the screen.
 */
package com.tallevo.trafficevaluate.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.logic.UIHelper;

public class CHelpActivity extends CBaseActivity implements View.OnClickListener {

	private final String TAG = CHelpActivity.class.getSimpleName();
	private TextView titleView;
	private WebView webView;
	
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		getSupportActionBar().setIcon(R.drawable.ic_title_home_default);
		getSupportActionBar().setDisplayOptions(
		                ActionBar.DISPLAY_SHOW_CUSTOM);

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
		titleView.setText(R.string.help_title);
		
		webView = (WebView) findViewById(R.id.webview_help);
		// Overview mode together with a wide viewport lets the WebView zoom out so the whole page
		// width fits on screen.
		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webView.setBackgroundColor(Color.WHITE);
		
		//根据运营商加载不同的帮助文档
		String operatorCode = UIHelper.getOperatorCode(this
				.getApplication());
		// Integer.valueOf throws NumberFormatException if the code is null or not numeric. Codes 1
		// and 3 load the same file and code 2 uses its own folder; any other number leaves the
		// WebView empty.
		switch (Integer.valueOf(operatorCode)) {
		case 1:
			webView.loadUrl("file:///android_asset/help/smbz.html");
			break;
		case 2:
			webView.loadUrl("file:///android_asset/help_cm/smbz.html");
			break;
		case 3:
			webView.loadUrl("file:///android_asset/help/smbz.html");
			break;
		default:
			break;
		}
		
		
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
