/*
 * Shows a share screen for a parking place passed in the Intent extra "bean", with its name and
 * coordinates in an editable text box. onCreate sets up the Frontia social share object with
 * client ids for three platforms and fills a share content with the place's name and address, with
 * no link or image. Listener classes in another package reach the private socialShare,
 * shareContent and finish() through the static accessors; performShare opens the Frontia share
 * panel over this window. Because the content is filled in onCreate, performShare is only
 * meaningful after onCreate has run.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization.MediaType;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CParking;

import unnamed.ShareActionClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareHandler;
import unnamed.ShareResultListener;

public class CShareActivity extends CBaseActivity {

	private static final String tag = CShareActivity.class.getSimpleName();

	private View container;
	private ImageView shareIcon, closeIcon;
	private EditText shareText;
	private Button submitButton;
	private ShareHandler shareHelper;
	private FrontiaSocialShare socialShare;

	/**
	 * These static accessors give the listener and handler classes in another package access to
	 * private fields.
	 */
	public static FrontiaSocialShare getSocialShare(CShareActivity shareActivity) {
		return shareActivity.socialShare;
	}

	private CParking parking;
	/**
	 * Created with the activity but filled only in onCreate; performShare sends it as it stands.
	 */
	private FrontiaSocialShareContent shareContent = new FrontiaSocialShareContent();

	public static FrontiaSocialShareContent getShareContent(
			CShareActivity shareActivity) {
		return shareActivity.shareContent;
	}

	/**
	 * Built at field initialisation with this activity, and attached to the close and share icons
	 * at the end of onCreate.
	 */
	private View.OnClickListener closeListener = new ShareClickListener(this);
	private View.OnClickListener shareClickListener = new ShareActionClickListener(
			this);

	public static void performShare(CShareActivity shareActivity) {
		// Anchors the share panel on the window's decor view with the dark theme and reports
		// results to a ShareResultListener bound to this activity.
		shareActivity.socialShare.show(shareActivity.getWindow().getDecorView(),
				shareActivity.shareContent, FrontiaSocialShare.FrontiaTheme.DARK,
				new ShareResultListener(shareActivity, (byte) 0));
	}

	public static void finishActivity(CShareActivity shareActivity) {
		shareActivity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 掩藏首部标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Content is set only after the no-title request above, since Android rejects window
		// feature requests once content exists.
		setContentView(R.layout.activity_share);
		container = findViewById(R.id.layout_share);
		shareIcon = (ImageView) container.findViewById(R.id.wx_icon);
		closeIcon = (ImageView) container.findViewById(R.id.close);
		shareText = (EditText) findViewById(R.id.et_detail);
		submitButton = (Button) findViewById(R.id.ok);

		shareHelper = new ShareHandler(this, (byte) 0);
		// The extra must be a CParking; without it the getName calls below throw.
		parking = (CParking) getIntent().getSerializableExtra("bean");
		// Text box shows the name, then "latitude, longitude" on the next line.
		shareText.setText(parking.getName() + "\n " + parking.getLatitude()
				+ ", " + parking.getLongitude() + "\n"); // 显示的内容

		// 初始化Frontia SDK
		Frontia.init(this.getApplicationContext(), "YOUR_FRONTIA_APP_ID");// 百度开发者申请的app
																// ID
		socialShare = Frontia.getSocialShare();
		// Frontia将要分享的内容需要获取context
		socialShare.setContext(this);
		// 为社会化组件配置具体的分享平台的appid
		socialShare.setClientId(MediaType.WEIXIN.toString(),
				"YOUR_WEIXIN_APP_ID");
		socialShare.setClientId(MediaType.QZONE.toString(), "YOUR_QZONE_APP_ID");
		socialShare.setClientId(MediaType.SINAWEIBO.toString(), "YOUR_SINAWEIBO_APP_ID");
		// 设置内容
		shareContent.setTitle(parking.getName()); // 显示的标题
		shareContent
				.setContent(parking.getName() + "\n " + parking.getAddress()
						+ "\n"); // 显示的内容
		// Link and image are cleared, so the shared content is the title and text only.
		shareContent.setLinkUrl(null);
		shareContent.setImageUri(null);

		// The share icon goes through ShareActionClickListener and the close icon through
		// ShareClickListener.
		shareIcon.setOnClickListener(shareClickListener);
		closeIcon.setOnClickListener(closeListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
