package com.tallevo.trafficevaluate;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Base of the app's fragments.
 */
public class CBaseFragment extends SherlockFragment {
}
