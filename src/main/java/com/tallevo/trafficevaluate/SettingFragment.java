/*
 * Wires the side menu's rows. Sixteen rows open one screen each through a shared click handler,
 * while the update and exit rows get their own listeners built around this fragment. The update
 * flow's state lives in private fields that static accessors read and write, so helper classes
 * holding the fragment can share it: the handler, both dialogs, the server version, the download
 * URL and the installed version code. performDownload streams the file to external storage on the
 * calling thread and reports progress through the handler.
 */
package com.tallevo.trafficevaluate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallevo.trafficevaluate.ui.CAboutActivity;
import com.tallevo.trafficevaluate.ui.CBindTelActivity;
import com.tallevo.trafficevaluate.ui.CConstructMsgActivity;
import com.tallevo.trafficevaluate.ui.CGuideActivity;
import com.tallevo.trafficevaluate.ui.CHelpActivity;
import com.tallevo.trafficevaluate.ui.CMediaListActivity;
import com.tallevo.trafficevaluate.ui.CNoParkingActivity;
import com.tallevo.trafficevaluate.ui.COfflineMapActivity;
import com.tallevo.trafficevaluate.ui.CParkingActivity;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;
import com.tallevo.trafficevaluate.ui.CPronunciationActivity;
import com.tallevo.trafficevaluate.ui.CQueryPunishActivity;
import com.tallevo.trafficevaluate.ui.CRankingActivity;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;
import com.tallevo.trafficevaluate.ui.CRoadMsgActivity;
import com.tallevo.trafficevaluate.ui.CSettingRouteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ExitClickListener;
import unnamed.UpdateClickListener;
import unnamed.VersionCheckHandler;
import unnamed.VersionQueryRunnable;

/**
 * Side menu of the main screen: one row per screen, plus the update check and exit.
 */
public class SettingFragment extends CBaseFragment implements View.OnClickListener {

