/*
 * Builds the complaint screen with a two-item category picker and a free-text field, reusing the
 * mistake-report layout and its view ids. Clicks go to ComplaintClickListener, and category picks
 * go to ComplaintPopupItemClickListener via showCategoryPopup. submitTask is a public Runnable
 * built over this activity. The static accessors expose the text field, categories, selected
 * category, progress dialog and result Handler to those helpers.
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

import unnamed.ComplaintClickListener;
import unnamed.ComplaintPopupItemClickListener;
import unnamed.ComplaintResultHandler;
import unnamed.ComplaintSubmitTask;

public class CComplaintActivity extends CBaseActivity {
	private TextView titleView;
	private TextView categoryView;
	private ImageView dropdownArrow;
	private EditText complaintInput;
	private Button submitButton;
	private ArrayAdapter<String> optionAdapter;
	/**
	 * Two fixed categories; index 0 is shown as the label when the screen opens.
	 */
	private String[] categoryNames = { 
				"脏乱差",
				"乱收费" };
	/**
	 * Null until setSelectedCategory is called; the label set in onCreate does not change it.
	 */
	private String selectedCategory;
	private static final String logTag = CComplaintActivity.class.getSimpleName();

	/**
	 * Created with the instance, before onCreate has assigned any view, like resultHandler and
	 * submitTask below.
	 */
	private View.OnClickListener clickListener = new ComplaintClickListener(this);

	private Handler resultHandler = new ComplaintResultHandler(this);

	public Runnable submitTask = new ComplaintSubmitTask(this);

	public static TextView getCategoryView(CComplaintActivity complaintActivity) {
		return complaintActivity.categoryView;
	}

	public static EditText getComplaintInput(CComplaintActivity complaintActivity) {
		return complaintActivity.complaintInput;
	}

	public static String[] getCategoryNames(CComplaintActivity complaintActivity) {
		return complaintActivity.categoryNames;
	}

	/**
	 * Starts null and changes only through setProgressDialog; this class never creates or
	 * dismisses it.
	 */
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(CComplaintActivity complaintActivity) {
		return complaintActivity.progressDialog;
	}

	public static void setProgressDialog(CComplaintActivity complaintActivity,
			ProgressDialog progressDialog) {
		complaintActivity.progressDialog = progressDialog;
	}

	public static void setSelectedCategory(CComplaintActivity complaintActivity,
			String newCategory) {
		complaintActivity.selectedCategory = newCategory;
	}

	public static String getSelectedCategory(CComplaintActivity complaintActivity) {
		return complaintActivity.selectedCategory;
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
		// Same layout as the mistake-report screen, so the ids below are that layout's, and
		// mistakeInput is read as the complaint text.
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
		
		titleView = (TextView) this.findViewById(R.id.actionTextTitle);
		titleView.setText(R.string.parking_complain_title);
		categoryView = (TextView) this.findViewById(R.id.mistakeCategory);
		categoryView.setText(categoryNames[0]);
		dropdownArrow = (ImageView) this.findViewById(R.id.categoryArrow);
		complaintInput = (EditText) this.findViewById(R.id.mistakeInput);
		submitButton = (Button) this.findViewById(R.id.mistakeSearch);
		// Only the arrow and the button get clickListener; the category label gets no listener
		// here.
		dropdownArrow.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * Each call builds a fresh adapter and popup from the category_complaint layout and drops it
	 * under categoryView. With focus, outside touch and a background set, touching outside closes
	 * it. It reads categoryView, so it needs onCreate to have run.
	 */
	public static void showCategoryPopup(CComplaintActivity complaintActivity) {
		LayoutInflater layoutInflater = LayoutInflater.from(complaintActivity);
		View contentView = layoutInflater.inflate(
				R.layout.category_complaint, null);
		complaintActivity.optionAdapter = new ArrayAdapter<String>(
				complaintActivity.getApplicationContext(),
				android.R.layout.simple_expandable_list_item_1,
				complaintActivity.categoryNames);
		ListView listView = (ListView) contentView
				.findViewById(R.id.categoryListView);
		listView.setAdapter(complaintActivity.optionAdapter);
		final PopupWindow popWindow = new PopupWindow(contentView,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(complaintActivity.getResources().getDrawable(
				R.drawable.popupwindow_phoneinfo));
		popWindow.showAsDropDown(complaintActivity.categoryView, 0, 0);
		popWindow.update();
		listView.setOnItemClickListener(new ComplaintPopupItemClickListener(complaintActivity,popWindow));
	}

	/**
	 * Exposes the Handler created with the instance so other classes can post to it.
	 */
	public static Handler getResultHandler(CComplaintActivity complaintActivity) {
		return complaintActivity.resultHandler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
