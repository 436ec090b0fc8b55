/*
 * Lets the user pick one of three option buttons and then confirm an SMS package order. An option
 * click runs selectOption and then updateOptionBackgrounds, so the selected flags change first and
 * the backgrounds are redrawn from them. The confirm button opens a dialog that cannot be
 * cancelled, and both of its buttons use the same SmsPackageDialogListener. The back button opens
 * CRegisterSmsActivity and closes this screen, and static getters expose the option buttons
 * outside the class.
 */
package com.tallevo.trafficevaluate.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;

import unnamed.SmsPackageDialogListener;

/**
 * 注册流量包
 */
public class CRegisterSmsSelectActivity extends CBaseActivity implements
		View.OnClickListener {

	private ImageView backButton;

	private Button buyButton;

	private TextView titleText;

	private Button option1Button;
	private Button option2Button;
	private Button option3Button;

	public static Button getOption1Button(CRegisterSmsSelectActivity activity) {
		return activity.option1Button;
	}

	public static Button getOption2Button(CRegisterSmsSelectActivity activity) {
		return activity.option2Button;
	}

	public static Button getOption3Button(CRegisterSmsSelectActivity activity) {
		return activity.option3Button;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call must come before setContentView; Android throws if a window feature is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.cregistersmsselectactivity);

		titleText = (TextView) findViewById(R.id.register_sms_select_title);

		backButton = (ImageView) findViewById(R.id.backButton);

		buyButton = (Button) findViewById(R.id.confirmButton);

		option1Button = (Button) findViewById(R.id.option1Button);
		option2Button = (Button) findViewById(R.id.option2Button);
		option3Button = (Button) findViewById(R.id.option3Button);

		backButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		option1Button.setOnClickListener(this);
		option2Button.setOnClickListener(this);
		option3Button.setOnClickListener(this);

		titleText.setText(R.string.register_smscontent_title);

	}

	/**
	 * Marks the clicked option as the only selected one.
	 */
	private void selectOption(View view) {
		option1Button.setSelected(view == option1Button);
		option2Button.setSelected(view == option2Button);
		option3Button.setSelected(view == option3Button);
	}

	/**
	 * Each background reflects the button's selected state as it stands.
	 */
	private void updateOptionBackgrounds() {
		if (option1Button.isSelected()) {
			option1Button.setBackgroundResource(R.drawable.checkbox_selected);
		} else {
			option1Button.setBackgroundResource(R.drawable.checkbox_off);
		}

		if (option2Button.isSelected()) {
			option2Button.setBackgroundResource(R.drawable.checkbox_selected);
		} else {
			option2Button.setBackgroundResource(R.drawable.checkbox_off);
		}

		if (option3Button.isSelected()) {
			option3Button.setBackgroundResource(R.drawable.checkbox_selected);
		} else {
			option3Button.setBackgroundResource(R.drawable.checkbox_off);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// All three option cases do the same work; selectOption compares the clicked view itself,
		// not its id, to decide which button ends up selected.
		case R.id.option1Button:
			selectOption(view);
			updateOptionBackgrounds();
			break;

		case R.id.option2Button:
			selectOption(view);
			updateOptionBackgrounds();
			break;

		case R.id.option3Button:
			selectOption(view);
			updateOptionBackgrounds();
			break;

		// Starting CRegisterSmsActivity and then finishing makes back lead to that screen, with
		// this one removed from the stack.
		case R.id.backButton:
			startActivity(new Intent(CRegisterSmsSelectActivity.this,
					CRegisterSmsActivity.class));
			finish();
			break;

		case R.id.confirmButton:
			// setCancelable(false) stops the back key from dismissing the dialog, so one of the
			// two buttons must be pressed. Both buttons go to confirmListener, which gets the
			// pressed button as its which argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定发送短信定制流量包吗？")
			.setPositiveButton("确定", confirmListener)
			.setNegativeButton("取消", confirmListener)
			.setCancelable(false).show();
			break;

		default:
			break;
		}
	}

	/**
	 * Initialized when the activity object is built, before onCreate, so the listener receives the
	 * activity before its option buttons have been looked up.
	 */
	DialogInterface.OnClickListener confirmListener = new SmsPackageDialogListener(this);

}
