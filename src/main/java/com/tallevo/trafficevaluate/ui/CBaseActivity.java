/*
 * Every activity that extends this class is listed in CAppManager from onCreate until onDestroy,
 * so finishAllActivity() can reach it.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.tallevo.trafficevaluate.utils.CAppManager;

/**
 * Base of every activity: registers itself with CAppManager while it lives.
 */
public class CBaseActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CAppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// The activity is unregistered first, so the manager drops it as soon as teardown begins.
		CAppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}
}
