/*
 * Background thread that posts a fixed userId to the package-info endpoint, parses the JSON reply
 * and reports the outcome to the activity's handler as one Message. Code 1 carries a non-empty
 * ArrayList<CFlowInfo> in obj. Code 2 means no reply, a returnCode other than "0", or an empty
 * list. Code 3 means an exception was thrown during the request or parsing. RegisterSmsHandler
 * reads these codes on the UI thread.
 */
package unnamed;

import android.os.Message;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.bean.CFlowInfo;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FlowPackageFetchThread extends Thread
{
	final CRegisterSmsActivity activity;
	
	public FlowPackageFetchThread(CRegisterSmsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		super.run();								
		// The message is obtained before the request, so every path, including the catch, fills
		// and sends this same instance exactly once.
		Message message = CRegisterSmsActivity.getMessageHandler(activity).obtainMessage();
		
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", "1");
				
		try
		{
			String urlString = "http://api.example:8080/traffic/flowPackage/flowPackageAction_getPackageInfo.do";
			String json = CInternetRequest.postRequest(urlString, paramsMap);
			JSONObject json_flowPackageInfo = null;
			if (json != null)
			{ 
				// 解析Json数据			
				json_flowPackageInfo = new JSONObject(json);
			}

			// A null body leaves the object null and ends in code 2 without throwing; a missing
			// returnCode key throws JSONException and ends in code 3.
			if (json_flowPackageInfo == null || !json_flowPackageInfo.getString("returnCode").equals("0"))
			{
				message.what = 2;
			}
			else
			{
				// 获取流量包数据列表
				JSONArray list = json_flowPackageInfo.getJSONArray("list");
				if (list == null)
				{
					message.what = 2;
				}
				else
				{
					// 使用Gson转换json到ArrayList集合对象
					Gson gson = new Gson();
					// The subclass captures ArrayList<CFlowInfo>, so Gson builds CFlowInfo
					// elements rather than generic maps.
					Type type = new FlowInfoListTypeToken(this).getType();
					ArrayList<CFlowInfo> packageList = (ArrayList<CFlowInfo>) gson.fromJson(list.toString(), type);

					// An empty array, e.g. "list":[], is treated as a failure (code 2), so the
					// handler never receives an empty list.
					if (packageList != null && packageList.size() > 0)
					{
						message.obj = packageList;
						message.what = 1;
					}
					else
					{
						message.what = 2;
					}
				}
			}
		}
		catch (Exception e)
		{
			message.what = 3;
			e.printStackTrace();
		}			
		
		// The message is sent from this worker thread and handled on the handler's looper.
		CRegisterSmsActivity.getMessageHandler(activity).sendMessage(message);
	}	
}
