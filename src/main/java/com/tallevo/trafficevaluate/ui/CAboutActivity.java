/*
 * Shows the about screen: a custom action bar whose back button and home item both close the
 * activity, a fixed title, and an operator logo picked from the code UIHelper reports for the
 * application. The logo is chosen once in onCreate, and nothing updates it later.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.logic.UIHelper;

public class CAboutActivity extends CBaseActivity implements OnClickListener
{
	private TextView titleView;
	private ImageView operatorLogo;	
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
		setContentView(R.layout.activity_about);
		this.getSupportActionBar().setIcon(R.drawable.car_small);
		this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.getSupportActionBar().setCustomView(R.layout.actionbar_main);
		// The back button lives in the custom action bar view set just above, so this lookup only
		// finds it after setCustomView.
		this.findViewById(R.id.actionBackButton).setOnClickListener(this);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
	    this.getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.actionbar));
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		this.getSupportActionBar().setHomeButtonEnabled(true);
		titleView = (TextView) this.findViewById(R.id.actionTextTitle);
		titleView.setText(R.string.setting_about);
		operatorLogo = (ImageView) this.findViewById(R.id.operatorLogo);
		
		// Codes 1, 2 and 3 each map to one logo drawable; any other code matches no case and
		// leaves the image view as the layout defines it.
		switch (Integer.valueOf(UIHelper.getOperatorCode(this.getApplication())))
		{
		case 1:
			operatorLogo.setImageResource(R.drawable.liantongban);
			break;
		case 2:
			operatorLogo.setImageResource(R.drawable.yidongban);
			break;
		case 3:
			operatorLogo.setImageResource(R.drawable.chinatelecom);
			break;
		}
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
		case R.id.actionBackButton:
			finish();
			break;
		default:
			break;
		}
	}

}
