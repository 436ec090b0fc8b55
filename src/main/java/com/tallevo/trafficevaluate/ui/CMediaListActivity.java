/*
 * Lists pictures, split by district, that are loaded in the background. onCreate sets up the
 * custom action bar, shows a progress dialog, gets the database helper singleton and starts a
 * PictureInfoLoadTask on a new thread; a PictureInfoHandler and an item-click listener complete
 * the screen. Those helpers receive this activity and share its state through the static getters
 * and setters: the full picture list, the per-district lists, the mixed item list, district names,
 * adapter, list view, dialog, database helper and handler. Every list except districtNames is null
 * until a setter fills it.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CPictureListAdapter;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PictureInfoHandler;
import unnamed.PictureInfoLoadTask;
import unnamed.PictureItemClickListener;

/**
 * @des 显示图片列表
 * 
 */
public class CMediaListActivity extends CBaseActivity implements View.OnClickListener {
	
	private final String TAG = CMediaListActivity.class.getSimpleName();
	private TextView titleView;
	private ListView listView;
	private ProgressDialog progressDialog;
	private List<CPicture> pictures;
	private CPictureListAdapter adapter;
	
	/**
	 * Assigned in onCreate before the load thread starts, so getDatabaseHelper is non-null for
	 * code running in that thread.
	 */
	private CDatabaseHelper databaseHelper;
	
	/**
	 * One list per district: Zhongshan, Xigang, Shahekou, Ganjingzi and the others. All are null
	 * until set through their static setters.
	 */
	private List<CPicture> zhongshanPictures;
	private List<CPicture> xigangPictures;
	private List<CPicture> shahekouPictures;
	private List<CPicture> ganjingziPictures;
	private List<CPicture> otherDistrictPictures;
	
	/**
	 * Typed as Object so entries of different classes can sit in one list; it stays null until
	 * setMixedItems is called.
	 */
	private List<Object> mixedItems;
	
	/**
	 * Unlike the other lists it starts empty and non-null, so getDistrictNames never returns null.
	 */
	private List<String> districtNames = new ArrayList<String>();
			
	/**
	 * Both are built during field initialization, before onCreate runs, so getHandler returns a
	 * non-null handler as soon as the activity exists.
	 */
	private Runnable loadTask = new PictureInfoLoadTask(this);
	private Handler handler = new PictureInfoHandler(this);
	
	public static ListView getListView(CMediaListActivity activity) {
		return activity.listView;
	}
	
	public static ProgressDialog getProgressDialog(
			CMediaListActivity activity) {
		return activity.progressDialog;
	}
	
	/**
	 * The raw List is stored into the List<CPicture> field without a type check, so an element of
	 * the wrong type only fails when it is later read as a CPicture.
	 */
	public static void setPictures(CMediaListActivity activity, List pictures) {
		activity.pictures = pictures;
	}

	public static List getPictures(CMediaListActivity activity) {
		return activity.pictures;
	}
	
	public static void setAdapter(CMediaListActivity activity, CPictureListAdapter adapter) {
		activity.adapter = adapter;
	}

	public static CPictureListAdapter getAdapter(CMediaListActivity activity) {
		return activity.adapter;
	}

	/**
	 * Returns this activity's own list, so changes made through it change this screen's district names.
	 */
	public static List getDistrictNames(CMediaListActivity activity) {
		return activity.districtNames;
	}

	/**
	 * Replaces the list object instead of copying into it; lists obtained earlier from
	 * getDistrictNames stay tied to the old object.
	 */
	public static void setDistrictNames(CMediaListActivity activity, List districtNames) {
		activity.districtNames = districtNames;
	}

	/**
	 * Each district setter stores the given list reference itself, so later changes made through
	 * either the caller's reference or the activity's are seen by both.
	 */
	public static void setZhongshanPictures(CMediaListActivity activity, List zhongshanPictures) {
		activity.zhongshanPictures = zhongshanPictures;
	}
	
	public static List getZhongshanPictures(CMediaListActivity activity) {
		return activity.zhongshanPictures;
	}
	
	public static void setXigangPictures(CMediaListActivity activity, List xigangPictures) {
		activity.xigangPictures = xigangPictures;
	}
	
	public static List getXigangPictures(CMediaListActivity activity) {
		return activity.xigangPictures;
	}
	
	public static void setShahekouPictures(CMediaListActivity activity, List shahekouPictures) {
		activity.shahekouPictures = shahekouPictures;
	}
	
	public static List getShahekouPictures(CMediaListActivity activity) {
		return activity.shahekouPictures;
	}
	
	public static void setGanjingziPictures(CMediaListActivity activity, List ganjingziPictures) {
		activity.ganjingziPictures = ganjingziPictures;
	}
	
	public static List getGanjingziPictures(CMediaListActivity activity) {
		return activity.ganjingziPictures;
	}
	
	public static void setOtherDistrictPictures(CMediaListActivity activity, List otherDistrictPictures) {
		activity.otherDistrictPictures = otherDistrictPictures;
	}
	
	public static List getOtherDistrictPictures(CMediaListActivity activity) {
		return activity.otherDistrictPictures;
	}
	
	public static void setMixedItems(CMediaListActivity activity, List mixedItems) {
		activity.mixedItems = mixedItems;
	}
	
	public static List getMixedItems(CMediaListActivity activity) {
		return activity.mixedItems;
	}
	
    public static CDatabaseHelper getDatabaseHelper(CMediaListActivity activity) {
		return activity.databaseHelper;
	}
	

	/**
	 * Adds no menu items of its own; the base class decides what is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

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
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_media_list);
		getSupportActionBar().setIcon(R.drawable.ic_title_home_default);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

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
		titleView.setText(R.string.setting_media_list);

		listView = (ListView) findViewById(R.id.listview_media_list);
		
		//进度条的提示
		progressDialog = new ProgressDialog(CMediaListActivity.this);
		progressDialog.setTitle(getString(R.string.media_dialogtitle));
		progressDialog.setMessage(getString(R.string.media_dialogmessage));
		// Touches outside the dialog do not dismiss it, so it stays up until some code dismisses
		// it or the activity is destroyed.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.onStart();
		
		
		databaseHelper = CDatabaseHelper.getInstance(getApplication());
		
		// The thread starts before show(), so loading may already be running when the dialog
		// appears. The dialog and the database helper are both assigned before this point, so the
		// task can reach them.
		new Thread(loadTask).start();
		progressDialog.show();
		
		listView.setOnItemClickListener(new PictureItemClickListener(this));
		
		
	}

	
	
	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy, so the dialog's window does not outlive the activity
		// if the screen closes while loading.
		progressDialog.dismiss();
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

	public static Handler getHandler(CMediaListActivity activity) {
		return activity.handler;
	}
}
