/*
 * Builds the mistake-report screen and holds the state its helper classes share: the chosen
 * category, the typed text, the request parameters, the progress dialog and a result Handler. A
 * click on the arrow or the submit button goes to CheckClickListener. Category picks go through
 * showCategoryPopup and CheckPopupItemClickListener. submitTask is a public Runnable built over
 * this activity, and getResultHandler exposes the Handler to other classes.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;

import java.util.Map;

import unnamed.CheckClickListener;
import unnamed.CheckPopupItemClickListener;
import unnamed.CheckResultHandler;
import unnamed.MistakeSubmitTask;

/**
 * Category plus free-text mistake-report screen. The click handling, popup selection, background work and
 * result handling live in the helper classes, which reach private state through the static
 * accessors.
 */
public class CCheckActivity extends CBaseActivity {

	private TextView titleView;
	private TextView categoryView;
	private ImageView dropdownArrow;
	private EditText mistakeInput;
	private Button submitButton;
	private ArrayAdapter<String> optionAdapter;
	/**
	 * Four fixed categories; index 0 is the label shown when the screen opens, and the popup
	 * offers the whole list.
	 */
	private String[] categoryNames = { 
				"地址",
				"资费",
				"电话", 
				"泊位" };
	/**
	 * Stays null until setSelectedCategory is called; showing categoryNames[0] in onCreate does
	 * not set it.
	 */
	private String selectedCategory;
	/**
	 * The request parameters of the report. This is null until MistakeSubmitTask stores them
	 * through setRequestParams. Readers must allow for null.
	 */
	private Map<String, String> requestParams = null;

	private static final String logTag = CCheckActivity.class.getSimpleName();

	/**
	 * These three helpers are constructed with the instance, before onCreate, so they hold this
	 * activity before any view field is assigned.
	 */
	private View.OnClickListener clickListener = new CheckClickListener(this);

	private Handler resultHandler = new CheckResultHandler(this);

	/**
	 * Public and created once per activity instance, so every run uses the same task object.
	 */
	public Runnable submitTask = new MistakeSubmitTask(this);

	public static TextView getCategoryView(CCheckActivity checkActivity) {
		return checkActivity.categoryView;
	}

	public static EditText getMistakeInput(CCheckActivity checkActivity) {
		return checkActivity.mistakeInput;
	}

	public static String[] getCategoryNames(CCheckActivity checkActivity) {
		return checkActivity.categoryNames;
	}

	/**
	 * Takes a raw Map, so nothing checks that keys and values are strings.
	 */
	public static void setRequestParams(CCheckActivity checkActivity, Map requestParams) {
		checkActivity.requestParams = requestParams;
	}

	public static Map getRequestParams(CCheckActivity checkActivity) {
		return checkActivity.requestParams;
	}

	/**
	 * Starts null and is only set through setProgressDialog; nothing in this class creates or
	 * dismisses it.
	 */
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(CCheckActivity checkActivity) {
		return checkActivity.progressDialog;
	}

	public static void setProgressDialog(CCheckActivity checkActivity,
			ProgressDialog progressDialog) {
		checkActivity.progressDialog = progressDialog;
	}

	public static void setSelectedCategory(CCheckActivity checkActivity,
			String newCategory) {
		checkActivity.selectedCategory = newCategory;
	}

	public static String getSelectedCategory(CCheckActivity checkActivity) {
		return checkActivity.selectedCategory;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		setContentView(R.layout.activity_check);
		getSupportActionBar().setIcon(R.drawable.car_small);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.actionbar_main);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.actionbar));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// The title comes from the custom action bar and the other views from the content layout,
		// so these lookups must follow setCustomView and setContentView.
		titleView = (TextView) this.findViewById(R.id.actionTextTitle);
		titleView.setText(R.string.parking_check_title);
		categoryView = (TextView) this.findViewById(R.id.mistakeCategory);
		categoryView.setText(categoryNames[0]);
		dropdownArrow = (ImageView) this.findViewById(R.id.categoryArrow);
		mistakeInput = (EditText) this.findViewById(R.id.mistakeInput);
		submitButton = (Button) this.findViewById(R.id.mistakeSearch);
		// The category text gets no listener; only the arrow and the button are wired here, both
		// through clickListener.
		dropdownArrow.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * Creates a new adapter and popup on each call and anchors the popup directly under
	 * categoryView. Because the popup is focusable and outside-touchable with a background, a
	 * touch outside closes it. Item clicks go to CheckPopupItemClickListener with the popup. Call
	 * it only after onCreate, since it needs categoryView.
	 */
	public static void showCategoryPopup(CCheckActivity checkActivity) {
		LayoutInflater layoutInflater = LayoutInflater.from(checkActivity);
		View contentView = layoutInflater.inflate(
				R.layout.category_list, null);
		checkActivity.optionAdapter = new ArrayAdapter<String>(
				checkActivity.getApplicationContext(),
				android.R.layout.simple_expandable_list_item_1,
				checkActivity.categoryNames);
		ListView listView = (ListView) contentView
				.findViewById(R.id.categoryListView);
		listView.setAdapter(checkActivity.optionAdapter);
		final PopupWindow popWindow = new PopupWindow(contentView,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(checkActivity.getResources().getDrawable(
				R.drawable.popupwindow_phoneinfo));
		popWindow.showAsDropDown(checkActivity.categoryView, 0, 0);
		popWindow.update();
		listView.setOnItemClickListener(new CheckPopupItemClickListener(checkActivity,popWindow));
	}

	public static Handler getResultHandler(CCheckActivity checkActivity) {
		return checkActivity.resultHandler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
