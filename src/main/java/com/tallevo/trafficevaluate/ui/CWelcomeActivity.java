/*
 * A splash screen that fades in its layout and then decides whether to ask for a mobile provider
 * and whether network and GPS are on. onResume stores the SIM operator code in the "my_pref"
 * preferences and picks a provider: when none can be found it posts message 998 to mHandler,
 * otherwise it runs the network and GPS check. That check posts 1001 on a first run or 1000
 * otherwise, each 50 ms later, or shows a dialog asking the user to enable both. Handler and
 * listener classes in another package drive the next steps and reach private state through the
 * static methods here.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.utils.CAppManager;
import com.tallevo.trafficevaluate.utils.CDataHelp;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import unnamed.NetworkSettingsDialogListener;
import unnamed.SplashAnimationListener;
import unnamed.WelcomeConfirmListener;
import unnamed.WelcomeExitListener;
import unnamed.WelcomeHandler;
import unnamed.WelcomeProviderListener;
import unnamed.WelcomeQuitListener;
import unnamed.WelcomeResultHandler;

/**
 * 程序启动的welcome界面
 * 
 */
public class CWelcomeActivity extends CBaseActivity
{
    private final String tag = CWelcomeActivity.class.getSimpleName();
    private View splashView;
    private int selectedProvider = 0;
    /**
     * Result codes exchanged with the handler classes; result is static, so its value is shared by
     * every instance.
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_FAILED = 2;
    public static final int INTERNET_ERROR = 3;
    public static final int JSON_ERROR = 4;
    public static final int ROAD_VERSION_EQUAL = 5;
    public static final int ROAD_VERSION_OLDER = 6;
    public static final int ROAD_VERSION_FAILED = 7;
    public static int result = 0;

    /**
     * These static accessors give the listener and handler classes in another package access to
     * the private selectedProvider field.
     */
    public static void setSelectedProvider(CWelcomeActivity activity, int selectedProvider)
    {
        activity.selectedProvider = selectedProvider;
    }

    public static int getSelectedProvider(CWelcomeActivity activity)
    {
        return activity.selectedProvider;
    }

    /**
     * Both handlers are bound to this activity when it is constructed, before onCreate runs.
     */
    public Handler loginResultHandler = new WelcomeResultHandler(this);
    /**
     * 刷新UI主线程的handler
     */
    public Handler mHandler = new WelcomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        splashView = View.inflate(getApplicationContext(), R.layout.activity_welcome, null);
        setContentView(splashView);
        // 渐变展示启动屏
        AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
        // Fades from 20% to full opacity over 1000 ms; SplashAnimationListener receives the
        // animation callbacks.
        fadeIn.setDuration(1000);
        splashView.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new SplashAnimationListener(this));
    }

    /**
     * Exposes the private check to the listener classes.
     */
    public static void runNetworkCheck(CWelcomeActivity activity)
    {
        activity.checkNetworkAndGps();
    }

    /**
     * 判断是否第一次加载，并检查网络和GPS是否可用，可用时通知主线程handler<br/>
     * key_is_first不为"false"时表示第一次加载
     */
    private void checkNetworkAndGps()
    {
        boolean isFirst = false;
        String ack = getClass().getName();
        if (this == null || ack == null || "".equalsIgnoreCase(ack))
        {
            isFirst = false;
        }
        else
        {
            // Any stored key_is_first other than "false" (ignoring case), including a missing key
            // read as "", counts as a first run.
            SharedPreferences spf = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
            String isFirstTime = spf.getString("key_is_first", "");
            if (isFirstTime.equalsIgnoreCase("false"))
            {
                isFirst = false;
            }
            else
            {
                isFirst = true;
            }
        }
        // 如果网络或者GPS不可用的话，那么每次都提示适合打开网络和GPS
        Boolean network = CNetworkUtil.isNetworkEnabled(getApplicationContext());
        Boolean gps = CNetworkUtil.isGpsOpen(getApplicationContext());
        // Both must be on; the Boolean results are unboxed here.
        if (network && gps)
        {
            if (isFirst)
            {
                // Message 1001 means first run and 1000 a later run, each posted to mHandler after
                // 50 ms.
                mHandler.sendEmptyMessageDelayed(1001, 50);
            }
            else
            {
                mHandler.sendEmptyMessageDelayed(1000, 50);
            }
        }
        else
        {
            // The positive button goes to NetworkSettingsDialogListener and the negative one to
            // WelcomeExitListener; onResume repeats this check when the activity returns.
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.welcome_dialog_title)).setIcon(R.drawable.icon_alert)
                    .setMessage(getResources().getString(R.string.gps_network_info))
                    .setPositiveButton(getResources().getString(R.string.welcome_dialog_positive), new NetworkSettingsDialogListener(this))
                    .setNegativeButton(getResources().getString(R.string.welcome_dialog_negative), new WelcomeExitListener(this)).show();
        }
    }

    // 选择运营商的单选对话框
    public static void showChoiceDialog(CWelcomeActivity activity)
    {
        // Index 0 of R.array.providers starts selected; the choice and both buttons are handled by
        // listener classes bound to the activity.
        new AlertDialog.Builder(activity).setTitle(R.string.provider_dialog_single_choice)
                .setSingleChoiceItems(R.array.providers, 0, new WelcomeProviderListener(activity)) // 设置默认选中的项
                .setPositiveButton(R.string.setting_confirm, new WelcomeConfirmListener(activity)).setNegativeButton(R.string.setting_cancle, new WelcomeQuitListener(activity))
                .create().show();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 获取Sim卡运营商
        String simOperatorCode = CDataHelp.getOperatorCode(getApplicationContext());
        // 将运营商存放到配置文件中
        CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplication(),
                "key_operator_code", simOperatorCode);

        /**
         * 打开展示运营商对话框：<br/>
         * 运营商未存储, 表示第一次或者手机重置<br/>
         * 运营商为未知
         */
        String savedProvider = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", getApplication(),
                "key_provider");
        // A SIM code of "0" means no operator was found; any other code is used directly. E.g. SIM
        // "0" and a saved provider "2" give provider "2" and go to the network check, while SIM
        // "0" with nothing saved gives "0" and shows the chooser via 998.
        boolean needchoice = !TextUtils.equals(simOperatorCode, "0");

        // Sim卡运营商不为0或者未保存运营商时取Sim卡运营商，否则取保存的运营商
        String provider = needchoice || TextUtils.isEmpty(savedProvider) ? simOperatorCode : savedProvider;
        needchoice = TextUtils.equals(provider, "0");
        if (needchoice)
        {
            mHandler.sendEmptyMessage(998);
        }
        else
        {
          //再次检测网络的可用性
            checkNetworkAndGps();
        }
    }

    /** 重置各页面是否需要加载的设置 **/
    public static void resetProSettings(Context ctx)
    {
        // Sets the four per-page flags to "0"; commit writes them to storage before returning.
        SharedPreferences spf = ctx.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("key_on_off_pro", "0");
        editor.putString("key_near_pro", "0");
        editor.putString("key_setting_pro", "0");
        editor.putString("key_importent_pro", "0");
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first closes every activity tracked by CAppManager; the default back handling below
        // still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 关闭所有Activity和服务
            CAppManager.getAppManager().finishAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
