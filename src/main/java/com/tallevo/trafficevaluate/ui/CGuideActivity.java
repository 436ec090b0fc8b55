/*
 * Builds a swipeable first-run guide. onCreate picks the guide pages (with one extra leading page
 * when the stored operator code is "2") and creates one indicator dot per page in a row under the
 * pager. Only then does it set the inflated layout as content and attach the pager adapter and
 * page-change listener. Those helpers get the pages, dots, guide type and button listener through
 * the static accessors, and markFirstRunDone records in shared preferences that the guide has been
 * seen.
 */
package com.tallevo.trafficevaluate.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import java.util.ArrayList;

import unnamed.GuideButtonClickListener;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;

public class CGuideActivity extends CBaseActivity {


	/**
	 * Name of the shared-preferences file; the operator code is read from it and the first-run
	 * flag is written to it.
	 */
	public static final String PREFERENCE_KEY = "my_pref";
	public static final String KEY_IS_FIRST = "key_is_first";

	private static final String TAG = CGuideActivity.class.getSimpleName();
	private ViewPager viewPager;
	// 引导图片资源
	private ArrayList<View> pages;

	// 底部小点图片
	private ImageView dotView;
	private ImageView[] dots;

	private View guideView;
	private LinearLayout dotContainer;
	// 引导图片类型
	private int guideType = 0;
	
	/**
	 * Replaced by the real screen density in onCreate before any dot is sized, so the 1.5 default
	 * is never used for drawing in this class.
	 */
	private float density = 1.5f;
	
	private View.OnClickListener clickListener = new GuideButtonClickListener(this);
	
	public static ArrayList<View> getPages(CGuideActivity activity) {
		return activity.pages;
	}

	public static ImageView[] getDots(CGuideActivity activity) {
		return activity.dots;
	}
	
	public static int getGuideType(CGuideActivity activity) {
		return activity.guideType;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		this.guideType = intent.getIntExtra("key_guide_type", 0);
		LayoutInflater inflater = getLayoutInflater();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		this.density = dm.density;
		// 检查不同运营商的引导页数目
		String operatorCode = CSharedPreferenceUtil.getPrefereceFileKeyValue(PREFERENCE_KEY, getApplication(), "key_operator_code");
		// 初始化引导图列表
		pages = new ArrayList<View>();
		// With operator code "2" there are 4 pages, the extra one first; otherwise there are 3.
		// The dots array is sized from this list, so pages and dots have the same length.
		if(TextUtils.equals(operatorCode, "2")){
			pages.add(inflater.inflate(R.layout.page_guide_gz_1_cm, null));
		}
			pages.add(inflater.inflate(R.layout.page_guide_gz_1, null));
			pages.add(inflater.inflate(R.layout.page_guide_gz_2, null));
			pages.add(inflater.inflate(R.layout.page_guide_gz_3, null));
		dots = new ImageView[pages.size()];

		// 引导页面
		guideView = inflater.inflate(R.layout.activity_guide, null);
		dotContainer = (LinearLayout) guideView.findViewById(R.id.dot_container);
		viewPager = (ViewPager) guideView.findViewById(R.id.guide_viewpager);
		for (int i = 0; i < pages.size(); i++) {
			dotView = new ImageView(this);

			//布局参数
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					(int)(density * 10),
					(int)(density * 10));
			// Sizes scale with density: at density 2.0 each dot is 20×20 px with a 10 px margin on
			// each side, and at 1.5 the 7.5 px margin truncates to 7.
			layoutParams.setMargins((int)(density*5), 0, (int)(density*5), 0);
			layoutParams.gravity = Gravity.CENTER;
			dotView.setLayoutParams(new ViewGroup.LayoutParams((int)(density*10), (int)(density*10))); // 控制内部视图的大小
			dotView.setScaleType(ImageView.ScaleType.FIT_XY);// 充满控件
			dots[i] = dotView;
			// 设置小点
			if (i == 0) {
				dots[i].setImageResource(R.drawable.icon_dot_white);
			} else {
				dots[i].setImageResource(R.drawable.icon_dot_gray);
			}
			// 添加视图到视图组
			dotContainer.addView(dots[i], layoutParams);
		}

		// The content view is set only after the dot row is filled, so the screen first appears
		// with all its dots in place.
		setContentView(guideView);

		viewPager.setAdapter(new GuidePagerAdapter(this));// 设置数据适配器
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));// 页面切换监听

	}
	
	public static View.OnClickListener getClickListener(CGuideActivity activity) {
		return activity.clickListener;
	}
	
	/**
	 * Writes the string "false", not a boolean, under KEY_IS_FIRST, so readers must compare
	 * strings. commit() writes synchronously and returns only after the save finishes.
	 */
	public static void markFirstRunDone(CGuideActivity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(KEY_IS_FIRST, "false");
		editor.commit();
	}

}
