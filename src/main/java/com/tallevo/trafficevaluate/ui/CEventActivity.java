/*
 * Shows one event read-only. onCreate styles the action bar with a custom title layout, then
 * copies four string extras from the launching intent (address, start time, end time, description)
 * into four text views. The home icon in the action bar closes the screen through
 * onOptionsItemSelected.
 */
package com.tallevo.trafficevaluate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;

public class CEventActivity extends CBaseActivity {
	TextView addressView;
	TextView startTimeView;
	TextView endTimeView;
	TextView descriptionView;
	
	Intent intent;

	String address;
	String startTime;
	String endTime;
	String description;

	private TextView titleView;

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {

		// The home icon reports this id because setHomeButtonEnabled(true) in onCreate makes it
		// clickable; finishing returns to the screen that started this one.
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

		setContentView(R.layout.activity_event);
		getSupportActionBar().setIcon(R.drawable.ic_title_home_default);
		// setDisplayOptions replaces every display flag with custom-view only, so it must come
		// before the calls below that turn the home icon back on; in the reverse order the icon
		// would end up hidden.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.custom_actionbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.top_bg));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleView = (TextView) findViewById(R.id.textview_title);
		titleView.setText(R.string.event_title);
		
		addressView = (TextView)findViewById(R.id.textview_event_address);
		startTimeView = (TextView)findViewById(R.id.textview_event_start_time);
		endTimeView = (TextView)findViewById(R.id.textview_event_end_time);
		descriptionView = (TextView)findViewById(R.id.textview_event_description);
		
		intent = super.getIntent();
		// These keys must match the ones the caller put in the intent; getStringExtra returns null
		// for a missing key.
		address = intent.getStringExtra("eventAddress");
		startTime = intent.getStringExtra("eventStartTime");
		endTime = intent.getStringExtra("eventEndTime");
		description = intent.getStringExtra("eventDescription");
		
		addressView.setText(address);
		startTimeView.setText(startTime);
		endTimeView.setText(endTime);
		descriptionView.setText(description);
		
		
	}

}
