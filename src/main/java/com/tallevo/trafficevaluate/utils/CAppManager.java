/*
 * Lazily created singleton holding a stack of live activities. CBaseActivity adds and removes
 * itself. finishAllActivity() finishes every activity still listed and then empties the stack.
 */
package com.tallevo.trafficevaluate.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities so that they can all be closed at once.
 */
public class CAppManager {

	private static CAppManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private CAppManager() {
	}

	public synchronized static CAppManager getAppManager() {
		if (instance == null) {
			instance = new CAppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public void finishAllActivity() {
		// The loop runs over a copy, so removals made while activities finish do not disturb it.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		// After clearing, later removeActivity calls simply find nothing to remove.
		activityStack.clear();
	}
}
