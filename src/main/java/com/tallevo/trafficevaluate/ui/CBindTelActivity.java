/*
 * Lets the user enter a mobile number and bind it. The number is checked by CRegularExpression,
 * then network availability is checked, and then a BindMobileThread is started while a spinner
 * dialog is shown. Other classes get at this activity's handler and dialog through the static
 * getters, and at the number through getBoundMobile.
 */
package com.tallevo.trafficevaluate.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;
import com.tallevo.trafficevaluate.utils.CRegularExpression;

import unnamed.BindMobileThread;
import unnamed.BindTelMessageHandler;

@SuppressLint("HandlerLeak")
public class CBindTelActivity extends CBaseActivity implements OnClickListener{
	private Button submitButton;
	private EditText mobileInput;
	private BindTelMessageHandler bindHandler;
	/**
	 * Static, so the last submitted number is shared by every instance and stays readable after
	 * this screen closes. It stays empty until a valid submit made with the network on.
	 */
	private static String boundMobile="";
	/**
	 * Created on the first submit that gets past both checks and reused for later ones; onDestroy
	 * dismisses it if it exists.
	 */
	private ProgressDialog progressDialog = null;
	private TextView titleView;
	
	
	public static BindTelMessageHandler getBindHandler(
			CBindTelActivity activity) {
		return activity.bindHandler;
	}
	
	
	public static String getBoundMobile() {
		return boundMobile;
	}

	public static ProgressDialog getProgressDialog(
			CBindTelActivity activity) {
		return activity.progressDialog;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_bindtel);
		getSupportActionBar().setIcon(R.drawable.car_small);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.actionbar_main);
		// Only the back button gets a listener here; the submit button is wired at the end of
		// onCreate.
		findViewById(R.id.actionBackButton).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.actionbar));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		titleView= (TextView) this.findViewById(R.id.actionTextTitle);
		titleView.setText(R.string.bind_tel_title);
		submitButton = (Button) this.findViewById(R.id.bindTelSubmit);
		mobileInput = (EditText) this.findViewById(R.id.inputBindTel);
		// The handler must exist before any BindMobileThread starts, because the thread reaches it
		// through getBindHandler.
		bindHandler = new BindTelMessageHandler(this, (byte) 0);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy()
	{	
		// Dismissing here keeps a showing dialog from outliving the activity's window.
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId())
		{
		case R.id.actionBackButton:
			finish();
			break;
		case R.id.bindTelSubmit:
			// The format check sees the raw text, while the value stored in boundMobile is
			// trimmed.
			Boolean b = Boolean.valueOf(CRegularExpression.isMobileNO(mobileInput.getText().toString()));
			if ( b.booleanValue() )
			{
				if ( CNetworkUtil.isNetworkEnabled(this.getApplicationContext()) )
				{
					// Set before the thread starts, so getBoundMobile already returns this number
					// when BindMobileThread runs.
					boundMobile = mobileInput.getText().toString().trim();
					if (progressDialog == null)
					{
						progressDialog = new ProgressDialog(this);
						progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						progressDialog.setMessage("正在提交信息...");
						progressDialog.setIndeterminate(false);
						progressDialog.setCancelable(true);
					}
					progressDialog.show();
					Thread bindTelThread = new BindMobileThread(this);
					bindTelThread.start();	
				}
				else
				{
					// With no network neither the number nor the dialog changes; only a toast is
					// shown.
					Toast.makeText(this.getApplicationContext(), R.string.bind_tel_internet_error, Toast.LENGTH_SHORT).show();
				}	
			}
			else
			{
				Toast.makeText(this.getApplicationContext(), R.string.please_insert_rightMsg, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
