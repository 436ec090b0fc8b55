/*
 * Shows off-street parking lots on a map and keeps the user's own position marker up to date.
 * onCreate builds the views, starts location updates, centres the map and calls loadParkingData,
 * which shows a spinner and starts ParkingLoadThread. onParkingDataLoaded then starts
 * ParkingRefreshThread. Helper classes in the unnamed package (threads, handler, click and
 * map-status listeners) hold this activity. They reach its private fields through the static
 * accessors and call back through the static methods. Map moves set refreshPending, and
 * changePosition hands that flag out once so that a new lot search runs only at close zoom after a
 * large enough move.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapStatusChangeListener;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.CMapZoom;
import com.tallevo.trafficevaluate.logic.CParkingOverlay;
import com.tallevo.trafficevaluate.map.CMapApplication;
import com.tallevo.trafficevaluate.service.ITrafficLocationListener;
import com.tallevo.trafficevaluate.service.TrafficLocation;
import com.tallevo.trafficevaluate.utils.CParkingOnTapListener;
import com.tallevo.trafficevaluate.utils.ChangeParkingSearchListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParkingLoadThread;
import unnamed.ParkingRefreshThread;
import unnamed.ParkingMapStatusListener;
import unnamed.ParkingMapHandler;
import unnamed.ParkingMapClickListener;

/**
 * The activity is its own map-view, search, location, tap and search-gate listener.
 * locationListener, tapListener, searchListener and mapViewListener all hold this same instance,
 * so they can be handed to other objects under their interface types.
 */
public class CParkingMapActivity extends CBaseActivity implements MKMapViewListener, MKSearchListener, ITrafficLocationListener, CParkingOnTapListener, ChangeParkingSearchListener { // 路外停车场
	private static final String TAG = CParkingMapActivity.class.getSimpleName();
	private MapView mapView;
	private ImageView zoomInButton;
	private ImageView zoomOutButton;
	private TextView distanceText;
	private MapController mapController;
	private MyLocationOverlay locationOverlay;
	private LocationData locationData;
	private boolean loaded = false;
	private List<CParkingElement> parkingList = null;
	/**
	 * Marked volatile so that a fix written in update() is seen by any other thread that reads the
	 * field.
	 */
	private volatile BDLocation bdLocation = null;
	private ITrafficLocationListener locationListener = this;
	private CDatabaseHelper databaseHelper;

	private View infoPanel;
	private ImageView selectedIcon;
	private TextView nameText;
	private TextView spacesText;
	private TextView detailLink;
	private CParkingOverlay parkingOverlay;
	private CParkingElement selectedElement;
	private ArrayList<CParkingElement> parkingElements = new ArrayList<CParkingElement>();
	/**
	 * A value of -1 means no marker has been highlighted yet, so onTapUpdate has no previous
	 * marker to reset. Otherwise it is the index shared by parkingList and the parking overlay's
	 * items.
	 */
	private int selectedIndex = -1;
	private TrafficLocation trafficLocation = TrafficLocation.getInstance();
	private CParkingOnTapListener tapListener;
	/**
	 * Cleared in onDestroy and exposed through isRunning, so helper code can tell whether the
	 * activity is still alive.
	 */
	private boolean running = true;
	/**
	 * Holds a time in milliseconds from System.currentTimeMillis(). It is the baseline for the
	 * 2-second throttle in onMapMoveFinish.
	 */
	private double lastMoveTime = 0;
	private ChangeParkingSearchListener searchListener = this;
	private ProgressDialog progressDialog = null;
	private MKSearch search = new MKSearch(); // 检索实例
	
	// 刷新标志位
	private boolean refreshPending = true;
	
	// 百度Mapview的中心点
	private GeoPoint lastCenter;
	
	// 地图状态的监听器
	private MKMapStatusChangeListener statusListener = new ParkingMapStatusListener(this);
	
	// 百度Mapview的底层监听器
	private MKMapViewListener mapViewListener;
	
	private Handler handler = new ParkingMapHandler(this);

	/**
	 * These static accessors give the helper classes in the unnamed package access to private
	 * state. They return the live field objects, so changes made through them act directly on this
	 * activity.
	 */
	public static View getInfoPanel(CParkingMapActivity c) {
		return c.infoPanel;
	}

	public static MapView getMapView(CParkingMapActivity c) {
		return c.mapView;
	}

	public static MapController getMapController(CParkingMapActivity c) {
		return c.mapController;
	}

	public static MyLocationOverlay getLocationOverlay(CParkingMapActivity c) {
		return c.locationOverlay;
	}

