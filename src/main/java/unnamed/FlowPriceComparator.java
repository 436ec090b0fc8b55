/*
 * Orders CFlowInfo items ascending by the number in their price text, after stripping every
 * character that is not a digit or a dot.
 */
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
		// A price with no digits leaves an empty string, and Double.parseDouble then throws
		// NumberFormatException during the sort.
		CFlowInfo flowInfo1 = (CFlowInfo)object1;
		CFlowInfo flowInfo2 = (CFlowInfo)object2;
		// 按价格数值比较（"5元" 在 "10元" 之前）
		return Double.compare(Double.parseDouble(flowInfo1.getPrice().replaceAll("[^0-9.]", "")),
				Double.parseDouble(flowInfo2.getPrice().replaceAll("[^0-9.]", "")));	
	}
}
