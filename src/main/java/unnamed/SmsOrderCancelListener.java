/*
 * Dialog button listener built with the SMS registration screen; a click, whichever button it came
 * from, only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

public final class SmsOrderCancelListener implements DialogInterface.OnClickListener
{
	final CRegisterSmsActivity activity;
	
	public SmsOrderCancelListener(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{		
		dialog.dismiss();							
	}
}
