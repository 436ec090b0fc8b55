/*
 * A map screen fragment that shows the user's position, traffic route layers, event and picture
 * markers, forbidden-parking points and areas, and plays spoken traffic notices. onCreate stores
 * the application object, and onCreateView then builds the views, registers two broadcast
 * receivers, attaches the location listener, binds the float-car service and creates the speech
 * engines. onDestroy undoes this work. Helper classes in other packages reach its private state
 * through the many static accessors, and they drive it through the UI handler and listeners
 * created as fields. Report buttons and voice commands start one of two worker runnables. These
 * share state with the fragment through the package-private loop flags, currentLocation, userId,
 * gatherCycle and uploadRatio.
 */
package com.tallevo.trafficevaluate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.MyLocationOverlay.LocationMode;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.bean.CEyes;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.bean.CRoute;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.bean.CSpeech;
import com.tallevo.trafficevaluate.db.CDatabaseHelper;
import com.tallevo.trafficevaluate.logic.CForbidPointOverlay;
import com.tallevo.trafficevaluate.logic.CMapZoom;
import com.tallevo.trafficevaluate.logic.CMyEventOverlay;
import com.tallevo.trafficevaluate.logic.CMyPictureOverlay;
import com.tallevo.trafficevaluate.logic.COverlay;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.map.CMapApplication;
import com.tallevo.trafficevaluate.service.ITrafficLocationListener;
import com.tallevo.trafficevaluate.service.TrafficFloatCarService;
import com.tallevo.trafficevaluate.service.TrafficLocation;
import com.tallevo.trafficevaluate.utils.CDataHelp;
import com.tallevo.trafficevaluate.utils.CEyesAndForbidQueue;
import com.tallevo.trafficevaluate.utils.CEyesOnTapListener;
import com.tallevo.trafficevaluate.utils.CForbidOnTapListener;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;
import com.tallevo.trafficevaluate.utils.CSettingManager;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;
import com.tallevo.trafficevaluate.utils.ContextService;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.TrafficServiceConnection;
import unnamed.RecognizerDialogCallback;
import unnamed.LexiconCallback;
import unnamed.ResumeRunnable;
import unnamed.SpeechRetryRunnable;
import unnamed.SpeechFetchThread;
import unnamed.RouteRuleLoadThread;
import unnamed.MapButtonClickListener;
import unnamed.SpeechEventListener;
import unnamed.MapMessageHandler;
import unnamed.PopupDismissTouchListener;
import unnamed.CompassMarginReceiver;
import unnamed.MapPopupClickListener;
import unnamed.SpeechInitListener;
import unnamed.VoiceRecognizerListener;
import unnamed.RouteDataReceiver;

/**
 * 地图主界面Fragment，作用：显示交通事件，电子眼，禁停，语音预警
 */
