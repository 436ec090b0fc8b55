/*
 * Dialog button handler on the welcome screen that opens the system screen for whatever is
 * missing. It opens the general settings when the network is off, and otherwise the
 * location-source settings when GPS is off. It then dismisses the dialog whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.tallevo.trafficevaluate.ui.CWelcomeActivity;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;

public final class NetworkSettingsDialogListener implements DialogInterface.OnClickListener
{
	final CWelcomeActivity activity;
	
	public NetworkSettingsDialogListener(CWelcomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{		
		// The network is checked first, so with both off only the general settings screen opens.
		if (!CNetworkUtil.isNetworkEnabled(activity.getApplicationContext()))
        {
        	// 进入系统设置界面
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(settingsIntent);
        }
        else if (!CNetworkUtil.isGpsOpen(activity.getApplicationContext()))
        {
        	// 进入GPS配置页面
            Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); 
            activity.startActivity(gpsIntent);
        }
        
		dialog.dismiss();			
	}	
}
