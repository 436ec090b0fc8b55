/*
 * Click handler for a flow-package row that reads the CFlowInfo stored as the clicked view's tag
 * and passes it to the activity's confirm dialog.
 */
package unnamed;

import android.view.View;

import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

public final class FlowInfoClickListener implements View.OnClickListener
{
	final CRegisterSmsActivity activity;
	
	public FlowInfoClickListener(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{				
		// The tag must hold a CFlowInfo, or this cast throws ClassCastException.
		CFlowInfo tag = (CFlowInfo) view.getTag();
		CRegisterSmsActivity.showConfirmDialog(activity, tag);
	}
}
