/*
 * Gson type token whose getType() yields ArrayList<CFlowInfo>, so the fetch thread can deserialize
 * a typed list despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CFlowInfo;

import java.util.ArrayList;

final class FlowInfoListTypeToken extends TypeToken<ArrayList<CFlowInfo>>
{
	final FlowPackageFetchThread thread;
	
	FlowInfoListTypeToken(FlowPackageFetchThread thread)
	{
		this.thread = thread;
	}
}
