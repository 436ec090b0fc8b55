/*
 * Frontia share callback that only writes the outcome to the debug log under the tag "Test":
 * success, the failure code, or cancel. It neither notifies the activity nor changes any state.
 */
package unnamed;

import android.util.Log;

import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.tallevo.trafficevaluate.ui.CShareActivity;

public final class ShareResultListener implements FrontiaSocialShareListener
{
	final CShareActivity activity;
	
	private ShareResultListener(CShareActivity activity)
	{
		this.activity = activity;
	}
	
	// 附加参数未使用
	public ShareResultListener(CShareActivity activity, byte ignored)
	{
		this(activity);
	}
	
	@Override
	public final void onSuccess()
	{
		Log.d("Test", "share success");
	}

	@Override
	public final void onFailure(int errCode, String errMsg)
	{
		// Only errCode is logged, and errMsg is left out.
		Log.d("Test", "share errCode " + errCode);
	}

	@Override
	public final void onCancel()
	{
		Log.d("Test", "cancel ");
	}		
}