	public static void setParkingOverlay(CParkingMapActivity c,
			CParkingOverlay parkingOverlay) {
		c.parkingOverlay = parkingOverlay;
	}

	public static CParkingOverlay getParkingOverlay(CParkingMapActivity c) {
		return c.parkingOverlay;
	}

	public static List getParkingList(CParkingMapActivity c) {
		return c.parkingList;
	}

	public static ArrayList getParkingElements(CParkingMapActivity c) {
		return c.parkingElements;
	}

	public static CParkingElement getSelectedElement(CParkingMapActivity c) {
		return c.selectedElement;
	}

	public static CParkingOnTapListener getTapListener(CParkingMapActivity c) {
		return c.tapListener;
	}

	public static CDatabaseHelper getDatabaseHelper(CParkingMapActivity c) {
		return c.databaseHelper;
	}

	public static boolean isRunning(CParkingMapActivity c) {
		return c.running;
	}

	public static ProgressDialog getProgressDialog(CParkingMapActivity c) {
		return c.progressDialog;
	}

	/**
	 * Drops the dialog reference, so the next loadParkingData call builds a fresh dialog instead
	 * of reusing this one.
	 */
	public static void clearProgressDialog(CParkingMapActivity c) {
		c.progressDialog = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_map);
		
		databaseHelper = CDatabaseHelper.getInstance(this.getApplication());

		infoPanel = findViewById(R.id.detail_info);
		infoPanel.setVisibility(View.GONE);
		selectedIcon = (ImageView) findViewById(R.id.detail_icon);
		nameText = (TextView) findViewById(R.id.detail_name);
		spacesText = (TextView) findViewById(R.id.detail_spaces);
		detailLink = ((TextView) findViewById(R.id.detail_link));
		detailLink
				.setText(Html
						.fromHtml("<u>查看详情>></u>"));
		mapView = ((MapView) findViewById(R.id.parking_map));
		zoomInButton = ((ImageView) findViewById(R.id.map_left));
		zoomOutButton = ((ImageView) findViewById(R.id.map_right));
		distanceText = ((TextView) findViewById(R.id.distance));
		
		// Starts empty, so showSelectedParking and onTapUpdate do nothing until the list is filled
		// through getParkingList.
		parkingList = new ArrayList();
		// Seeding with the creation time means a map move within the first 2 seconds takes the
		// throttled branch of onMapMoveFinish.
		lastMoveTime = System.currentTimeMillis();

		// 添加监听器
		this.trafficLocation.attchTrafficLocationListener(this.locationListener);

		// 启动监听
		this.trafficLocation.getManagerLocation();
		// The listener is attached before start(), so the first location callback already reaches
		// update().
		this.trafficLocation.start();
		
		// 设置检索需要的百度地图检索的管理器
		this.search.init(CMapApplication.getInstance().getBMapManager(), this);
		
		// 百度地图控件初始化
		int latitudeE6 = 38917504;
		int longitudeE6 = 121622009;
		// The values are degrees times 1,000,000: 38917504 / 1e6 = 38.917504, the same point
		// written into locationData below. The map and the position marker therefore start at one
		// spot until a real fix arrives.
		lastCenter = new GeoPoint(latitudeE6, longitudeE6);
		int level = 16;
		mapController = mapView.getController();
		mapController.setCenter(lastCenter);
		mapController.enableClick(true);
		mapController.setZoom(level);
		// Shows the scale text for the starting zoom at once. Later refreshes go through
		// updateDistanceText when the map finishes loading, animating or moving.
		distanceText.setText(CMapZoom.getCurrentDistance(level));
		
		mapViewListener = this;
		mapView.regMapViewListener(CMapApplication.getInstance().getBMapManager(), mapViewListener);
		
		mapView.regMapStatusChangeListener(statusListener);
		
