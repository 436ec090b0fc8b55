/*
 * A route picker that lists every road from the database with a tick box, pre-ticking roads
 * already among the saved routes, and saves the ticked ones when OK is chosen. onCreate reads all
 * roads through a cursor and fills the static roadList only while it is null, so a rebuilt
 * activity keeps the user's current ticks. The OK item passes the flagged entries to
 * insertTraSettingRoad and finishes. onDestroy closes the cursor and clears roadList only when the
 * activity is really finishing, so the next visit starts again from the saved routes.
 */
package com.tallevo.trafficevaluate.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CSRSSelectListAdapter;
import com.tallevo.trafficevaluate.bean.CRoadSelect;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择想要制定的路线界面
 * 
 */
public class CSRSelectActivity extends CBaseActivity implements View.OnClickListener
{
	private final String tag = CSRSelectActivity.class.getSimpleName();
	private ListView listView;
	private TextView titleView;
	/**
	 * Holds every road from GetAllRoad; it stays open until onDestroy closes it.
	 */
	private Cursor cursor;
	CDatabaseHelper dbHelper = null;
	/**
	 * Static so the selection outlives a rebuilt activity (a turn). It is built from the database
	 * only while it is null; onDestroy clears it when the picker is left.
	 */
	public static List<CRoadSelect> roadList;

	// 定义标题栏菜单，并设置相应事件回调
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.common_ok_cancel, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// 选择框
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			return true;
		case R.id.menu_ok:
			// Only entries whose flag is true are kept, e.g. 5 roads with the 2nd and 4th ticked
			// give a two-element list in list order.
			List<CRoadSelect> roadAddList = new ArrayList<CRoadSelect>();
			for (int i = 0; i < roadList.size(); i++)
			{
				if (roadList.get(i).getFlag())
				{
					roadAddList.add(roadList.get(i));
				}
			}
			dbHelper.insertTraSettingRoad(roadAddList);
			finish();
			// 定制路线成功后，返回到设置界面
			Toast.makeText(getApplicationContext(), "定制路线成功！", Toast.LENGTH_SHORT).show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_route_select);
		getSupportActionBar().setIcon(R.drawable.title_app);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.layout_actionbar_main);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bkg));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		titleView = (TextView) findViewById(R.id.txt_noti);
		titleView.setText(R.string.rss_title);
		listView = (ListView) findViewById(R.id.listview_modify_route);
		dbHelper = CDatabaseHelper.getInstance(this);
		// 读取所有道路数据
		cursor = dbHelper.GetAllRoad();
		if (cursor != null)
		{
			// This is skipped while the static list exists, that is, after a turn.
			if (roadList == null)
			{
				roadList = new ArrayList<CRoadSelect>();
				// Each cursor row is visited by position; column 0 is the road number and column 1
				// the road name.
				for (int i = 0; i < cursor.getCount(); i++)
				{
					cursor.moveToPosition(i);
					CRoadSelect road = new CRoadSelect();
					// flag表示每一项的选择框是否选中，已设置的路线为选中，否则是未选中的
					if (dbHelper.selectTraSettingRoad(cursor.getString(0)))
					{
						road.setFlag(true);
					}
					else
					{
						road.setFlag(false);
					}
					road.setRoadNum(cursor.getString(0));
					road.setRoadName(cursor.getString(1));
					roadList.add(road);
				}
			}
			// The adapter is given only the application context; no list is passed to it here.
			CSRSSelectListAdapter adapter = new CSRSSelectListAdapter(getApplicationContext());
			listView.setAdapter(adapter);
		}
		else
		{
			// With no cursor, no adapter is set and the list stays empty.
			Toast.makeText(getApplicationContext(), R.string.null_data, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		if (cursor != null)
			cursor.close();
		// a picker that is left is built again from the saved routes next time
		if (isFinishing())
			roadList = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.close:
			finish();
			break;
		default:
			break;
		}
	}

}
