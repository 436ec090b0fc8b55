/*
 * Lists mobile data packages and lets the user order one by SMS. onCreate sets up the title bar,
 * looks up the views, reads the screen density and shows a progress dialog, then starts
 * FlowPackageFetchThread with this activity. RegisterSmsHandler is built with the same activity,
 * and the static getters expose the dialog and handler outside the class. showFlowInfo takes a
 * fetched package list and splits it into existing (type "1") and orderable (type "2") packages.
 * It writes these into the text views and adds one order button per orderable package, with
 * FlowInfoClickListener on each. showConfirmDialog builds the yes/no prompt for one package, and a
 * checkbox stores its state under the "my_pref" key "key_cm_order".
 */
package com.tallevo.trafficevaluate.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SmsOrderCancelListener;
import unnamed.FlowInfoClickListener;
import unnamed.FlowPackageFetchThread;
import unnamed.FlowPriceComparator;
import unnamed.FlowPriceOrderComparator;
import unnamed.RegisterSmsHandler;
import unnamed.SmsOrderDialogListener;

public class CRegisterSmsActivity extends CBaseActivity implements
		View.OnClickListener {

	private static final String logTag = CRegisterSmsActivity.class
			.getSimpleName();

	private CheckBox cmOrderCheckBox;

	private ProgressDialog progressDialog;

	/**
	 * showFlowInfo appends to this list and never clears it, so a later call renders the earlier
	 * entries together with the new ones.
	 */
	private ArrayList<CFlowInfo> flowInfoList = new ArrayList<CFlowInfo>();

	private TextView existingPackageText;

	private LinearLayout packageButtonContainer;

	private TextView flowPackageText;

	private TextView smsHintText;

	private TextView orderCodeText;

	private TextView cancelCodeText;

	/**
	 * Overwritten in onCreate with the display's density, which is pixels per dp;
	 * addPackageButtons multiplies its dp sizes by this value.
	 */
	private float density = 1.5f;

	private ScrollView contentScrollView;

	private TextView titleText;

	/**
	 * Built when the activity object is constructed; code outside the class reaches it through
	 * getMessageHandler.
	 */
	private Handler messageHandler = new RegisterSmsHandler(this);

	public static ProgressDialog getProgressDialog(CRegisterSmsActivity activity) {
		return activity.progressDialog;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cregistersmsactivity);

		// 设置ACTION_BAR
		getSupportActionBar().setIcon(R.drawable.user_icon_bg2);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.common_title_bar);
		findViewById(R.id.backButton).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.title_bar_bg2));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.register_sms_title);

		density = getResources().getDisplayMetrics().density;

		packageButtonContainer = (LinearLayout) findViewById(R.id.packageButtonRootLayout);
		orderCodeText = (TextView) findViewById(R.id.orderCodeText);
		cancelCodeText = (TextView) findViewById(R.id.cancelCodeText);

		contentScrollView = (ScrollView) findViewById(R.id.contentScrollView);
		existingPackageText = (TextView) findViewById(R.id.existingPackageText);
		flowPackageText = (TextView) findViewById(R.id.flowPackageText);
		smsHintText = (TextView) findViewById(R.id.smsHintText);

		cmOrderCheckBox = (CheckBox) findViewById(R.id.cmOrderCheckBox);
		cmOrderCheckBox.setOnClickListener(this);

		progressDialog = new ProgressDialog(CRegisterSmsActivity.this);
		progressDialog.setTitle(getString(R.string.media_dialogtitle));
		progressDialog.setMessage(getString(R.string.media_dialogmessage));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.onStart();

		// The fetch thread starts before the dialog is shown; the content scroll view keeps its
		// layout visibility until showFlowInfo makes it visible.
		new FlowPackageFetchThread(this).start();

		progressDialog.show();
	}

	@Override
	protected void onResume() {
		// TextUtils.equals accepts null, so a missing preference leaves the box as the layout set
		// it; only a stored "0" checks it, and no value here unchecks it.
		if (TextUtils.equals(CSharedPreferenceUtil.getPrefereceFileKeyValue(
				"my_pref", getApplicationContext(), "key_cm_order"), "0")) {
			cmOrderCheckBox.setChecked(true);
		}
		super.onResume();
	}

	public static Handler getMessageHandler(CRegisterSmsActivity activity) {
		return activity.messageHandler;
	}

	/**
	 * Static method that takes the activity explicitly. A null or empty list shows an error toast
	 * and closes the screen. Otherwise the entries are appended to flowInfoList and the whole
	 * accumulated list is rendered. It touches views, so Android requires it to run on the UI
	 * thread.
	 */
	public static void showFlowInfo(CRegisterSmsActivity activity,
			ArrayList flowInfoList) {

		if (flowInfoList != null && flowInfoList.size() > 0) {

			activity.flowInfoList.addAll(flowInfoList);

			if (activity.flowInfoList != null
					&& activity.flowInfoList.size() > 0) {

				ArrayList<CFlowInfo> existingPackages = new ArrayList<CFlowInfo>();

				ArrayList<CFlowInfo> availablePackages = new ArrayList<CFlowInfo>();

				// Type "1" marks a package the user already has and "2" a package they can order;
				// entries of any other type are left out of both lists.
				for (CFlowInfo flowInfo : activity.flowInfoList) {
					if (flowInfo.getType().equals("1")) {// 现有的套餐
						existingPackages.add(flowInfo);
						continue;
					}

					if (flowInfo.getType().equals("2")) {// 可订购
						availablePackages.add(flowInfo);
						continue;
					}
				}

				// Orderable packages are put in FlowPriceComparator order. Each one adds a line to
				// the order-code text, a line to the cancel-code text and a "flow/price" entry to
				// the package summary.
				if (availablePackages.size() > 0) {
					Collections
							.sort(availablePackages, new FlowPriceComparator(
									activity));

					StringBuilder orderCodeStringBuilder = new StringBuilder();

					StringBuilder cancelCodeStringBuilder = new StringBuilder();

					StringBuilder flowPackageStringBuilder = new StringBuilder();

					flowPackageStringBuilder.append("路路通优惠流量包：\n");

					// Example: a package with order code "A1", cancel code "C1", flow "30M" and
					// price "5元" appends "A1      订购5元流量包\n", "C1      取消5元流量包\n" and "30M/5元、".
					for (CFlowInfo flowInfo : availablePackages) {
						orderCodeStringBuilder.append(flowInfo.getorderCode()
								.trim()
								+ "      订购"
								+ flowInfo.getPrice().trim()
								+ "流量包\n");
						cancelCodeStringBuilder.append(flowInfo.getcancelCode()
								.trim()
								+ "      取消"
								+ flowInfo.getPrice().trim()
								+ "流量包\n");
						flowPackageStringBuilder.append(flowInfo.getFlow()
								.trim()
								+ "/"
								+ flowInfo.getPrice().trim()
								+ "、");
					}

					// After the loop each builder ends with its separator. When the last separator
					// sits at length - 1 it is deleted, so "30M/5元、60M/10元、" becomes
					// "30M/5元、60M/10元". Every length and index is read before any deletion, and
					// each builder is checked only against its own pair.
					int availablePackagesLength = availablePackages.size();

					int orderCodeStringBuilderLength = orderCodeStringBuilder
							.length();
					int orderCodeStringBuilderLastSeperatorIndex = orderCodeStringBuilder
							.lastIndexOf("\n");

					int cancelCodeStringBuilderLength = cancelCodeStringBuilder
							.length();
					int cancelCodeStringBuilderLastSeperatorIndex = cancelCodeStringBuilder
							.lastIndexOf("\n");

					int flowPackageStringBuilderLength = flowPackageStringBuilder
							.length();
					int flowPackageStringBuilderLastSeperatorIndex = flowPackageStringBuilder
							.lastIndexOf("、");

					if (flowPackageStringBuilderLength - 1 == flowPackageStringBuilderLastSeperatorIndex) {
						flowPackageStringBuilder
								.deleteCharAt(flowPackageStringBuilderLastSeperatorIndex);
					}

					activity.flowPackageText.setText(flowPackageStringBuilder
							.toString());

					if (orderCodeStringBuilderLength - 1 == orderCodeStringBuilderLastSeperatorIndex) {
						orderCodeStringBuilder
								.deleteCharAt(orderCodeStringBuilderLastSeperatorIndex);
					}

					activity.orderCodeText.setText(orderCodeStringBuilder
							.toString());

					if (cancelCodeStringBuilderLength - 1 == cancelCodeStringBuilderLastSeperatorIndex) {
						cancelCodeStringBuilder
								.deleteCharAt(cancelCodeStringBuilderLastSeperatorIndex);
					}

					activity.cancelCodeText.setText(cancelCodeStringBuilder
							.toString());

					// The SMS target shown is the service number of the last package in comparator
					// order; the other packages' service values are not shown.
					activity.smsHintText.setText("短信订购方式："
							+ "(发送短信至 "
							+ availablePackages.get(availablePackagesLength - 1)
									.getService().trim() + ")");

				}

				// Existing packages use FlowPriceOrderComparator and get the same trailing "、"
				// trimming. They appear only in the summary text and get no buttons.
				if (existingPackages.size() > 0) {
					Collections.sort(existingPackages,
							new FlowPriceOrderComparator(activity));

					StringBuilder existingPackagesStringBuilder = new StringBuilder();

					existingPackagesStringBuilder.append("移动现有流量套餐：\n");

					for (CFlowInfo flowInfo : existingPackages) {
						existingPackagesStringBuilder.append(flowInfo.getFlow()
								.trim()
								+ "/"
								+ flowInfo.getPrice().trim()
								+ "、");
					}

					int existingPackagesStringBuilderLength = existingPackagesStringBuilder
							.length();
					int existingPackagesStringBuilderLastSeperatorIndex = existingPackagesStringBuilder
							.lastIndexOf("、");

					if (existingPackagesStringBuilderLength - 1 == existingPackagesStringBuilderLastSeperatorIndex) {
						existingPackagesStringBuilder
								.deleteCharAt(existingPackagesStringBuilderLastSeperatorIndex);
					}

					activity.existingPackageText
							.setText(existingPackagesStringBuilder.toString());

				}

				// Only orderable packages become buttons. If there are none, this adds nothing,
				// yet the scroll view is still made visible below.
				activity.addPackageButtons(availablePackages);

			}

			activity.contentScrollView.setVisibility(View.VISIBLE);
		}

		else {// 无可订购流量包

			// Reached when the fetched list is null or empty; the screen closes right after the
			// toast.
			Toast.makeText(activity, "获取数据信息异常,请稍后再试。", Toast.LENGTH_SHORT)
					.show();

			activity.finish();
		}

	}

	/**
	 * Appends one full-width button per package to packageButtonContainer, each 40 dp tall with 10
	 * dp left, top and right margins. At density 2.0 that gives an 80 px height and 20 px margins.
	 * Earlier buttons are kept, not replaced.
	 */
	private void addPackageButtons(ArrayList<CFlowInfo> availablePackages) {
		if (availablePackages != null && availablePackages.size() > 0) {

			Button packageButton;

			for (CFlowInfo flowInfo : availablePackages) {
				packageButton = new Button(getApplication());
				// The tag keeps the package object on its button, so a listener handling the click
				// can read the package from the view it gets.
				packageButton.setTag(flowInfo);
				packageButton
						.setText("订购 " + flowInfo.getPrice() + "优惠包");
				packageButton.setBackgroundResource(R.drawable.wx_button_bg);
				packageButton.setTextColor(Color.parseColor("#3F4F5E"));
				packageButton.setTextSize(16f);
				packageButton.setTypeface(Typeface.DEFAULT_BOLD,
						Typeface.BOLD);

				LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int) (40f * density));
				buttonLayoutParams.setMargins((int) (density * 10f),
						(int) (density * 10f), (int) (density * 10f), 0);
				packageButton.setLayoutParams(buttonLayoutParams);

				// A new FlowInfoClickListener is made for each button, built with this activity
				// rather than with the package.
				packageButton.setOnClickListener(new FlowInfoClickListener(this));

				packageButtonContainer.addView(packageButton);
			}
		}

		return;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.backButton:
			finish();
			break;

		case R.id.cmOrderCheckBox:
			// A CheckBox toggles its checked state before onClick is delivered, so isChecked
			// already gives the new state. Checked stores "0" and unchecked stores "1", and
			// onResume reads the value back.
			if (cmOrderCheckBox.isChecked()) {

				CSharedPreferenceUtil.createPrefereceFile("my_pref",
						getApplicationContext(), "key_cm_order", "0");

			} else {
				CSharedPreferenceUtil.createPrefereceFile("my_pref",
						getApplicationContext(), "key_cm_order", "1");
			}

			// The background follows the checked state stored above.
			if (cmOrderCheckBox.isChecked()) {

				cmOrderCheckBox
						.setBackgroundResource(R.drawable.checkbox_selected);
			} else {

				cmOrderCheckBox.setBackgroundResource(R.drawable.checkbox_off);

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Static method building a two-button prompt. The flowInfo passed in is bound into the
	 * positive-button listener when the dialog is built, so that listener gets the package this
	 * call was given.
	 */
	public static void showConfirmDialog(CRegisterSmsActivity activity,
			CFlowInfo flowInfo) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setMessage("您确定发送短信定制流量包吗？");
		// Confirming hands the chosen package to SmsOrderDialogListener; cancelling uses
		// SmsOrderCancelListener.
		dialogBuilder.setPositiveButton("确认",
				new SmsOrderDialogListener(activity, flowInfo));
		dialogBuilder.setNegativeButton("取消", new SmsOrderCancelListener(activity));
		dialogBuilder.create().show();
	}
}
