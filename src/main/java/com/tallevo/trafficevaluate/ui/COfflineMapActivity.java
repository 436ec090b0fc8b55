/*
 * Screen that lists the offline city maps known to MKOfflineMap by name and size. The list is
 * rebuilt whenever the map SDK reports a state change. Tapping a row records that city's id and
 * opens a confirm dialog, whose buttons go to OfflineMapDeleteListener and
 * OfflineMapCancelListener. The static accessors let those outside classes read the offline map,
 * the selected city id and the cached list, and refresh or rebuild the view.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MKOLUpdateElement;
import com.baidu.mapapi.map.MKOfflineMap;
import com.baidu.mapapi.map.MKOfflineMapListener;
import com.baidu.mapapi.map.MapView;
import com.tallevo.trafficevaluate.R;

import java.util.ArrayList;

import unnamed.OfflineMapCancelListener;
import unnamed.OfflineMapDeleteListener;

/**
 * 离线地图: lists the offline maps the map SDK holds; a tap asks to delete the map.
 */
public class COfflineMapActivity extends CBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, MKOfflineMapListener {

	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	private MKOfflineMap offlineMap;
	private ArrayList<MKOLUpdateElement> localMaps;
	/**
	 * City id of the most recently tapped row, readable from outside through getSelectedCityId().
	 */
	private int selectedCityId;

	public static MKOfflineMap getOfflineMap(COfflineMapActivity a) {
		return a.offlineMap;
	}

	public static int getSelectedCityId(COfflineMapActivity a) {
		return a.selectedCityId;
	}

	public static ArrayList<MKOLUpdateElement> getLocalMaps(COfflineMapActivity a) {
		return a.localMaps;
	}

	public static void refreshLocalMaps(COfflineMapActivity a) {
		// Replaces the cached list with the SDK's current update records. localMaps feeds both the
		// adapter and onItemClick positions, so refresh before rebuilding the view to keep them
		// aligned.
		a.localMaps = a.offlineMap.getAllUpdateInfo();
	}

	public static void updateLocalMapView(COfflineMapActivity a, ArrayList<MKOLUpdateElement> maps) {
		ArrayList<String> names = new ArrayList<String>();
		for (MKOLUpdateElement element : maps) {
			// Sizes are in bytes and shown in MB with one decimal, e.g. 5242880 becomes 5.0M.
			names.add(String.format("%s  %.1fM", element.cityName, element.size / 1048576f));
		}
		a.listView.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_offline_map);

		backButton = (ImageView) findViewById(R.id.offline_back);
		titleView = (TextView) findViewById(R.id.offline_title);
		listView = (ListView) findViewById(R.id.offline_map_list);
		titleView.setText(R.string.setting_map);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		offlineMap = new MKOfflineMap();
		// A MapView made only for this call supplies the controller that init() needs. This
		// activity receives the state callbacks.
		offlineMap.init(new MapView(this).getController(), this);
		refreshLocalMaps(this);
		updateLocalMapView(this, localMaps);
	}

	@Override
	protected void onDestroy() {
		// The offline map is released before the activity itself is torn down.
		offlineMap.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.offline_back) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes localMaps directly. That works because the adapter was built from this
		// same list in the same order.
		selectedCityId = localMaps.get(position).cityID;
		new AlertDialog.Builder(this).setTitle(R.string.setting_delete)
				.setMessage(getString(R.string.offline_delete_message, localMaps.get(position).cityName))
				.setPositiveButton(R.string.setting_confirm, new OfflineMapDeleteListener(this))
				.setNegativeButton(R.string.setting_cancle, new OfflineMapCancelListener(this)).show();
	}

	@Override
	public void onGetOfflineMapState(int type, int state) {
		// Any type or state reloads and redraws the whole list.
		refreshLocalMaps(this);
		updateLocalMapView(this, localMaps);
	}
}