	/**
	 * Created with the fragment, so it exists before any query or download thread posts to it.
	 */
	private Handler handler = new VersionCheckHandler(this);
	private ProgressDialog progressDialog;
	private AlertDialog dialog;
	/** The server's version code from the last version query. */
	private int serverVersionCode;
	/**
	 * Read by performDownload, so it must be set first; a null or malformed URL makes the download
	 * fail and return -1.
	 */
	private String downloadUrl;
	/**
	 * Installed version code; it stays 0 until loadVersionCode succeeds.
	 */
	private int versionCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting, container, false);
		// Each id must exist in fragment_setting, or findViewById returns null and
		// setOnClickListener throws.
		int[] rows = { R.id.setting_row_parking, R.id.setting_row_parking_map, R.id.setting_row_bind_tel,
				R.id.setting_row_pronunciation, R.id.setting_row_route, R.id.setting_row_road_msg,
				R.id.setting_row_construct, R.id.setting_row_ranking, R.id.setting_row_media, R.id.setting_row_flow,
				R.id.setting_row_no_parking, R.id.setting_row_punish, R.id.setting_row_offline_map,
				R.id.setting_row_help, R.id.setting_row_guide, R.id.setting_row_about };
		for (int id : rows) {
			view.findViewById(id).setOnClickListener(this);
		}
		// Update and exit are not in the rows array, so onClick never sees their ids.
		view.findViewById(R.id.setting_row_update).setOnClickListener(new UpdateClickListener(this));
		view.findViewById(R.id.setting_row_exit).setOnClickListener(new ExitClickListener(this));
		return view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Every id wired in onCreateView has exactly one case here, so each tap picks one target
		// screen.
		switch (v.getId()) {
		case R.id.setting_row_parking:
			intent.setClass(getActivity(), CParkingActivity.class);
			break;
		case R.id.setting_row_parking_map:
			intent.setClass(getActivity(), CParkingMapActivity.class);
			break;
		case R.id.setting_row_bind_tel:
			intent.setClass(getActivity(), CBindTelActivity.class);
			break;
		case R.id.setting_row_pronunciation:
			intent.setClass(getActivity(), CPronunciationActivity.class);
			break;
		case R.id.setting_row_route:
			intent.setClass(getActivity(), CSettingRouteActivity.class);
			break;
		case R.id.setting_row_road_msg:
			intent.setClass(getActivity(), CRoadMsgActivity.class);
			break;
		case R.id.setting_row_construct:
			intent.setClass(getActivity(), CConstructMsgActivity.class);
			break;
		case R.id.setting_row_ranking:
			intent.setClass(getActivity(), CRankingActivity.class);
			break;
		case R.id.setting_row_media:
			intent.setClass(getActivity(), CMediaListActivity.class);
			break;
		case R.id.setting_row_flow:
			intent.setClass(getActivity(), CRegisterSmsActivity.class);
			break;
		case R.id.setting_row_no_parking:
			intent.setClass(getActivity(), CNoParkingActivity.class);
			break;
		case R.id.setting_row_punish:
			intent.setClass(getActivity(), CQueryPunishActivity.class);
			break;
		case R.id.setting_row_offline_map:
			intent.setClass(getActivity(), COfflineMapActivity.class);
			break;
		case R.id.setting_row_help:
			intent.setClass(getActivity(), CHelpActivity.class);
			break;
		case R.id.setting_row_guide:
			intent.setClass(getActivity(), CGuideActivity.class);
			// This row always passes 2 under key_guide_type to tell the guide screen which guide
			// to show.
			intent.putExtra("key_guide_type", 2);
			break;
		case R.id.setting_row_about:
			intent.setClass(getActivity(), CAboutActivity.class);
			break;
		}
		startActivity(intent);
	}

	/**
	 * These static accessors expose private state to helpers given the fragment. They add no
	 * checks, so a getter returns null or 0 until the matching setter or load has run.
	 */
	public static Handler getHandler(SettingFragment fragment) {
		return fragment.handler;
	}

	public static ProgressDialog getProgressDialog(SettingFragment fragment) {
		return fragment.progressDialog;
	}

	public static void setProgressDialog(SettingFragment fragment, ProgressDialog progressDialog) {
		fragment.progressDialog = progressDialog;
	}

	public static void setDialog(SettingFragment fragment, AlertDialog dialog) {
		fragment.dialog = dialog;
	}

	public static AlertDialog getDialog(SettingFragment fragment) {
		return fragment.dialog;
	}

	public static void setServerVersionCode(SettingFragment fragment, int versionCode) {
		fragment.serverVersionCode = versionCode;
	}

	public static int getServerVersionCode(SettingFragment fragment) {
		return fragment.serverVersionCode;
	}

	public static void setDownloadUrl(SettingFragment fragment, String url) {
		fragment.downloadUrl = url;
	}

	public static String getDownloadUrl(SettingFragment fragment) {
		return fragment.downloadUrl;
	}

	/**
	 * Ignores its argument: every download goes to the same file, and FileOutputStream overwrites
	 * any earlier copy.
	 */
	public static String getDownloadPath(SettingFragment fragment) {
		return new File(Environment.getExternalStorageDirectory(), "trafficevaluate.apk").getPath();
	}

	public static int getVersionCode(SettingFragment fragment) {
		return fragment.versionCode;
	}

	/**
	 * On failure the stack trace is printed and versionCode keeps its previous value, which is 0
	 * if it was never loaded.
	 */
	public static void loadVersionCode(SettingFragment fragment, Context context) {
		try {
			fragment.versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the APK MIME type whatever file is passed.
	 */
	public static String getMimeType(File file) {
		return "application/vnd.android.package-archive";
	}

	/** Starts the version query; its answer goes to the handler. */
	public static void startVersionQuery(SettingFragment fragment) {
		// Returns at once; each call starts a separate thread.
		new Thread(new VersionQueryRunnable(fragment)).start();
	}

	/** Downloads the new version to the download path: 0 when done, -1 when it fails. */
	public static int performDownload(final SettingFragment fragment) {
		try {
			// Blocks the calling thread until the whole body is read.
			HttpURLConnection conn = (HttpURLConnection) new URL(fragment.downloadUrl).openConnection();
			// This is -1 when the server sends no length; progress is then never reported, but the
			// file is still written.
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(getDownloadPath(fragment));
			byte[] buffer = new byte[4096];
			int total = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				total += n;
				if (length > 0) {
					// the dialog is the UI thread's
					final int progress = total * 100 / length;
					// One update is posted per read of up to 4096 bytes. progress is copied into a
					// final local because the Runnable runs later, after total has moved on.
					fragment.handler.post(new Runnable() {
						public void run() {
							// progressDialog is read when the Runnable runs, so setProgressDialog
							// must have been called before the download starts.
							fragment.progressDialog.setProgress(progress);
						}
					});
				}
			}
			// Reached only after read returns -1 at end of stream; any exception before this jumps
			// to the catch, which returns -1.
			out.close();
			in.close();
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