public class CMapFragment extends CBaseFragment implements OnClickListener,
		MKMapTouchListener, MKMapViewListener, ITrafficLocationListener,
		CEyesOnTapListener, CForbidOnTapListener, SynthesizerListener {

	/**
	 * Action that trafficUpdateReceiver listens for; it is registered in onCreateView and
	 * unregistered in onDestroy.
	 */
	public static final String TRAFFIC_UPDATE_ACTION = "com.tallevo.trafficevaluate.TRAFFIC_DATA_UPDATE";
	
	private final String TAG = CMapFragment.class.getSimpleName();

	/**
	 * The layer toggles here are read and written in this class only through the static accessors.
	 * The event layer starts on and the others off.
	 */
	private boolean roadLayerOn = false;

	private boolean pictureLayerOn = false;

	private boolean eventLayerOn = true;

	private boolean layerButtonsShown = true;
	/**
	 * 地图自动跟踪标记
	 */
	private boolean followLocation = false;
	/**
	 * 缓行上报标记
	 */
	private boolean ambleStarted = false;
	/**
	 * 拥堵上报标记
	 */
	private boolean congestionStarted = false;
	/**
	 * 事故上报标记
	 */
	private boolean accidentStarted = false;
	/**
	 * 突发事件上报标记
	 */
	private boolean emergencyStarted = false;
	
	/**
	 * Loop flag for the amble/congestion worker, kept package-private so that runnable can clear
	 * it after its upload. startAmbleReport and startCongestionReport set it true before starting
	 * the thread.
	 */
	boolean ambleLoop = false;
	
	/**
	 * Loop flag shared by the accident and emergency worker, set by their start methods and
	 * cleared by the worker once it has posted.
	 */
	boolean accidentLoop = false;
	/**
	 * 当前GPS位置数据和方向
	 */
	private LocationData locationData = null;
	/**
	 * 地图控制器
	 */
	private MapController mapController = null;
	/**
	 * GPS当前位置覆盖图层
	 */
	private MyLocationOverlay locationOverlay = null;
	/**
	 * 用于显示照片图层
	 */
	private CMyPictureOverlay pictureOverlay = null;
	/**
	 * 用于显示交通事件图层
	 */
	private CMyEventOverlay eventOverlay = null;
	/**
	 * 地图事件监听者，包括加载完成，移动完成等事件
	 */
	private MKMapViewListener mapViewListener = null;
	/**
	 * 缓行路线图层，用于绘制缓行路线
	 */
	private GraphicsOverlay ambleOverlay = null;
	/**
	 * 畅通路线图层，用于绘制畅通路线
	 */
	private GraphicsOverlay unimpededOverlay = null;
	/**
	 * 拥挤路线图层，用于绘制拥挤路线
	 */
	private GraphicsOverlay jamOverlay = null;

	/**
	 * Slow-road polylines set through setAmbleLines; buildRouteOverlays turns them into
	 * ambleOverlay when non-null.
	 */
	private ArrayList<GeoPoint[]> ambleLines = null;

	/**
	 * Jammed-road polylines set through setJamLines and drawn into jamOverlay by
	 * buildRouteOverlays.
	 */
	private ArrayList<GeoPoint[]> jamLines = null;

	/**
	 * Route polylines drawn as the unimpeded layer by buildRouteOverlays.
	 */
	private ArrayList<GeoPoint[]> downloadedRoutes = null;

	/**
	 * Route lists below are only stored and returned through the static accessors here.
	 */
	private ArrayList<CRoute> routesList = null;
	
	private ArrayList<CRoute> jamRoutesList = null;
	
	private ArrayList<CRoute> ambleRoutesList = null;
	/**
	 * 用户ID
	 */
	String userId = "";

	/**
	 * Picture data for the picture layer; addPictureOverlay builds the overlay from it only once,
	 * when it is non-null and no overlay exists yet.
	 */
	private ArrayList<CPicture> pictures = null;
	/**
	 * ARRAY数组存放CEvents交通事件数据，用于后续处理
	 */
	private ArrayList<CEvent> events = null;
	/**
	 * 时间格式
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 语音消息队列
	 */
	private LinkedList<CSpeech> speechQueue = new LinkedList<CSpeech>();
	/**
	 * 当前正在播放的语音项
	 */
	private CSpeech currentSpeech = null;
	/**
	 * 监听器，用于处理语音播报事件
	 */
	private SynthesizerListener synthesizerListener = this;
	/**
	 * 数据库操作帮助类
	 */
	private CDatabaseHelper databaseHelper = null;
	/**
	 * 采样间隔和上报间隔的比率
	 */
	int uploadRatio = 0;

	/**
	 * The fragment itself, attached to TrafficLocation in onCreateView; its update() reads the
	 * latest fix from TrafficLocation and does not use an argument.
	 */
	private ITrafficLocationListener locationListener = this;
	/**
	 * Baidu定位信息
	 */
	volatile BDLocation currentLocation = null;
	/**
	 * 服务是否绑定成功
	 */
	private boolean serviceBound = false;
	/**
	 * 是否打开电子眼的首选项
	 */
	private boolean eyesOpenPref = false;
	/**
	 * 是否打开禁停区域的首选项
	 */
	private boolean forbidOpenPref = false;
	/**
	 * 语音播报开关是否开启
	 */
	private boolean speechOn = false;
	/**
	 * 是否启用电子眼
	 */
	private boolean eyesActive = false;

	/**
	 * Forbid-layer toggle, only changed through its static accessors.
	 */
	private boolean forbidLayerOn = false;
	/**
	 * 禁停点图层
	 */
	private CForbidPointOverlay forbidOverlay = null;
	/**
	 * 禁停点图层的点击事件处理
	 */
	private CForbidOnTapListener forbidTapListener = this;
	/**
	 * 电子眼和禁停的共享队列
	 */
	private CEyesAndForbidQueue eyesAndForbidQueue = CEyesAndForbidQueue
			.getInstance();
	/**
	 * 禁停区域图层
	 */
	private GraphicsOverlay forbidPolygonOverlay = null;

	/**
	 * One GeoPoint array per forbid row with a middlePoint value. loadForbidPoints clears and
	 * refills it and draws it as forbidPolygonOverlay.
	 */
	private ArrayList<GeoPoint[]> middlePoints = new ArrayList<GeoPoint[]>();
	/**
	 * 点击事件的唯一气泡图层
	 */
	private PopupOverlay popupOverlay = null;
	/**
	 * 禁停点数据
	 */
	private ArrayList<HashMap<String, Object>> forbidItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * 电子眼数据
	 */
	private ArrayList<HashMap<String, Object>> eyesItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * 提示信息
	 */
	private Toast toast;
	/**
	 * 语音识别的引擎
	 */
	private String engineType = "cloud";
	/**
	 * 更新词典的返回值
	 */
	int recognizeResult = 0;
	/**
	 * 是否更新词库的判断标记
	 */
	private boolean lexiconUpdated = false;

	/**
	 * Never reassigned here; getSettingPoints hands out this same list for callers to fill or
	 * read.
	 */
	private ArrayList<GeoPoint[]> settingPoints = new ArrayList<GeoPoint[]>();

	/**
	 * Set and read only through its accessors; null until a caller sets it.
	 */
	private GraphicsOverlay settingOverlay = null;

	/**
	 * Set and read only through its static accessors.
	 */
	private GeoPoint[] forbidPoints;

	/**
	 * Starts at 1 and is changed only through setLastUploadTime.
	 */
	private long lastUploadTime = 1;

	/**
	 * Built in onCreateView with action "com.tallevo.action" and sent after each synthesis
	 * completes; compassMarginReceiver is registered for the same action.
	 */
	private Intent speechBroadcastIntent;
	/**
	 * 电子眼开关标记
	 */
	private boolean eyesOpen = false;
	/**
	 * 禁停区域开关标记
	 */
	private boolean settingOverlayOn = false;

	/**
	 * Created and registered in onCreateView; onDestroy unregisters it, so a second onCreateView
	 * without onDestroy would register another instance.
	 */
	private RouteDataReceiver trafficUpdateReceiver;

	/**
	 * Created in onCreateView, given its parameters by configureRecognizer, and cancelled and
	 * destroyed in onDestroy.
	 */
	private SpeechRecognizer recognizer;

	/**
	 * Created in onCreateView with the same init listener as recognizer and torn down in
	 * onDestroy.
	 */
	private RecognizerDialog recognizerDialog;

	/**
	 * Set through setFloatCarService. onStart rebinds only when this is non-null and serviceBound
	 * is false.
	 */
	private TrafficFloatCarService floatCarService;

	/**
	 * The same connection object has to be passed to bindService and unbindService, so it is
	 * created once with the fragment.
	 */
	private ServiceConnection floatServiceConnection = new TrafficServiceConnection(this);

	/**
	 * Set in onCreate, which runs before onCreateView reads the setting manager from it.
	 */
	private CMapApplication mapApplication;
	/**
	 * 点击事件监听器
	 */
	private OnClickListener clickListener = new MapButtonClickListener(this);
	/**
	 * 语音合成对象
	 */
	private SpeechSynthesizer synthesizer;
	/**
	 * 语音播报事件监听器
	 */
	private SpeechListener speechListener = new SpeechEventListener(this);
	/**
	 * 处理消息的UI界面Handler
	 */
	private Handler uiHandler = new MapMessageHandler(this);
	/**
	 * 主View布局文件
	 */
	private View rootView;
	/**
	 * 地图视图
	 */
	private MapView mapView;
	/**
	 * 其他功能按钮控制组件
	 */
	private ImageView btnReport, btnZoomOut, btnParkingMap,
			btnLocate, btnZoomIn, btnPictureLayer, btnEventLayer, btnRoadLayer,
			btnPopupAmble, btnPopupCongestion, btnPopupAccident,
			btnPopupEmergency, btnLayerSwitch;
	/**
	 * 语音广播开关标记，禁停区域开关，电子眼开关
	 */
	private ImageView btnFlowOrder, btnSpeechToggle, btnEyesSwitch,
			btnForbidLayer, btnSpeechSwitch, btnVoiceInput,
			btnVoiceBroadcast;
	/**
	 * 显示百度地图地图比例尺
	 */
	private TextView distanceText, speechText;

	/**
	 * Shown by onResume unless both GPS and the network are on.
	 */
	private View gpsWarningView;
	/**
	 * 上报弹窗视图
	 */
	private View popupView;
	/**
	 * 采集间隔
	 */
	String gatherCycle;
	/**
	 * 上报间隔
	 */
	private String uploadCycle;
	/**
	 * 弹窗背景控制
	 */
	private PopupWindow popupWindow;
	/**
	 * 弹窗容器
	 */
	private RelativeLayout popupContainer;
	/**
	 * 首选项
	 */
	private SharedPreferences prefs;

	/**
	 * Saved in onCreateView and reused by onTapForbidUpdate to inflate the forbid popup.
	 */
	private LayoutInflater inflater;
	/**
	 * 语音识别回调
	 */
	@Deprecated
	RecognizerListener recognizerCallback = new VoiceRecognizerListener(this);
	/**
	 * 语音识别的监听初始化
	 */
	private InitListener recognizerInitListener = new SpeechInitListener(this);
	
	/**
	 * Field initializers like this run when the fragment is built, so the listener exists before
	 * any view or dialog is created.
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogCallback(this);
	
	/**
	 * Passed to recognizer.updateLexicon in updateLexicon.
	 */
	private LexiconListener lexiconListener = new LexiconCallback(this);

	/**
	 * The static accessors from here on give helper classes in other packages access to private
	 * state. They return and set the live fields, not copies, so changes made through them are
	 * seen by the whole fragment.
	 */
	public static MapView getMapView(CMapFragment fragment) {
		return fragment.mapView;
	}

	public static ImageView getBtnLocate(CMapFragment fragment) {
		return fragment.btnLocate;
	}

	public static ImageView getBtnPictureLayer(CMapFragment fragment) {
		return fragment.btnPictureLayer;
	}

	public static ImageView getBtnEyesSwitch(CMapFragment fragment) {
		return fragment.btnEyesSwitch;
	}

	public static ImageView getBtnForbidLayer(CMapFragment fragment) {
		return fragment.btnForbidLayer;
	}

	public static ImageView getBtnEventLayer(CMapFragment fragment) {
		return fragment.btnEventLayer;
	}

	public static ImageView getBtnRoadLayer(CMapFragment fragment) {
		return fragment.btnRoadLayer;
	}

	public static ImageView getBtnLayerSwitch(CMapFragment fragment) {
		return fragment.btnLayerSwitch;
	}

	/**
	 * Only drops the reference; the window is not dismissed here. Afterwards showPopupWindow does
	 * nothing until initPopup builds a new one.
	 */
	public static void clearPopupWindow(CMapFragment fragment) {
		fragment.popupWindow = null;
	}

	public static PopupWindow getPopupWindow(CMapFragment fragment) {
		return fragment.popupWindow;
	}

	public static RelativeLayout getPopupContainer(CMapFragment fragment) {
		return fragment.popupContainer;
	}

	/**
	 * Same intent object that onCompleted broadcasts, so receivers see one action string.
	 */
	public static Intent getSpeechBroadcastIntent(CMapFragment fragment) {
		return fragment.speechBroadcastIntent;
	}

	public static void setRoadLayerOn(CMapFragment fragment, boolean value) {
		fragment.roadLayerOn = value;
	}

	public static boolean isRoadLayerOn(CMapFragment fragment) {
		return fragment.roadLayerOn;
	}

	public static void setPictureLayerOn(CMapFragment fragment, boolean value) {
		fragment.pictureLayerOn = value;
	}

	public static boolean isPictureLayerOn(CMapFragment fragment) {
		return fragment.pictureLayerOn;
	}

	public static void setEventLayerOn(CMapFragment fragment, boolean value) {
		fragment.eventLayerOn = value;
	}

	public static boolean isEventLayerOn(CMapFragment fragment) {
		return fragment.eventLayerOn;
	}

	public static void setLayerButtonsShown(CMapFragment fragment, boolean value) {
		fragment.layerButtonsShown = value;
	}

	public static boolean isLayerButtonsShown(CMapFragment fragment) {
		return fragment.layerButtonsShown;
	}

	public static void setFollowLocation(CMapFragment fragment, boolean value) {
		fragment.followLocation = value;
	}

	public static boolean isFollowLocation(CMapFragment fragment) {
		return fragment.followLocation;
	}

	/**
	 * A started flag stays true after its worker uploads. Only the matching reset method clears
	 * it, and until then the start methods refuse any new report of that pair.
	 */
	public static boolean isAmbleStarted(CMapFragment fragment) {
		return fragment.ambleStarted;
	}

	public static void resetAmbleStarted(CMapFragment fragment) {
		fragment.ambleStarted = false;
	}

	public static boolean isCongestionStarted(CMapFragment fragment) {
		return fragment.congestionStarted;
	}

	public static void resetCongestionStarted(CMapFragment fragment) {
		fragment.congestionStarted = false;
	}

	public static boolean isAccidentStarted(CMapFragment fragment) {
		return fragment.accidentStarted;
	}

	public static void resetAccidentStarted(CMapFragment fragment) {
		fragment.accidentStarted = false;
	}

	public static boolean isEmergencyStarted(CMapFragment fragment) {
		return fragment.emergencyStarted;
	}

	public static void resetEmergencyStarted(CMapFragment fragment) {
		fragment.emergencyStarted = false;
	}

	public static MapController getMapController(CMapFragment fragment) {
		return fragment.mapController;
	}

	public static MyLocationOverlay getLocationOverlay(CMapFragment fragment) {
		return fragment.locationOverlay;
	}

	public static CMyPictureOverlay getPictureOverlay(CMapFragment fragment) {
		return fragment.pictureOverlay;
	}

	public static CMyEventOverlay getEventOverlay(CMapFragment fragment) {
		return fragment.eventOverlay;
	}

	/**
	 * Raw ArrayList parameters: the element type is not checked here, and buildRouteOverlays hands
	 * these lists to COverlay as GeoPoint arrays.
	 */
	public static void setAmbleLines(CMapFragment fragment, ArrayList list) {
		fragment.ambleLines = list;
	}

	public static void setJamLines(CMapFragment fragment, ArrayList list) {
		fragment.jamLines = list;
	}

	public static ArrayList getDownloadedRoutes(CMapFragment fragment) {
		return fragment.downloadedRoutes;
	}

	public static void setDownloadedRoutes(CMapFragment fragment, ArrayList list) {
		fragment.downloadedRoutes = list;
	}

	public static void setRoutesList(CMapFragment fragment, ArrayList list) {
		fragment.routesList = list;
	}

	public static ArrayList getRoutesList(CMapFragment fragment) {
		return fragment.routesList;
	}

	public static ArrayList getJamRoutesList(CMapFragment fragment) {
		return fragment.jamRoutesList;
	}

	public static void setJamRoutesList(CMapFragment fragment, ArrayList list) {
		fragment.jamRoutesList = list;
	}

	public static ArrayList getAmbleRoutesList(CMapFragment fragment) {
		return fragment.ambleRoutesList;
	}

	public static void setAmbleRoutesList(CMapFragment fragment, ArrayList list) {
		fragment.ambleRoutesList = list;
	}

	public static ArrayList getPictures(CMapFragment fragment) {
		return fragment.pictures;
	}

	public static void setPictures(CMapFragment fragment, ArrayList list) {
		fragment.pictures = list;
	}

	public static ArrayList getEvents(CMapFragment fragment) {
		return fragment.events;
	}

	public static void setEvents(CMapFragment fragment, ArrayList list) {
		fragment.events = list;
	}

	public static TextView getSpeechText(CMapFragment fragment) {
		return fragment.speechText;
	}

	/**
	 * The live queue; onCompleted polls it while holding its lock, and speechRunnable fills it
	 * through CJsonParser.getSpeech.
	 */
	public static LinkedList getSpeechQueue(CMapFragment fragment) {
		return fragment.speechQueue;
	}

	public static void setCurrentSpeech(CMapFragment fragment, CSpeech speech) {
		fragment.currentSpeech = speech;
	}

	public static CSpeech getCurrentSpeech(CMapFragment fragment) {
		return fragment.currentSpeech;
	}

	public static SpeechSynthesizer getSynthesizer(CMapFragment fragment) {
		return fragment.synthesizer;
	}

	public static SynthesizerListener getSynthesizerListener(CMapFragment fragment) {
		return fragment.synthesizerListener;
	}

	public static CDatabaseHelper getDatabaseHelper(CMapFragment fragment) {
		return fragment.databaseHelper;
	}

	/**
	 * Stored by callers once the bound service is available; onStart uses its nullness to decide
	 * whether to rebind.
	 */
	public static void setFloatCarService(CMapFragment fragment, TrafficFloatCarService service) {
		fragment.floatCarService = service;
	}

	/**
	 * serviceBound is cleared by onStop after unbinding and must be set true by the caller once
	 * binding succeeds, or onStop will not unbind.
	 */
	public static void setServiceBound(CMapFragment fragment, boolean value) {
		fragment.serviceBound = value;
	}

	public static CMapApplication getMapApplication(CMapFragment fragment) {
		return fragment.mapApplication;
	}

	public static boolean isEyesOpenPref(CMapFragment fragment) {
		return fragment.eyesOpenPref;
	}

	public static void setEyesOpenPref(CMapFragment fragment, boolean value) {
		fragment.eyesOpenPref = value;
	}

	/**
	 * Clears the guard so that the next startSpeechFetch may start another SpeechFetchThread.
	 */
	public static void resetSpeechFetching(CMapFragment fragment) {
		fragment.speechFetching = false;
	}

	public static boolean isForbidOpenPref(CMapFragment fragment) {
		return fragment.forbidOpenPref;
	}

	public static boolean isSpeechOn(CMapFragment fragment) {
		return fragment.speechOn;
	}

	public static void setEyesActive(CMapFragment fragment, boolean value) {
		fragment.eyesActive = value;
	}

	public static void setForbidLayerOn(CMapFragment fragment, boolean value) {
		fragment.forbidLayerOn = value;
	}

	public static boolean isForbidLayerOn(CMapFragment fragment) {
		return fragment.forbidLayerOn;
	}

	public static SharedPreferences getPrefs(CMapFragment fragment) {
		return fragment.prefs;
	}

	public static CForbidPointOverlay getForbidOverlay(CMapFragment fragment) {
		return fragment.forbidOverlay;
	}

	public static CEyesAndForbidQueue getEyesAndForbidQueue(CMapFragment fragment) {
		return fragment.eyesAndForbidQueue;
	}

	public static GraphicsOverlay getForbidPolygonOverlay(CMapFragment fragment) {
		return fragment.forbidPolygonOverlay;
	}

	/**
	 * Returns the live list that loadForbidPoints rebuilds and hands to CForbidPointOverlay.
	 */
	public static ArrayList getForbidItems(CMapFragment fragment) {
		return fragment.forbidItems;
	}

	public static ArrayList getEyesItems(CMapFragment fragment) {
		return fragment.eyesItems;
	}

	public static RecognizerDialog getRecognizerDialog(CMapFragment fragment) {
		return fragment.recognizerDialog;
	}

	/**
	 * Becomes true only when updateLexicon gets a result of 0 and is never reset here.
	 */
	public static boolean isLexiconUpdated(CMapFragment fragment) {
		return fragment.lexiconUpdated;
	}

	public static ArrayList getSettingPoints(CMapFragment fragment) {
		return fragment.settingPoints;
	}

	public static GraphicsOverlay getSettingOverlay(CMapFragment fragment) {
		return fragment.settingOverlay;
	}

	public static void setSettingOverlay(CMapFragment fragment, GraphicsOverlay overlay) {
		fragment.settingOverlay = overlay;
	}

	public static void setForbidPoints(CMapFragment fragment, GeoPoint[] points) {
		fragment.forbidPoints = points;
	}

	public static GeoPoint[] getForbidPoints(CMapFragment fragment) {
		return fragment.forbidPoints;
	}

	public static void setLastUploadTime(CMapFragment fragment, long time) {
		fragment.lastUploadTime = time;
	}

	public static long getLastUploadTime(CMapFragment fragment) {
		return fragment.lastUploadTime;
	}

	public static boolean isEyesOpen(CMapFragment fragment) {
		return fragment.eyesOpen;
	}

	public static void setEyesOpen(CMapFragment fragment, boolean value) {
		fragment.eyesOpen = value;
	}

	public static boolean isSettingOverlayOn(CMapFragment fragment) {
		return fragment.settingOverlayOn;
	}

	public static void setSettingOverlayOn(CMapFragment fragment, boolean value) {
		fragment.settingOverlayOn = value;
	}
	
	/**
	 * Builds the whole screen. It needs onCreate to have set mapApplication first, and each
	 * receiver, listener and binding made here has a matching release in onDestroy or onStop.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mapview, container, false);
		this.inflater = inflater;
		trafficUpdateReceiver = new RouteDataReceiver(this);
		// 注册接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(TRAFFIC_UPDATE_ACTION);
		getActivity().registerReceiver(trafficUpdateReceiver, intentFilter);
		/**
		 * 初始化视图元素
		 */
		mapView = (MapView) rootView.findViewById(R.id.bmapsView); 
		// Several fields are bound to ids with different names, for example btnZoomOut to
		// btnAccidentAlert, so match buttons by the id used here.
		btnReport = (ImageView) rootView.findViewById(R.id.btnAmbleAlert);
		btnZoomOut = (ImageView) rootView.findViewById(R.id.btnAccidentAlert);
		btnParkingMap = (ImageView) rootView.findViewById(R.id.btnEyesToggle);
		btnLocate = (ImageView) rootView.findViewById(R.id.btnLocate);
		btnZoomIn = (ImageView) rootView.findViewById(R.id.btnZoomIn);
		btnPictureLayer = (ImageView) rootView.findViewById(R.id.btnPoliceZoom);
		btnEventLayer = (ImageView) rootView.findViewById(R.id.btnViewInfo);
		btnRoadLayer = (ImageView) rootView.findViewById(R.id.btnViewZoom);
		btnLayerSwitch = (ImageView) rootView.findViewById(R.id.btnCompass);
		distanceText = (TextView) rootView.findViewById(R.id.textDistance);
		speechText = (TextView) rootView.findViewById(R.id.txt_speech);
		popupContainer = (RelativeLayout) rootView.findViewById(R.id.popupContainer);
		btnSpeechSwitch = (ImageView) rootView.findViewById(R.id.btn_voipce_on_off);
		gpsWarningView = rootView.findViewById(R.id.txt_gps_warning);
		btnFlowOrder = (ImageView) rootView.findViewById(R.id.btnView3D);
		btnSpeechToggle = (ImageView) rootView.findViewById(R.id.btnSpeechToggle);
		btnEyesSwitch = (ImageView) rootView.findViewById(R.id.btn_stop_toggle);
		btnForbidLayer = (ImageView) rootView.findViewById(R.id.btn_stop_search);
		btnVoiceInput = (ImageView) rootView.findViewById(R.id.btnVoiceInput);
		// Both forbid and eyes buttons are forced visible whatever the layout says.
		btnEyesSwitch.setVisibility(View.VISIBLE);
		btnForbidLayer.setVisibility(View.VISIBLE);
		btnVoiceBroadcast = (ImageView) rootView.findViewById(R.id.btnVoiceBroadcast);
		// One toast is made here and reused by showMessage, which only changes its text before
		// showing it.
		toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		// 绑定事件
		btnReport.setOnClickListener(clickListener);
		btnZoomOut.setOnClickListener(clickListener);
		btnParkingMap.setOnClickListener(clickListener);
		btnFlowOrder.setOnClickListener(clickListener);
		btnLocate.setOnClickListener(clickListener);
		btnZoomIn.setOnClickListener(clickListener);
		btnPictureLayer.setOnClickListener(clickListener);
		btnEventLayer.setOnClickListener(clickListener);
		btnPictureLayer.setOnClickListener(clickListener);
		btnRoadLayer.setOnClickListener(clickListener);
		btnLayerSwitch.setOnClickListener(clickListener);
		btnSpeechSwitch.setOnClickListener(clickListener);
		btnSpeechToggle.setOnClickListener(clickListener);
		btnEyesSwitch.setOnClickListener(clickListener);
		btnForbidLayer.setOnClickListener(clickListener);
		btnVoiceInput.setOnClickListener(clickListener);
		// btnVoiceBroadcast is hidden once the current time is past a fixed cutoff parsed here,
		// and also if parsing fails; its click listener is set in both cases.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyy-MM-dd HH:mm:ss");
		try {
			Date endDate = simpleDateFormat.parse("2015-6-30 24:00:00");
			Date currentDate = new Date();
			if (currentDate.after(endDate)) {
				btnVoiceBroadcast.setVisibility(View.GONE);
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
			btnVoiceBroadcast.setVisibility(View.GONE);
		}
		btnVoiceBroadcast.setOnClickListener(clickListener);
		// Runs on its own thread; the rest of the setup does not wait for it.
		new RouteRuleLoadThread(this).start();
		// Same preference file the other helpers read as "my_pref"; onResume depends on this being
		// set.
		prefs = getActivity().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
		// 构建主页的气泡处理组件
		popupOverlay = new PopupOverlay(mapView, popupTapListener);
		// 监听GPS，用户位置并更新地图
		TrafficLocation.getInstance().attchTrafficLocationListener(
						locationListener);
		// 地图控制器初始化，获取其实例
		mapController = mapView.getController();
		// Fixed starting centre at zoom 16. distanceText is filled for zoom 16 now so the scale
		// label is right before the first map callback.
		GeoPoint geoPoint = new GeoPoint(38917504, 121622009);
		mapController.setCenter(geoPoint);
		this.mapView.getController().setZoom(16.0F);
		this.mapView.getController().enableClick(true);
		distanceText.setText(CMapZoom.getCurrentDistance(16.0F));
		// 地图监听器的初始化，地图事件监听，本类已实现相关回调
		mapViewListener = this;
		// The fragment receives load, move and animation events, each of which refreshes the scale
		// label, and map clicks, which hide the bubble.
		this.mapView.regMapViewListener(
				CMapApplication.getInstance().getBMapManager(), mapViewListener);
		this.mapView.regMapTouchListner(this);

		// 定位组件的数据和图层初始化
		locationData = new LocationData();
		// The location overlay is added once here; later fixes only replace its data in update().
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		this.mapView.getOverlays().add(locationOverlay);
		locationOverlay.setLocationMode(LocationMode.NORMAL);
		locationOverlay.enableCompass();
		this.mapView.refresh();
		// 获取当前位置数据
		currentLocation = TrafficLocation.getInstance().getBDLocation();
		// Both the recognizer and its dialog share recognizerInitListener.
		recognizer = SpeechRecognizer.createRecognizer(getActivity(),
				recognizerInitListener);
		recognizerDialog = new RecognizerDialog(getActivity(),recognizerInitListener);
		// If there is no setting bean, userId stays "", gatherCycle stays null and uploadRatio
		// stays 0.
		CSetting settingBean = mapApplication.getSettingManager().getSettingBean();
		getActivity().getApplication();
		if (settingBean != null) {
			userId = settingBean.getUserId();
			gatherCycle = settingBean.getTrafficInfoGatherCycle();
			uploadCycle = settingBean.getTrafficInfoUploadCycle();
			// Integer division of the two cycles: "60" and "10" give 6 samples per upload, and
			// "25" and "10" give 2. A gatherCycle of "0" throws ArithmeticException, and a
			// non-numeric value throws NumberFormatException.
			uploadRatio = Integer.parseInt(uploadCycle)
					/ Integer.parseInt(gatherCycle);
		}
		
		// 初始化数据库
		databaseHelper = CDatabaseHelper.getInstance(ContextService
				.getInstance().getContext());
		// Creates the synthesizer only if it does not exist yet, so a second onCreateView keeps
		// the same engine.
		synthetizeInSilence();

		// 启动服务
		Intent floatCarService = new Intent(getActivity(),
				TrafficFloatCarService.class);
		// The float-car service is bound with BIND_AUTO_CREATE; serviceBound is not set here but
		// through setServiceBound.
		getActivity().bindService(floatCarService, floatServiceConnection,
				Context.BIND_AUTO_CREATE);
		speechBroadcastIntent = new Intent("com.tallevo.action");
		IntentFilter fileterIntent = new IntentFilter("com.tallevo.action");
		// compassMarginReceiver listens for the same action that speechBroadcastIntent carries, so
		// every end of a spoken item reaches it.
		getActivity().registerReceiver(compassMarginReceiver, fileterIntent);
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so the window format and mapApplication are ready when the map
		// and settings are set up there.
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
		mapApplication = (CMapApplication) getActivity().getApplication();
	}

	/**
	 * Does nothing unless follow mode is on; otherwise it restores the caution icon and the normal
	 * location mode together so they stay in step.
	 */
	public static void resetLocationMode(CMapFragment fragment) {
		// 取消定位跟随模式
		if (fragment.followLocation) {
			Drawable drawableLocate = fragment.getResources().getDrawable(
					R.drawable.selector_map_locate_caution);
			fragment.btnLocate.setBackgroundDrawable(drawableLocate);
			fragment.followLocation = false;
			fragment.locationOverlay.setLocationMode(LocationMode.NORMAL);
		}
	}

	/**
	 * Disables and enables the same four layer buttons; the two methods must be called in pairs to
	 * keep them usable.
	 */
	public static void disableButtons(CMapFragment fragment) {
		fragment.btnForbidLayer.setEnabled(false);
		fragment.btnRoadLayer.setEnabled(false);
		fragment.btnPictureLayer.setEnabled(false);
		fragment.btnEventLayer.setEnabled(false);
	}
	
	public static void enableButtons(CMapFragment fragment) {
		fragment.btnForbidLayer.setEnabled(true);
		fragment.btnRoadLayer.setEnabled(true);
		fragment.btnPictureLayer.setEnabled(true);
		fragment.btnEventLayer.setEnabled(true);
	}
	
	/**
	 * key is the current key_on_off_pro value, where "1" means off and "0" on, as in onResume. "1"
	 * switches speech on and "0" switches it off; any other value does nothing.
	 */
	public static void toggleSpeech(CMapFragment fragment, String key) {
		// 当前开关为状态为开启
		if (key.equals("1")) {
			CSharedPreferenceUtil.createPrefereceFile("my_pref",
					fragment.getActivity(), "key_on_off_pro", "0");
			fragment.btnSpeechSwitch.setBackgroundDrawable(fragment
					.getResources().getDrawable(R.drawable.btn_voice_on));
			fragment.showToast(R.string.open_speech);
			// Without a network, the preference and icon still switch to on, but speechOn, the
			// notice fetch and the fetch thread are left as they were.
			if (CNetworkUtil.isNetworkEnabled(fragment.getActivity())) {
				new Thread(new CMapFragment$speechRunnable(fragment)).start();
				fragment.speechOn = true;
				fragment.startSpeechFetch();
			}
		} else if (key.equals("0")) {
			fragment.speechOn = false;
			CSharedPreferenceUtil.createPrefereceFile("my_pref",
					fragment.getActivity(), "key_on_off_pro", "1");
			fragment.btnSpeechSwitch.setBackgroundDrawable(fragment
					.getResources().getDrawable(R.drawable.btn_voice_off));
			fragment.showToast(R.string.close_speech);
		}
	}

	/**
	 * Location callback. It reads the fix from TrafficLocation, copies it into locationData, and
	 * queues it for the eyes and forbid checks. Nothing changes while no fix exists.
	 */
	@Override
	public void update() {
		// 获取当前定位数据
		currentLocation = TrafficLocation.getInstance().getBDLocation();
		if (currentLocation != null) {
			// 更新方向和位置
			locationData.latitude = currentLocation.getLatitude();
			locationData.longitude = currentLocation.getLongitude();
			locationData.accuracy = currentLocation.getRadius();
			locationData.direction = currentLocation.getDerect();
			locationOverlay.setData(locationData);
			// Degrees are scaled by 1E6 and cut to int, as everywhere in this class; a latitude of
			// 12.3456789 becomes 12345678.
			GeoPoint geoPoint = new GeoPoint(
					(int) (currentLocation.getLatitude() * 1E6),
					(int) (currentLocation.getLongitude() * 1E6));
			eyesAndForbidQueue.add(geoPoint);
			mapView.refresh();
		}
	}

	/**
	 * 加载电子眼
	 */
	public static void loadEyes(CMapFragment fragment) {
		// Rebuilds eyesItems from every row of table eyes. Each entry maps "gps" to a GeoPoint and
		// "object" to the CEyes. A non-numeric latitude or longitude makes Double.valueOf throw
		// out of this method.
		fragment.eyesItems.clear();
		Cursor eyesCursor = fragment.databaseHelper.query(
				"select * from eyes ", null);
		if (eyesCursor != null && eyesCursor.getCount() > 0) {
			eyesCursor.moveToFirst();
			while (!eyesCursor.isAfterLast()) {
				CEyes eyes = new CEyes();
				eyes.setId(eyesCursor.getString(eyesCursor
						.getColumnIndex("id")));
				eyes.setArea(eyesCursor.getString(eyesCursor
						.getColumnIndex("area")));
				eyes.setAddress(eyesCursor.getString(eyesCursor
						.getColumnIndex("address")));
				eyes.setLatitude(eyesCursor.getString(eyesCursor
						.getColumnIndex("latitude")));
				eyes.setLongitude(eyesCursor.getString(eyesCursor
						.getColumnIndex("longitude")));
				GeoPoint geoPoint = new GeoPoint(
						(int) (Double.valueOf(eyes.getLatitude()) * 1E6),
						(int) (Double.valueOf(eyes.getLongitude()) * 1E6));
				HashMap<String, Object> index = new HashMap<String, Object>();
				index.put("gps", geoPoint);
				index.put("object", eyes);
				fragment.eyesItems.add(index);
				eyesCursor.moveToNext();
			}
		}
		if (eyesCursor != null)
			eyesCursor.close();
	}

	/**
	 * 加载禁停区域
	 */
	public static void loadForbidPoints(CMapFragment fragment) {
		// The old items and both forbid overlays are removed before the reload, so calling this
		// again does not stack layers on the map.
		fragment.forbidItems.clear();
		fragment.middlePoints.clear();
		fragment.mapView.getOverlays().remove(fragment.forbidOverlay);
		fragment.mapView.getOverlays().remove(fragment.forbidPolygonOverlay);
		Cursor forbidCursor = fragment.databaseHelper.query(
				"select * from forbid ", null);
		if (forbidCursor != null && forbidCursor.getCount() > 0) {
			forbidCursor.moveToFirst();
			while (!forbidCursor.isAfterLast()) {
				HashMap<String, Object> index = new HashMap<String, Object>();
				CForbidPoint forbidPoint = new CForbidPoint();
				forbidPoint.setId(forbidCursor.getString(forbidCursor
						.getColumnIndex("id")));
				// Column names are used exactly as the forbid table spells them.
				forbidPoint.setArea(forbidCursor.getString(forbidCursor
						.getColumnIndex("erea")));
				forbidPoint.setName(forbidCursor.getString(forbidCursor
						.getColumnIndex("name")));
				forbidPoint.setLatitude(forbidCursor.getString(forbidCursor
						.getColumnIndex("latitude")));
				forbidPoint.setLongitude(forbidCursor.getString(forbidCursor
						.getColumnIndex("longtitude")));
				forbidPoint.setDirection(forbidCursor.getString(forbidCursor
						.getColumnIndex("direction")));
				forbidPoint.setDescription(forbidCursor.getString(forbidCursor
						.getColumnIndex("description")));
				index.put("object", forbidPoint);
				index.put("gps", new GeoPoint(
						(int) (Double.valueOf(forbidPoint.getLatitude()) * 1E6),
						(int) (Double.valueOf(forbidPoint.getLongitude()) * 1E6)));
				// noParkArea is a JSON array of polylines, each an array of "lon|lat" strings.
				// Index 1 becomes latitude and index 0 longitude, so "1.5|2.25" gives
				// GeoPoint(2250000, 1500000).
				String noParkArea = forbidCursor.getString(forbidCursor
						.getColumnIndex("noParkArea"));
				// 将String解析为jsonarray
				JSONArray jsonArray = null;
				JSONArray geoArray = null;
				try {
					if (noParkArea != null) {
						jsonArray = new JSONArray(noParkArea);
					}
					if (jsonArray != null) {
						ArrayList<GeoPoint[]> linesArrayList = new ArrayList<GeoPoint[]>();
						for (int i = 0; i < jsonArray.length(); i++) {
							geoArray = (JSONArray) jsonArray.get(i);
							GeoPoint[] geoPoints = new GeoPoint[geoArray
									.length()];
							if (geoArray != null) {
								for (int j = 0; j < geoArray.length(); j++) {
									String[] indexResults = ((String) geoArray
											.get(j)).split("\\|");
									if (indexResults != null)
										geoPoints[j] = new GeoPoint(
												(int) (Double
														.valueOf(indexResults[1]) * 1E6),
												(int) (Double
														.valueOf(indexResults[0]) * 1E6));

								}
								linesArrayList.add(geoPoints);
							}
						}
						index.put("list", linesArrayList);
					}
					// The item is added only after its area parses. A JSONException in noParkArea
					// or middlePoint is caught and logged, so a bad area drops the whole row from
					// forbidItems.
					fragment.forbidItems.add(index);
					// 中点
					String midStr = forbidCursor.getString(forbidCursor
							.getColumnIndex("middlePoint"));
					// middlePoint is a flat JSON array of "lon|lat" strings, parsed the same way
					// into one GeoPoint array per row.
					JSONArray jsonArray2 = null;
					if (midStr != null) {
						jsonArray2 = new JSONArray(midStr);
					}
					if (jsonArray2 != null) {
						GeoPoint[] geoPoints2 = new GeoPoint[jsonArray2.length()];
						for (int i = 0; i < jsonArray2.length(); i++) {
							String[] indexResults = ((String) jsonArray2.get(i))
									.split("\\|");
							if (indexResults != null)
								geoPoints2[i] = new GeoPoint(
										(int) (Double
												.valueOf(indexResults[1]) * 1E6),
										(int) (Double.valueOf(indexResults[0]) * 1E6));
						}
						fragment.middlePoints.add(geoPoints2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				forbidCursor.moveToNext();
			}
		}
		if (forbidCursor != null) {
			forbidCursor.close();
		}
		// 实例化禁停区域的图层
		if (fragment.forbidItems.size() > 0) {
			// The point overlay is rebuilt only when there are items; with none, forbidOverlay
			// keeps the earlier instance, which was already removed from the map above.
			fragment.forbidOverlay = new CForbidPointOverlay(fragment
					.getResources().getDrawable(R.drawable.eyes_icon),
					fragment.mapView, fragment.forbidItems, fragment
							.getActivity());
			fragment.forbidOverlay.setForbidOnTapListener(fragment.forbidTapListener);
			COverlay.setForbidOverlay(fragment.getActivity()
					.getApplication(), fragment.mapView,
					fragment.forbidItems, fragment.forbidOverlay);
		}
		if (fragment.middlePoints.size() > 0) {
			// The polygon overlay is only built here; whether it is added to the map is decided
			// outside this method.
			fragment.forbidPolygonOverlay = COverlay.getPolygon(
					COverlay.drawForbidLine(fragment.middlePoints),
					fragment.mapView);
		}

	}

	/**
	 * Only builds overlays and does not add them; addRouteOverlays does that. A null list leaves
	 * the previous overlay in its field unchanged.
	 */
	public static void buildRouteOverlays(CMapFragment fragment) {
		// 绘制畅通路线数据
		if (fragment.downloadedRoutes != null) {
			fragment.unimpededOverlay = COverlay.getPolygon(
					COverlay.drawUnimpededLine(fragment.downloadedRoutes),
					fragment.mapView);
		}
		// 拥堵路线数据
		if (fragment.jamLines != null) {
			fragment.jamOverlay = COverlay.getPolygon(
					COverlay.drawJamLine(fragment.jamLines), fragment.mapView);
		}
		// 获取缓行路段
		if (fragment.ambleLines != null) {
			fragment.ambleOverlay = COverlay.getPolygon(
					COverlay.drawAmbleLine(fragment.ambleLines),
					fragment.mapView);
		}
	}

	/**
	 * 添加路线图层
	 */
	public static void addRouteOverlays(CMapFragment fragment) {
		// 添加畅通路线
		if (fragment.unimpededOverlay != null) {
			// Adds whatever buildRouteOverlays left in the three fields, skipping any that are
			// still null.
			fragment.mapView.getOverlays().add(fragment.unimpededOverlay);
		}
		// 添加拥堵路线
		if (fragment.jamOverlay != null) {
			fragment.mapView.getOverlays().add(fragment.jamOverlay);
		}
		// 添加缓行路线
		if (fragment.ambleOverlay != null) {
			fragment.mapView.getOverlays().add(fragment.ambleOverlay);
		}
	}

	/**
	 * 添加车主爆料中的照片
	 */
	public static void addPictureOverlay(CMapFragment fragment) {
		// 如果爆料信息存在，初始化爆料图层并刷新地图上的浮动图标
		if (fragment.pictures != null && fragment.pictureOverlay == null) {
			// Built once. Later calls with new pictures do nothing while pictureOverlay exists,
			// unlike refreshEventOverlay, which reloads its items.
			fragment.pictureOverlay = new CMyPictureOverlay(fragment
					.getResources().getDrawable(
							R.drawable.btn_oil_comsumption_red), fragment.mapView,
					fragment.pictures, fragment.getActivity());
			// 刷新图标
			COverlay.setPictureOverlay(fragment.mapView, fragment.pictures,
					fragment.pictureOverlay);
		}
	}

	/**
	 * Adds the picture layer only if addPictureOverlay has built it.
	 */
	public static void addPictureOverlayToMap(CMapFragment fragment) {
		if (fragment.pictureOverlay != null) {
			fragment.mapView.getOverlays().add(fragment.pictureOverlay);
		}
	}

	/**
	 * The first call creates the event overlay. Later calls empty it with removeAll and refill it
	 * from the current events, so the same instance stays on the map.
	 */
	public static void refreshEventOverlay(CMapFragment fragment) {
		if (fragment.events != null) {
			if (fragment.eventOverlay == null) {
				fragment.eventOverlay = new CMyEventOverlay(fragment
						.getResources().getDrawable(R.drawable.btn_warn_middle_bg), fragment.mapView,
						fragment.events, fragment.getActivity());
				COverlay.setEventOverlay(fragment.mapView, fragment.events,
						fragment.eventOverlay);
			} else {
				fragment.eventOverlay.removeAll();
				COverlay.setEventOverlay(fragment.mapView, fragment.events,
						fragment.eventOverlay);
			}
		}
	}

	public static void addEventOverlayToMap(CMapFragment fragment) {
		if (fragment.eventOverlay != null) {
			fragment.mapView.getOverlays().add(fragment.eventOverlay);
		}
	}

	/**
	 * The contains check makes removal a no-op when the layer is already off the map.
	 */
	public static void removeEventOverlay(CMapFragment fragment) {
		if (fragment.eventOverlay != null) {
			if (fragment.mapView.getOverlays().contains(fragment.eventOverlay)) {
				fragment.mapView.getOverlays().remove(fragment.eventOverlay);
			}
		}
	}

	public static void removePictureOverlay(CMapFragment fragment) {
		if (fragment.pictureOverlay != null) {
			if (fragment.mapView.getOverlays().contains(fragment.pictureOverlay)) {
				fragment.mapView.getOverlays().remove(fragment.pictureOverlay);
			}
		}
	}

	/**
	 * 应用默认设定开启静默合成功能
	 */
	public void synthetizeInSilence() {
		// Parameters are fixed once at creation: voice "xiaoyan", speed and volume "50".
		if (synthesizer == null) {
			synthesizer = SpeechSynthesizer.createSynthesizer(getActivity(),
					null);
			synthesizer.setParameter("voice_name", "xiaoyan");
			synthesizer.setParameter("speed", "50");
			synthesizer.setParameter("volume", "50");
		}
	}
	
	public static Handler getUiHandler(CMapFragment fragment){
		return fragment.uiHandler;
	}

	/**
	 * Inflates the report popup and wires its four buttons to this fragment's onClick. It sizes
	 * the window to the decor width and the screen height minus the status bar, for example 1920 -
	 * 72 = 1848 px, and shows it at once.
	 */
	public static void initPopup(CMapFragment fragment) {
		fragment.popupView = LayoutInflater
				.from(fragment.getActivity()).inflate(
						R.layout.layout_map_popup_report_view, null);
		fragment.btnPopupAmble = (ImageView) fragment.popupView
				.findViewById(R.id.btnPopupAmble);
		fragment.btnPopupCongestion = (ImageView) fragment.popupView
				.findViewById(R.id.btnPopupCongestion);
		fragment.btnPopupAccident = (ImageView) fragment.popupView
				.findViewById(R.id.btnPopupAccident);
		fragment.btnPopupEmergency = (ImageView) fragment.popupView
				.findViewById(R.id.btnPopupEmergency);
		// 绑定弹窗上组件的点击事件
		fragment.btnPopupAmble.setOnClickListener(fragment);
		fragment.btnPopupCongestion.setOnClickListener(fragment);
		fragment.btnPopupAccident.setOnClickListener(fragment);
		fragment.btnPopupEmergency.setOnClickListener(fragment);
		fragment.popupView.setOnTouchListener(fragment.touchListener);
		// Alpha 100 out of 255 makes the background partly see-through.
		fragment.popupView.getBackground().setAlpha(100);
		fragment.popupWindow = new PopupWindow(
				fragment.popupView,
				fragment.getActivity().getWindow().getDecorView()
						.getWidth(),
				(CDataHelp
						.getScreenHeight(fragment.getActivity()) - CDataHelp
						.getStatusBarHeight(fragment.getActivity())));
		fragment.showPopupWindow();
	}

	public static void showPopup(CMapFragment fragment) {
		fragment.showPopupWindow();
	}

	/**
	 * Slides the view up from the bottom and shows it against the decor view; it does nothing
	 * until initPopup has made the window.
	 */
	private void showPopupWindow() {
		if (popupWindow != null) {
			popupView.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.slide_bottom_to_top));
			popupWindow.showAtLocation(getActivity().getWindow()
					.getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * 处理按钮的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the four popup report buttons reach this listener; the other buttons use
		// clickListener.
		switch (v.getId()) {
		case R.id.btnPopupAmble:
			startAmbleReport();
			break;
		case R.id.btnPopupAccident:
			startAccidentReport();
			break;
		case R.id.btnPopupCongestion:
			startCongestionReport();
			break;
		case R.id.btnPopupEmergency:
			startEmergencyReport();
			break;
		default:
			break;
		}
		// The popup is dismissed after any click here, whether or not a report started.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Accident and emergency share one worker and one loop flag, so either flag blocks both
	 * reports. The toast tells the user why nothing started.
	 */
	private void startEmergencyReport() {
		if (emergencyStarted || accidentStarted) {
			showToast(R.string.main_road_report_accident_emergency_prompt);
		} else {
			showToast(R.string.main_road_report_emergency_start);
			emergencyStarted = true;
			accidentLoop = true;
			// The worker reads emergencyStarted at upload time, so the flag must be set before the
			// thread starts.
			new Thread(new CMapFragment$AccidentOrEmergencyRunnable(this)).start();
		}
	}

	private void startAccidentReport() {
		if (accidentStarted || emergencyStarted) {
			showToast(R.string.main_road_report_accident_emergency_prompt);
		} else {
			showToast(R.string.main_road_report_accident_start);
			accidentStarted = true;
			accidentLoop = true;
			new Thread(new CMapFragment$AccidentOrEmergencyRunnable(this)).start();
		}
	}

	/**
	 * Amble and congestion share ambleLoop and the AmbleOrCongestionRunnable; either started flag
	 * blocks both.
	 */
	private void startAmbleReport() {
		if (ambleStarted || congestionStarted) {
			showToast(R.string.main_road_report_amble_jam_prompt);
		} else {
			showToast(R.string.main_road_report_amble_start);
			ambleStarted = true;
			ambleLoop = true;
			new Thread(new CMapFragment$AmbleOrCongestionRunnable(this)).start();
		}
	}

	private void startCongestionReport() {
		if (ambleStarted || congestionStarted) {
			showToast(R.string.main_road_report_amble_jam_prompt);
		} else {
			showToast(R.string.main_road_report_jam_start);
			congestionStarted = true;
			ambleLoop = true;
			new Thread(new CMapFragment$AmbleOrCongestionRunnable(this)).start();
		}
	}

	/**
	 * Builds a new toast from a string resource each time, unlike showMessage, which reuses the
	 * single toast field.
	 */
	public static void showToastById(CMapFragment fragment, int resId) {
		fragment.showToast(resId);
	}
	
	private void showToast(int resId){
		Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPause() {
		// Speech is paused, not stopped, so onResume can continue it.
		mapView.onPause();
		if (synthesizer != null)
			synthesizer.pauseSpeaking();
		super.onPause();
	}

	/**
	 * Refreshes all preference-driven state on each return to the screen; prefs must already be
	 * set by onCreateView.
	 */
	@Override
	public void onResume() {
		// 获取首选项内的电子眼数据的状态信息
		eyesOpenPref = prefs.getBoolean("isEyesOpen", false);
		forbidOpenPref = prefs.getBoolean("isForbidOpen", false);
		// Speech is on unless key_on_off_pro is exactly "1", so a missing value counts as on.
		speechOn = !TextUtils.equals(CSharedPreferenceUtil
				.getPrefereceFileKeyValue("my_pref", getActivity(),
						"key_on_off_pro"), "1");
		if (!eyesOpenPref) {
			btnEyesSwitch.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pic_toggle_button_night));
			eyesActive = false;
		} else {
			btnEyesSwitch.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pic_toggle_button_day));
			eyesActive = true;
		}
		// Operator codes 1 and 3 hide the flow button and force both eyes and forbid preferences
		// off for this session. Code 2 starts the notice fetch and shows the button unless
		// key_cm_order is "0". Other codes change nothing here.
		switch (Integer
				.valueOf(UIHelper.getOperatorCode(getActivity()))) {
		case 1:
		case 3:
			btnFlowOrder.setVisibility(View.GONE);
			eyesOpenPref = false;
			forbidOpenPref = false;
			break;
		case 2:
			startSpeechFetch();
			if(TextUtils.equals(CSharedPreferenceUtil
				.getPrefereceFileKeyValue("my_pref", getActivity(),
						"key_cm_order"), "0")) {
				btnFlowOrder.setVisibility(View.GONE);
			} else {
				btnFlowOrder.setVisibility(View.VISIBLE);
			}
			break;
		}
		// gps被关闭时显示提醒
		if (CNetworkUtil.isGpsOpen(getActivity()) && CNetworkUtil.isNetworkEnabled(getActivity())) {
			// The warning hides only when both GPS and the network are available.
			gpsWarningView.setVisibility(View.GONE);
		} else {
			gpsWarningView.setVisibility(View.VISIBLE);
		}
		mapView.onResume();
		if (synthesizer != null)
			synthesizer.resumeSpeaking();
		// 根据首选项更新语音开关键的状态
		if (CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref",
				getActivity(), "key_on_off_pro").equals("1")) {
			// A value of "1" means speech is off, so only the icon changes; any other value shows
			// the on icon and, with a network, starts a one-off notice fetch.
			btnSpeechSwitch.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_voice_off));
		} else {
			btnSpeechSwitch.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_voice_on));
			if (CNetworkUtil.isNetworkEnabled(getActivity()))
				new Thread(new CMapFragment$speechRunnable(this)).start();
		}
		// 刷新组件
		btnSpeechSwitch.invalidate();
		// The rest of the resume work runs 50 ms later on the UI handler.
		uiHandler.postDelayed(new ResumeRunnable(this), 50);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStop unbinds the service, so a return to the screen binds it again
		if (!serviceBound && floatCarService != null)
			getActivity().bindService(new Intent(getActivity(), TrafficFloatCarService.class),
					floatServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onStop() {
		// Unbinds only what was marked bound; clearing the flag lets onStart bind again.
		if (serviceBound) {
			getActivity().unbindService(floatServiceConnection);
			serviceBound = false;
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Releases everything onCreateView set up: the location source, database, map, both
		// receivers, the float-car service, and the speech engines.
		TrafficLocation.getInstance().stop();
		// close database Access
		databaseHelper.close();
		mapView.destroy();
		getActivity().unregisterReceiver(compassMarginReceiver);
		getActivity().unregisterReceiver(trafficUpdateReceiver);
		Intent floatServiceIntent = new Intent(getActivity(), TrafficFloatCarService.class);
		getActivity().stopService(floatServiceIntent);
		if (synthesizer != null)
			synthesizer.destroy();
		if (recognizer != null) {
			recognizer.cancel();
			recognizer.destroy();
		}
		if (recognizerDialog != null) {
			recognizerDialog.cancel();
			recognizerDialog.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Field initializers run when the fragment is constructed, so this receiver and the popup
	 * listener below already exist when onCreateView registers and uses them.
	 */
	private final BroadcastReceiver compassMarginReceiver = new CompassMarginReceiver(
			this);
	/**
	 * 气泡点击监听
	 */
	private PopupClickListener popupTapListener = new MapPopupClickListener(
			this);

	/**
	 * Set on the report popup view by initPopup.
	 */
	private View.OnTouchListener touchListener = new PopupDismissTouchListener(this);

	@Override
	public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
	}

	@Override
	public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {

	}

	/**
	 * Drives the spoken notice loop: each finished utterance starts the next one while
	 * key_on_off_pro is "0". The text view is hidden first and the broadcast is sent in every
	 * case, whether or not speech is on.
	 */
	@Override
	public void onCompleted(SpeechError arg0) {
		speechText.setVisibility(View.GONE);
		// 开启语音播报，循环播放
		if (CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref",
				getActivity(), "key_on_off_pro").equals("0")) {
			String content = null;
			// The queue lock covers taking the next item, because speechRunnable may be filling
			// the queue from another thread.
			synchronized (speechQueue) {
				// 当前播放项存在，取出内容用于显示
				if (currentSpeech != null) {
					// A pending currentSpeech is spoken before anything from the queue and is then
					// cleared.
					content = currentSpeech.getSpeechContent();
					currentSpeech = null;
				}
				// 语音队列中取出新的语音项目进行播放
				else if (speechQueue.size() > 0) {
					// pollFirst returns null on an empty queue, but the size check above means
					// this branch runs only when there is an item.
					CSpeech speech = speechQueue.pollFirst();
					if (speech != null) {
						content = speech.getSpeechContent();
					}
				} else {
					// 队列为空时，延时后再次尝试
					uiHandler.postDelayed(
							new SpeechRetryRunnable(this),
							Integer.valueOf(CSettingManager.getInstance()
									.getSettingDatabase().getSpeechCycle()) * 1000);
				}
			}
			// 播放新内容
			if (!TextUtils.isEmpty(content)) {
				// Nothing is spoken for null or empty content. This happens when the queue was
				// empty and only a retry was scheduled, with a delay of speechCycle seconds, so
				// "30" waits 30000 ms.
				speechText.setText(content);
				speechText.setVisibility(View.VISIBLE);
				speechText.invalidate();
				synthesizer.startSpeaking(content, synthesizerListener);
			}
		}
		// Sent even when speech is off, so compassMarginReceiver gets one broadcast per completed
		// utterance.
		getActivity().sendBroadcast(speechBroadcastIntent);
	}

	@Override
	public void onSpeakBegin() {
	}

	@Override
	public void onSpeakPaused() {
	}

	@Override
	public void onSpeakProgress(int arg0, int arg1, int arg2) {

	}

	@Override
	public void onSpeakResumed() {

	}

	@Override
	public void onClickMapPoi(MapPoi mapPoiInfo) {

	}

	@Override
	public void onGetCurrentMap(Bitmap b) {

	}

	@Override
	public void onMapAnimationFinish() {
		updateDistanceText();
	}

	@Override
	public void onMapLoadFinish() {
		updateDistanceText();
	}

	@Override
	public void onMapMoveFinish() {
		updateDistanceText();
	}

	/**
	 * The scale label is recalculated from the current zoom level after every load, move and
	 * animation.
	 */
	private void updateDistanceText() {
		distanceText.setText(CMapZoom.returnDistance(this.mapView
				.getZoomLevel()));
	}

	/**
	 * Allows only one SpeechFetchThread at a time; the guard stays set until resetSpeechFetching
	 * clears it.
	 */
	private void startSpeechFetch() {
		if (!speechFetching) {
			speechFetching = true;
			new SpeechFetchThread(this).start();
		}
	}

	/**
	 * Declared after its first use, but as a field it is already false before any method runs.
	 */
	private boolean speechFetching = false;

	/**
	 * Fills the forbid popup with the point's name, direction and description and shows it at the
	 * point, 75 px above it. A null point does nothing.
	 */
	@Override
	public void onTapForbidUpdate(CForbidPoint forbidPoint) {
		if (forbidPoint != null) {
			View forbidView = inflater.inflate(
					R.layout.layout_map_popup_forbid, null);
			TextView textName = (TextView) forbidView
					.findViewById(R.id.txt_forbid_name);
			TextView textDirection = (TextView) forbidView
					.findViewById(R.id.txt_forbid_direction);
			TextView textDescription = (TextView) forbidView
					.findViewById(R.id.txt_forbid_description);
			textName.setText(forbidPoint.getName());
			textDirection.setText(forbidPoint.getDirection());
			textDescription.setText(forbidPoint.getDescription());
			GeoPoint geoPoint = new GeoPoint(
					(int) (Double.valueOf(forbidPoint.getLatitude()) * 1E6),
					(int) (Double.valueOf(forbidPoint.getLongitude()) * 1E6));
			popupOverlay.showPopup(forbidView, geoPoint, 75);
		}

	}

	@Override
	public void onTapEyesUpdate(CEyes eyes) {
	}
	
	/**
	 * Hides the single bubble if it exists; a map click does the same through onMapClick.
	 */
	public static void hidePopup(CMapFragment fragment) {
		if (fragment.popupOverlay != null) {
			fragment.popupOverlay.hidePop();
		}
	}

	@Override
	public void onMapClick(GeoPoint arg0) {
		if (popupOverlay != null) {
			popupOverlay.hidePop();
		}
	}

	@Override
	public void onMapDoubleClick(GeoPoint arg0) {

	}

	@Override
	public void onMapLongClick(GeoPoint arg0) {

	}

	/**
	 * 配置语音识别的参数
	 * 
	 * @param fragment
	 */
	public static void configureRecognizer(CMapFragment fragment) {
		// Parameters are reset and then set in full, so a later call undoes the engine_type that
		// updateLexicon sets to "cloud".
		fragment.recognizer.setParameter("params", null);
		// 设置语音识别超时时间
		fragment.recognizer.setParameter("speech_timeout", "30000");
		fragment.recognizer.setParameter("domain", "iat");
		fragment.recognizer.setParameter("engine_type",
				fragment.engineType);
		// 设定返回类型JSON结果
		fragment.recognizer.setParameter("result_type", "json");
		// 设定普通话为识别语言
		fragment.recognizer.setParameter("language", "zh_cn");
		fragment.recognizer.setParameter("accent", "mandarin");
		fragment.recognizer.setParameter("vad_bos", "4000");
		fragment.recognizer.setParameter("vad_eos", "1000");
		fragment.recognizer.setParameter("asr_ptt", "1");
		fragment.recognizer.setParameter("asr_audio_path",
				Environment.getExternalStorageDirectory()
						+ "/iflytek/wavaudio.pcm");
	}
	
	protected void cancelRecognize() {
		recognizer.cancel();
	}

	public static RecognizerDialogListener getRecognizerDialogListener(CMapFragment fragment) {
		return fragment.recognizerDialogListener;
	}

	/**
	 * 根据语音识别结果执行对应的操作
	 */
	public static void handleVoiceCommand(CMapFragment fragment, String command) {
		// Each branch compares the whole command with three fixed strings, and the first match
		// wins. Anything else, including null, does nothing. The last four branches call
		// performClick so that the buttons' own click handling runs.
		if (TextUtils.equals(command, "\u4e0a\u62a5\u7f13\u884c")
				|| TextUtils.equals(command, "\u7f13\u884c")
				|| TextUtils.equals(command, "\u6162\u884c")) {
			fragment.startAmbleReport();
		} else if (TextUtils.equals(command, "\u4e0a\u62a5\u62e5\u5835")
				|| TextUtils.equals(command, "\u62e5\u5835")
				|| TextUtils.equals(command, "\u5835\u8f66")) {
			fragment.startCongestionReport();
		} else if (TextUtils.equals(command, "\u4e0a\u62a5\u4e8b\u4ef6")
				|| TextUtils.equals(command, "\u4e8b\u4ef6")
				|| TextUtils.equals(command, "\u4e8b\u60c5")) {
			fragment.startEmergencyReport();
		} else if (TextUtils.equals(command, "\u4e0a\u62a5\u4e8b\u6545")
				|| TextUtils.equals(command, "\u4e8b\u6545")
				|| TextUtils.equals(command, "\u4ea4\u901a\u4e8b\u6545")) {
			fragment.startAccidentReport();
		} else if (TextUtils.equals(command, "\u6253\u5f00\u7535\u5b50\u773c")
				|| TextUtils.equals(command, "\u7535\u5b50\u773c")
				|| TextUtils.equals(command, "\u7535\u5b50\u8b66\u5bdf")) {
			fragment.btnEyesSwitch.performClick();
		} else if (TextUtils.equals(command, "\u6253\u5f00\u8def\u51b5")
				|| TextUtils.equals(command, "\u5173\u95ed\u8def\u51b5")
				|| TextUtils.equals(command, "\u8def\u51b5")) {
			fragment.btnRoadLayer.performClick();
		} else if (TextUtils.equals(command, "\u8bed\u97f3\u64ad\u62a5")
				|| TextUtils.equals(command, "\u5173\u95ed\u8bed\u97f3")
				|| TextUtils.equals(command, "\u5f00\u8bed\u97f3\u64ad\u62a5")) {
			fragment.btnSpeechSwitch.performClick();
		} else if (TextUtils.equals(command, "\u7981\u505c\u533a\u57df")
				|| TextUtils.equals(command, "\u7981\u505c\u8f66")
				|| TextUtils.equals(command, "\u7981\u505c")) {
			fragment.btnForbidLayer.performClick();
		}
	}

	/**
	 * Uploads the asset "userwords" as the "userword" lexicon in utf-8. It switches the recognizer
	 * to the cloud engine, and only a return value of 0 sets lexiconUpdated, which is never
	 * cleared here.
	 */
	public static void updateLexicon(CMapFragment fragment) {
		String contents = readAssetText(fragment.getActivity(),"userwords", "utf-8");
		fragment.recognizer.setParameter("engine_type", "cloud");
		// 指定云端需要更新的数据为终端的词表文件
		fragment.recognizer.setParameter("text_encoding", "utf-8");
		fragment.recognizeResult = fragment.recognizer.updateLexicon( "userword", contents, fragment.lexiconListener);
		if (fragment.recognizeResult == 0) {
			fragment.lexiconUpdated = true;
		}
	}
	
	/**
	 * Reuses the single toast, so a new message replaces any that is showing instead of queueing
	 * behind it.
	 */
	public static void showMessage(CMapFragment fragment, String content) {
		fragment.toast.setText(content);
		fragment.toast.show();
	}
	/**
     * 读取asset的文本文件转换成String输出
     * @param context
     * @param fileName
     * @param charsetName
     * @return
     */
    private static String readAssetText(Context context, String fileName, String charsetName) {
        // Returns "" when the asset is missing or any read fails, since the exception is only
        // logged.
        String result = "";
        try {
            InputStream in = context.getAssets().open(fileName);
            // The buffer is sized by available() and filled by one read call, and then decoded
            // with the given charset.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer, 0, length);
            in.close();
            result = new String(buffer, charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
