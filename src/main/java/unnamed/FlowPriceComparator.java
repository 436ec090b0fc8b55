package unnamed;

import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;

import java.util.Comparator;

public final class FlowPriceComparator implements Comparator
{
	final CRegisterSmsActivity activity;
	
	public FlowPriceComparator(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final int compare(Object object1, Object object2)
	{
		CFlowInfo flowInfo1 = (CFlowInfo)object1;
		CFlowInfo flowInfo2 = (CFlowInfo)object2;
		return flowInfo1.getPrice().compareTo(flowInfo2.getPrice());	
	}
}
