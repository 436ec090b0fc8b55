package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
	final CRegisterSmsActivity activity;
	
	public DialogDismissListener2(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{		
		dialog.dismiss();							
	}
}
