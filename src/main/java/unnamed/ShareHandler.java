/*
 * Handler on the share screen that turns message codes into actions. Code 2 shows a data-error
 * toast using the application context, code 1 calls performShare, and other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.ui.CShareActivity;

public final class ShareHandler extends Handler
{
	final CShareActivity activity;
	
	/**
	 * This constructor is reached only through the two-argument constructor.
	 */
	private ShareHandler(CShareActivity activity)
	{
		this.activity = activity;
	}
	
	// 附加参数未使用
	public ShareHandler(CShareActivity activity, byte ignored)
	{
		this(activity);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		switch (msg.what)
		{
			case 2:
				Toast.makeText(activity.getApplication(), "分享时发生数据异常", Toast.LENGTH_SHORT).show();
				break;
				
			case 1:
				CShareActivity.performShare(activity);
				break;
		}
	}
}
