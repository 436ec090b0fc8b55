/*
 * Builds the main screen once on a fresh start and then only reacts to the home button. The menu
 * frame's visibility is its only state, and the home button toggles it in place rather than
 * swapping fragments.
 */
package com.tallevo.trafficevaluate;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.ui.CBaseActivity;

/**
 * Main screen: the map as content and the settings as a side menu that the action bar's home
 * button shows and hides.
 */
public class RightAndLeftSlidingMenuActivity extends CBaseActivity {

	private View menuFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sliding_menu);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		menuFrame = findViewById(R.id.menu_frame);
		// This runs only on a fresh start. After recreation the fragment manager restores both
		// fragments itself, and replacing them again would build fresh copies.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new CMapFragment())
					.replace(R.id.menu_frame, new SettingFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			menuFrame.setVisibility(menuFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