		// 初始化定位的数据
		locationData = new LocationData();
		locationData.latitude = 38.917504;
		locationData.longitude = 121.622009;
		// Placeholder marker data; update() replaces accuracy, direction and position once
		// TrafficLocation returns a BDLocation.
		locationData.accuracy = 0;
		locationData.direction = 2;
		locationOverlay = new MyLocationOverlay(mapView); //定位层
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay); //添加定位图层
		locationOverlay.enableCompass();
		// A refresh is needed for the newly added location overlay to be drawn.
		mapView.refresh();
		
		tapListener = this;
		detailLink.setOnClickListener(clickListener);
		zoomInButton.setOnClickListener(clickListener);
		zoomOutButton.setOnClickListener(clickListener);

		// Loading comes last so that the map, the overlays and the listeners exist before the
		// loader's results come back.
		loadParkingData();
	}
	
	public static void startLoading(CParkingMapActivity c) {
		c.loadParkingData();
	}
	
	/**
	 * Creates the progress dialog once and reuses it on later calls, unless clearProgressDialog
	 * has set it to null. The dialog is shown before the loader thread starts, so it is already up
	 * when loading begins.
	 */
	private void loadParkingData() {
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.progressDialog.setMessage("加载停车场数据...");
			this.progressDialog.setIndeterminate(false);
			this.progressDialog.setCancelable(true);
		}

		this.progressDialog.show();
		new ParkingLoadThread(this).start();
	}

	
	public static GeoPoint getMapCenter(CParkingMapActivity c) {
		return c.mapView.getMapCenter();
	}
	
	@Override
	public boolean changePosition() {
		// A one-shot gate: it returns true only when zoomed in past level 14 and a refresh is
		// pending, and it clears the flag while doing so. A second call returns false until
		// onMapMoveFinish sets refreshPending again. For example, at zoom 16 after a 450 m move it
		// returns true once, then false.
		if (mapView.getZoomLevel() > 14 && refreshPending) {
			refreshPending = false;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	public static Handler getHandler(CParkingMapActivity c) {
		return c.handler;
	}

	public static void showNetworkError(CParkingMapActivity c) {
		Toast.makeText(c, R.string.networkerror, Toast.LENGTH_SHORT).show();
	}

	// 数据加载完成：有停车场时开始按地图中心检索，否则提示
	public static void onParkingDataLoaded(CParkingMapActivity c) {
		// Tests parkingElements, not parkingList, to decide between the empty-data toast and
		// starting a search.
		if (c.parkingElements.isEmpty())
			Toast.makeText(c, "暂无停车场数据", Toast.LENGTH_SHORT).show();
		else
			startSearch(c);
	}

	public static void startSearch(CParkingMapActivity c) {
		// Each call starts a new thread and wires it to this activity as its
		// ChangeParkingSearchListener.
		ParkingRefreshThread s = new ParkingRefreshThread(c, (byte) 0);
		s.setSearchListener(c.searchListener);
		s.start();
	}
	
	// 更新界面 InfoPanel，显示第一个停车场
	public static void updateSelectedView(CParkingMapActivity c) {
		c.showSelectedParking();
	}

	/**
	 * Selects and highlights the first lot. It requires parkingOverlay to be non-null and its item
	 * 0 to be the same lot as parkingList.get(0), because both are read by index.
	 */
	private void showSelectedParking() {
		if (parkingList.size() > 0) {
			infoPanel.setVisibility(View.VISIBLE);
			selectedElement = parkingList.get(0);
			selectedIndex = 0;
			selectedIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.message_arrive) );
			// The marker is changed on the overlay item and then pushed back with updateItem. The
			// map refresh below is what makes the change visible.
			OverlayItem overlayItem = parkingOverlay.getItem(0);
			overlayItem.setMarker(getResources().getDrawable(
					R.drawable.message_arrive));
			parkingOverlay.updateItem(overlayItem);
			nameText.setText(selectedElement.getName());
			spacesText.setText("[泊位："
					+ selectedElement.getAllNumber() + "] ");
			mapView.refresh();
		}
	}

	public static void refreshOverlays(CParkingMapActivity c) {
		// Rebuilds the overlay list only when zoomed in to level 14 or more, an overlay exists,
		// and it is not already shown. The list is cleared and the location overlay is re-added
		// first, so the position marker is kept. The first lot is then reselected.
		if (c.mapView.getZoomLevel() >= 14 && c.parkingOverlay != null
				&& !c.mapView.getOverlays().contains(c.parkingOverlay)) {
			c.mapView.getOverlays().clear();
			c.mapView.getOverlays().add(c.locationOverlay);
			c.mapView.getOverlays().add(c.parkingOverlay);
			c.mapView.refresh();
			c.showSelectedParking();
		}
	}

	public static void clearOverlays(CParkingMapActivity c) {
		// Below zoom 14, only the location overlay is kept and every parking marker is removed.
		if (c.mapView.getZoomLevel() < 14) {
			c.mapView.getOverlays().clear();
			c.mapView.getOverlays().add(c.locationOverlay);
			c.mapView.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting running to false comes before the search and the map view are torn down.
		this.running = false;
		this.search.destory();
		this.mapView.destroy();
		// Removes the listener attached in onCreate from the TrafficLocation singleton, which
		// outlives this activity.
		this.trafficLocation.detachTrafficLocationListener(this.locationListener);
	}
	
	private View.OnClickListener clickListener = new ParkingMapClickListener(this);
	
	@Override
	public void onTapUpdate(int index) {
		// The index is used against both parkingList and parkingOverlay, so the two must stay in
		// the same order. The previously highlighted marker goes back to the normal icon only if
		// it differs from the tapped one. Tapping the same lot twice therefore just re-applies the
		// highlight.
		if (parkingList.size() > 0) {
			selectedElement = parkingList.get(index);
			
			if (selectedIndex != -1 && selectedIndex != index) {
				CParkingElement element = parkingList.get(selectedIndex);
				OverlayItem overlayItem = parkingOverlay.getItem(selectedIndex);
				overlayItem.setMarker(getResources().getDrawable(R.drawable.msg_conversations_point_normal));
				parkingOverlay.updateItem(overlayItem);
			}
			OverlayItem overlayItem = parkingOverlay.getItem(index);
			overlayItem.setMarker(getResources().getDrawable(R.drawable.message_arrive));
			parkingOverlay.updateItem(overlayItem);
			mapView.refresh();
			
			selectedIcon.setImageDrawable(getResources().getDrawable(R.drawable.message_arrive));
			nameText.setText(selectedElement.getName());
			spacesText.setText("[泊位：" + 
					selectedElement.getAllNumber() + "] ");
			
			
			// Recorded last, so the next tap can reset this marker.
			selectedIndex = index;
		}
	}

	@Override
	public void onGetAddrResult(MKAddrInfo addrInfo, int iError) {
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult buslineResult, int iError) {
		
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult dirverRoutResult, int iError) {
		
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult pioResult, int type, int iError) {
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult suggestionResult,
			int iError) {
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		
	}

	@Override
	public void update() { // 获取定位数据，并且更新定位图层
		// Pulls the latest fix from the singleton rather than from a callback argument. Before the
		// first fix it is null and nothing changes.
		this.bdLocation = TrafficLocation.getInstance().getBDLocation();

		if (bdLocation != null) {
			locationData.latitude = bdLocation.getLatitude();
			locationData.longitude = bdLocation.getLongitude();
			locationData.direction = 2;
			locationData.accuracy = bdLocation.getRadius(); //设置定位数据的精度信息
			locationData.direction = bdLocation.getDerect(); //设置定位数据的方向信息
			locationOverlay.setData(locationData); //更新定位数据
			mapView.refresh(); //更新图层数据执行刷新后生效
		}
	}

	@Override
	public void onClickMapPoi(MapPoi mapPoiInfo) {
		
	}

	@Override
	public void onGetCurrentMap(Bitmap b) {
		
	}

	@Override
	public void onMapAnimationFinish() { // 地图 动画完成 时 触发
		updateDistanceText();
	}

	@Override
	public void onMapLoadFinish() { // 地图加载 完成 时 触发
		updateDistanceText();
	}

	@Override
	public void onMapMoveFinish() { // 地图移动 完成 时 触发
		updateDistanceText();

		// Only moves more than 2 seconds after the last recorded move are considered. For example,
		// a move at 2.5 s that lands 450 m from lastCenter sets refreshPending, moves lastCenter
		// and removes the parking overlay. A move at 1.5 s takes the else branch instead.
		if ((System.currentTimeMillis() - this.lastMoveTime) > 2 * 1000) {
			// Moves under 300 metres keep the current lots but still reset the timer below.
			if (DistanceUtil.getDistance(this.lastCenter, mapView.getMapCenter()) > 300) {
				refreshPending = true;
				this.lastCenter = mapView.getMapCenter();
				// Removing the overlay lets refreshOverlays, which checks that the overlay is not
				// already shown, add it back after the next search.
				mapView.getOverlays().remove(this.parkingOverlay);
				mapView.refresh(); // 更新图层数据执行刷新后生效
			}
			this.lastMoveTime = System.currentTimeMillis();
		} else {
			// lastMoveTime is not updated here. Rapid moves keep suppressing refresh until 2
			// seconds have passed since the last accepted move.
			refreshPending = false;
		}
	}
	
	/**
	 *	更新地图缩放距离的显示
	 */
	private void updateDistanceText() {
		// Uses the live zoom level, so pinch zooms and button zooms both update the scale text.
		String d = CMapZoom.returnDistance(mapView.getZoomLevel());	
		distanceText.setText(d);
	}
}
