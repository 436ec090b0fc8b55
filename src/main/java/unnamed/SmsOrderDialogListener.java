/*
 * Dialog confirm handler that opens the messaging app with a prefilled SMS for the chosen flow
 * package. The package's order code becomes the body, and its trimmed service number becomes the
 * recipient.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

public final class SmsOrderDialogListener implements DialogInterface.OnClickListener
{
	final CRegisterSmsActivity activity;
	
	private final CFlowInfo flowInfo;
	
	public SmsOrderDialogListener(CRegisterSmsActivity activity, CFlowInfo flowInfo)
	{
		this.activity = activity;
		this.flowInfo = flowInfo;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		String smsBody = flowInfo.getorderCode();
		// getService() must return non-null, or trim() throws.
		String phoneNumber = flowInfo.getService().trim();
		
		// ACTION_SENDTO with an sms: URI opens a composer for the user to review and send, so
		// nothing is sent automatically.
		Uri smsToUri = Uri.parse("sms:" + phoneNumber);  
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri); 
        intent.putExtra("sms_body", smsBody);  
        activity.startActivity(intent);   
	}
}
