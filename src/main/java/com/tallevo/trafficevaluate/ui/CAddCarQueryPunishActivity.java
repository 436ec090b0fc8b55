/*
 * Collects a plate number, its province and the last characters of a vehicle code, checks them,
 * and starts CQueryPunishActivity with the values as extras. Province and plate-prefix choices
 * come from a wheel dialog and a grid popup. Their listeners, like TrimInputsTask, live in
 * separate classes and reach this activity's private views and arrays through the static getters.
 * onCreate must run before any getter is used, since the fields are only set there. Each submit
 * click, valid or not, also starts TrimInputsTask on a new thread.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CGridAdapter;
import com.tallevo.trafficevaluate.wheel.ArrayWheelAdapter;
import com.tallevo.trafficevaluate.wheel.WheelView;

import unnamed.DialogDismissListener;
import unnamed.EmptyWheelChangedListener;
import unnamed.PopupItemClickListener;
import unnamed.TrimInputsTask;
import unnamed.WheelSelectClickListener;

public class CAddCarQueryPunishActivity extends CBaseActivity implements OnClickListener
{
	private TextView titleView;
	private ImageView backButton;
	private ImageView helpImage;
	private TextView provinceView;
	private EditText plateNumberInput;
	private EditText plateCodeInput;
	private EditText frameNumberInput;
	private Button submitButton;
	private TextView provinceSelector;
	/**
	 * Loaded from resources in onCreate; element 0 is the default shown by provinceSelector, and
	 * the wheel dialog lists the whole array.
	 */
	private String[] provinceNames;
	/**
	 * Letters for the plate prefix; element 0 becomes the initial text of provinceView.
	 */
	private String[] letterNames;
	private static final String logTag = CAddCarQueryPunishActivity.class.getSimpleName();
	
	/**
	 * Static getters let the listener classes read this activity's private widgets and arrays.
	 */
	public static TextView getProvinceView(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.provinceView;
	}
	public static EditText getPlateNumberInput(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.plateNumberInput;
	}
	
	public static EditText getPlateCodeInput(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.plateCodeInput;
	}

	public static EditText getFrameNumberInput(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.frameNumberInput;
	}

	public static TextView getProvinceSelector(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.provinceSelector;
	}

	public static String[] getProvinceNames(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.provinceNames;
	}

	public static String[] getLetterNames(
			CAddCarQueryPunishActivity addCarQueryPunishActivity) {
		return addCarQueryPunishActivity.letterNames;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_car_for_validate);
		provinceNames = this.getApplicationContext().getResources().getStringArray(R.array.province_name);
		letterNames = this.getApplicationContext().getResources().getStringArray(R.array.array_letter_names);
		
		titleView = (TextView) this.findViewById(R.id.addCarTitle);
		backButton = (ImageView) this.findViewById(R.id.actionBackButton);
		helpImage = (ImageView) this.findViewById(R.id.addSmsHelp);		
		provinceView = (TextView) this.findViewById(R.id.inputProvinceId);
		plateNumberInput = (EditText) this.findViewById(R.id.inputCarNumber);
		// The plate-code and frame-number fields point at the same widget, so reading either gives
		// the same text.
		plateCodeInput = frameNumberInput = (EditText) this.findViewById(R.id.inputCarRecognizeNumber);
		submitButton = (Button) this.findViewById(R.id.addSmsSubmit);
		provinceSelector = (TextView) this.findViewById(R.id.addCarProvinceSelector);
		// This lookup replaces the earlier one for the same id, so provinceView ends up referring
		// to the view cast as an EditText.
		provinceView = (EditText) this.findViewById(R.id.inputProvinceId);

		backButton.setOnClickListener(this);
		helpImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		provinceSelector.setText(provinceNames[0]);
		provinceSelector.setOnClickListener(this);
		provinceView.setText(letterNames[0]);
		provinceView.setOnClickListener(this);
		titleView.setText("添加车辆");
	}
	
	@Override
	protected void onDestroy()
	{	
		super.onDestroy();
	}
	
	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId())
		{
		case R.id.addSmsSubmit:
			// Plate checks run in order on the trimmed text: empty gives one error, fewer than 6
			// characters another. For example "A1234" has 5 characters, fails the length test, and
			// no intent is sent.
			String plateNumber = plateNumberInput.getEditableText().toString().trim();
			if ( TextUtils.isEmpty(plateNumber))
			{
				plateNumberInput.setError(Html.fromHtml("<font color='#ff4040'>请输入正确的车牌号码</font>"));
			}
			else if (null != plateNumber && plateNumber.length()<6)
			{
				plateNumberInput.setError(Html.fromHtml("<font color='#ff4040'>请输入6位完整的车牌号码</font>"));
			}
			else
			{
				// Reached only when the plate passes; the code must then be non-empty and at least
				// 4 characters after trimming, so " 123 " trims to "123", has length 3, and fails.
				String plateCode = plateCodeInput.getEditableText().toString().trim();
				if ( TextUtils.isEmpty(plateCode))
				{
					plateCodeInput.setError(Html.fromHtml("<font color='#ff4040'>请输入正确的车辆识别代码后四位</font>"));
				}
				else if (null != plateCode && plateCode.length()<4)
				{
					plateCodeInput.setError(Html.fromHtml("<font color='#ff4040'>请输入4位完整的车辆识别代码</font>"));
				}
				else
				{
					Intent intent = new Intent();
					// The extra joins the prefix view's text and the plate field as typed, not the
					// trimmed value used for validation. The province and the vehicle code go with it.
					intent.putExtra("carNumber", this.provinceView.getText().toString()+plateNumberInput.getText().toString());
					intent.putExtra("region", this.provinceSelector.getText().toString());
					// The vehicle code goes as the trimmed value that passed the checks.
					intent.putExtra("id", plateCode);
					intent.setClass(this, CQueryPunishActivity.class);
					startActivity(intent);					
				}
			}
			// Starts after the validation block whatever its outcome, so every submit click spawns
			// one new thread.
			Thread	cl = new Thread(new TrimInputsTask(this));
			cl.start();
			break;
		case R.id.actionBackButton:
			finish();
			break;
		case R.id.addCarProvinceSelector:
				// Builds a province picker: a five-row cyclic wheel over provinceNames inside a
				// dialog. Confirm hands the wheel and dialog to WheelSelectClickListener, and
				// cancel hands the dialog to DialogDismissListener.
				AlertDialog al = new AlertDialog.Builder(this)
				.setInverseBackgroundForced(true).create();
				LinearLayout viewLayout = new LinearLayout(this);
				viewLayout.setOrientation(LinearLayout.VERTICAL);
				ArrayWheelAdapter<String>arrayWheelAdapter1 = new ArrayWheelAdapter<String>(this,this.provinceNames);
				WheelView provinceSelector1 = new WheelView(this);
				provinceSelector1.setVisibleItems(5);
				provinceSelector1.setCyclic(true);
				provinceSelector1.setViewAdapter(arrayWheelAdapter1);
				// The wheel always opens on the first province, whatever provinceSelector
				// currently shows.
				provinceSelector1.setCurrentItem(0);
				
				int provider = provinceSelector1.getCurrentItem();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				viewLayout.addView(provinceSelector1,params);
				provinceSelector1.addChangingListener(new EmptyWheelChangedListener(this));
				
		        al.setButton("确定",new WheelSelectClickListener(this,provinceSelector1,al));
		        al.setButton2("取消",new DialogDismissListener(this,al));

				al.setView(viewLayout);
				al.getWindow().setBackgroundDrawableResource(R.drawable.popup_layer);
				al.setCanceledOnTouchOutside(true);
				al.show();
			break;
		case R.id.inputProvinceId:
			// Shows the prefix-letter grid in a focusable popup at the bottom of the window, and a
			// touch outside closes it. A grid item click is handled by PopupItemClickListener,
			// which is given the popup.
			LayoutInflater layoutInflater = this.getLayoutInflater(); 
			View popupView = layoutInflater.inflate(R.layout.provinceletter, null);
			GridView gridView = (GridView)popupView;
			gridView.setAdapter(new CGridAdapter(getBaseContext()));
			final PopupWindow popWindow = new PopupWindow(gridView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			popWindow.setFocusable(true);
			popWindow.setOutsideTouchable(true);
			popWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.popupwindow_phoneinfo));
			View parentView = findViewById(R.id.inputProvinceId);
			popWindow.showAtLocation(parentView,Gravity.BOTTOM,0,0);
			popWindow.update();
			gridView.setOnItemClickListener(new PopupItemClickListener(this,popWindow));
			break;
		case R.id.addSmsHelp:				
			// Help is shown as an image in a dialog whose window alpha is 0.3, so it appears
			// translucent.
			ImageView image = new ImageView(this);
			image.setImageResource(R.drawable.yidongban);		
			al = new AlertDialog.Builder(this).create();
			final Window window = al.getWindow();
		    Display display = getWindowManager().getDefaultDisplay();
		    WindowManager.LayoutParams lp = window.getAttributes();
		    lp.alpha = 0.3f;
		    window.setGravity(Gravity.CENTER);
		    window.setAttributes(lp);
			
			LinearLayout viewLayout1 = new LinearLayout(this);
			viewLayout1.setOrientation(LinearLayout.HORIZONTAL);
			viewLayout1.addView(image);
			al.setView(viewLayout1);
			al.setCanceledOnTouchOutside(true);
			al.show();
			// Sized after show(): full display width and 400 pixels high.
			al.getWindow().setLayout(display.getWidth(), 400);
			break;
		default:
			break;
		}
	}
}
