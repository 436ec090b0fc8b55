/*
 * Receives FlowPackageFetchThread's result on the UI thread, closes the progress dialog and then
 * acts on the code. Code 1 shows the fetched flow packages, code 2 shows a fetch-failure toast,
 * and code 3 shows a parse-error toast and closes the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

import java.util.ArrayList;

public final class RegisterSmsHandler extends Handler
{
	final CRegisterSmsActivity activity;
	
	public RegisterSmsHandler(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);		
		
		// The dialog is cancelled unconditionally, so it must exist before any message arrives.
		CRegisterSmsActivity.getProgressDialog(activity).cancel();
		
		switch (msg.what) 
		{
			case 2:
				Toast.makeText(activity, "获取流量包协议数据信息失败！", Toast.LENGTH_SHORT).show();
				break;
			
			case 1:
				ArrayList<CFlowInfo> flowInfoList = (ArrayList<CFlowInfo>) msg.obj;
				CRegisterSmsActivity.showFlowInfo(activity, flowInfoList);
				break;
			
			case 3:
				Toast.makeText(activity, "数据信息解析异常，请稍后再试！", Toast.LENGTH_SHORT).show();		
				activity.finish();
				break;
		}					
	}	
}
