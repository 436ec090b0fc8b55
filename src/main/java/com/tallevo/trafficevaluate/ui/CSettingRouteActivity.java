/*
 * Shows the saved routes in a list, or an empty-state image when there are none, and opens the
 * route picker from the action bar. The list is requeried in onResume rather than onCreate, so
 * returning from the picker shows the routes it just saved. The activity owns one cursor at a
 * time: the previous one is closed before each requery and the last one in onDestroy, while the
 * adapter reads from the current one.
 */
package com.tallevo.trafficevaluate.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CRouteSettingListAdapter;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;

/**
 * 设置安全线路界面
 * 
 */
public class CSettingRouteActivity extends CBaseActivity
{
    private final String tag = CSettingRouteActivity.class.getSimpleName();
    private ListView listView;
    private TextView titleView;
    /**
     * Backs the adapter, so it must stay open while that adapter is attached to the list.
     */
    private Cursor cursor = null;
    private CDatabaseHelper dbHelper = null;
    private ImageView emptyView;
    private CRouteSettingListAdapter adapter;

    // 定义标题栏菜单，并设置相应事件回调
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.common_modify_person, menu);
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
            case R.id.menu_people_choice:
                Intent intent = new Intent();
                // This screen stays underneath the picker, so its onResume runs again when the
                // picker finishes and reloads the list.
                intent.setClass(this.getApplicationContext(), CSRSelectActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_route);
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
        titleView.setText(R.string.route_setting_setting_route);
        dbHelper = CDatabaseHelper.getInstance(CSettingRouteActivity.this);
        listView = (ListView) findViewById(R.id.listview);
        emptyView = (ImageView) findViewById(R.id.setting_route_empty);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Closing the previous cursor first keeps one open cursor per resume; the adapter that
        // used it is replaced or removed just below.
        if (cursor != null)
            cursor.close();
        cursor = dbHelper.getAllSettingRoad();
        // A null cursor and an empty result both take the empty-state branch.
        if (cursor != null && cursor.getCount() > 0)
        {
            emptyView.setVisibility(View.GONE);
            adapter = new CRouteSettingListAdapter(getApplicationContext(), cursor);
            listView.setAdapter(adapter);
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.null_data, Toast.LENGTH_SHORT).show();
            // Dropping the adapter and its row views stops the list from drawing rows from the
            // cursor closed above, and the empty image takes its place.
            listView.setAdapter(null);
            listView.removeAllViewsInLayout();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Closes the last cursor opened in onResume.
        if (cursor != null)
            cursor.close();
        super.onDestroy();
    }
}
