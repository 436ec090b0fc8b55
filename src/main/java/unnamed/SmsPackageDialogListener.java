/*
 * Dialog handler on the SMS package selection screen. On the positive button it checks the three
 * option buttons and opens an SMS composer to a fixed number, with a body naming the selected
 * package tier. If no option is selected, it shows a long toast instead. The negative button only
 * dismisses the dialog, and any other button is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tallevo.trafficevaluate.ui.CRegisterSmsSelectActivity;

public final class SmsPackageDialogListener implements DialogInterface.OnClickListener
{
	final CRegisterSmsSelectActivity activity;
	
	public SmsPackageDialogListener(CRegisterSmsSelectActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == AlertDialog.BUTTON_POSITIVE)
		{
			// The intent is built before the selection check but launched only when an option is
			// selected.
			Uri smsToUri = Uri.parse("smsto://" + "10086");
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			
			if (!CRegisterSmsSelectActivity.getOption1Button(activity).isSelected() && !CRegisterSmsSelectActivity.getOption2Button(activity).isSelected() && !CRegisterSmsSelectActivity.getOption3Button(activity).isSelected())
			{
				Toast.makeText(activity.getApplicationContext(), "请选择任意一个流量套餐后,再点击发送", Toast.LENGTH_LONG).show();
			}
			else
			{
				// Options are checked in the order 1, 2, 3, so the lowest selected one wins; e.g.
				// with 2 and 3 both selected, the 20元 body is sent.
				if (CRegisterSmsSelectActivity.getOption1Button(activity).isSelected())
				{
					intent.putExtra("sms_body", "申请10元套餐服务短信");
		            activity.startActivity(intent); 
				}
				else if (CRegisterSmsSelectActivity.getOption2Button(activity).isSelected())
				{
					intent.putExtra("sms_body", "申请20元套餐服务短信");
		            activity.startActivity(intent); 
				}
				else if (CRegisterSmsSelectActivity.getOption3Button(activity).isSelected())
				{
					intent.putExtra("sms_body", "申请30元套餐服务短信");
		            activity.startActivity(intent); 
				}
			}
		}
		else if (which == AlertDialog.BUTTON_NEGATIVE)
		{
			dialog.dismiss();
		}
	}
}
