/*
 * Turns a ranking request's result, delivered as a Message, into the ranking screen's content. It
 * always cancels the progress dialog first. Code 1 shows a network-error toast. Code 0 parses the
 * JSON text in obj, sets the total, appends one name/count map per entry to the activity's ranking
 * data, finds the current user's 1-based rank and installs a new list adapter. JSON errors show a
 * data-error toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CRankingListAdapter;
import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.ui.CRankingActivity;
import com.tallevo.trafficevaluate.utils.CRegularExpression;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankingResultHandler extends Handler
{
	final CRankingActivity activity;
	
	public RankingResultHandler(CRankingActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		// The dialog may be null, so it is cancelled only when present, before any outcome is
		// handled.
		if (CRankingActivity.getProgressDialog(activity) != null)
			CRankingActivity.getProgressDialog(activity).cancel();
		
		switch (msg.what)
		{
			case 1:
				Toast.makeText(activity, activity.getString(R.string.ranking_netwrong), Toast.LENGTH_SHORT).show();
				break;
				
			case 0:
				String userId = UIHelper.getUserId(activity.getApplicationContext());
				String phoneNumber = UIHelper.getMobile(activity.getApplicationContext()); //当前USER的手机号码
				 
				try
				{		
					// obj must be non-null, and its toString() is parsed as the JSON body.
					String json = msg.obj.toString();					
					JSONObject result = new JSONObject(json);
					
					if (result.getString("returnCode").equals("0"))
					{									
						String totalValue = result.getString("totalValue");						
						CRankingActivity.getTotalValueText(activity).setText(totalValue);
						
						JSONArray list = result.getJSONArray("list");
						
						// 0 means not found; a found rank is the list index plus one, e.g. index 4
						// gives rank 5.
						int userRank = 0;
						for (int i = 0; i < list.length(); i++)
						{
							JSONObject object = list.getJSONObject(i);
							Map<String, String> item = new HashMap<String, String>();
							
							// With no stored mobile number the user is matched by userId, and
							// otherwise by mobile; a later match overwrites an earlier rank.
							if(phoneNumber.equals(""))
							{
								if(object.getString("userId").equals(userId))
									userRank = i + 1;
							}
							else
							{
								if(object.getString("mobile").equals(phoneNumber))
									userRank = i + 1;
							}
							// While no entry has matched yet, a userId match also counts, even
							// when a mobile number is stored.
							if(userRank == 0)
							{
								if (object.getString("userId").equals(userId))
								{
									userRank = i + 1;
								}
							}

							
							//如果手机号不为空,获取手机号前3后4位
							if ((object.getString("mobile") != null) && (CRegularExpression.isMobileNO(object.getString("mobile"))))
							{
								// Masking keeps the first three and the last four characters of an
								// 11-character number, e.g. 12345678901 becomes 123****8901.
								// substring(7, 11) needs at least 11 characters.
								String headName = String.valueOf(object.getString("mobile").substring(0, 3));
							    String name = new StringBuilder(headName).append("****").append(object.getString("mobile").substring(7, 11)).toString();
								item.put("name", name);
							}
							else
							{
								// Entries without a valid mobile number show their trimmed userId
								// as the name.
								item.put("name", object.getString("userId").trim());
							}
							
							// The count is the sum of four integer fields, e.g. 3+2+1 then plus 4
							// gives "10". A non-numeric value throws NumberFormatException, which
							// is not a JSONException and so leaves handleMessage.
							int totalValue1 = Integer.parseInt(object.getString("ambleValue")) + Integer.parseInt(object.getString("congestionValue")) + Integer.parseInt(object.getString("accidentValue"));
						    totalValue1 += Integer.parseInt(object.getString("emergencyValue"));
							
							item.put("count", new StringBuilder(String.valueOf(totalValue1)).toString());						
							// Rows are appended to the activity's existing list, and nothing here
							// clears that list first.
							CRankingActivity.getRankingData(activity).add(item);
						}
						
						// Rank 0 shows the not-loaded text instead of a number.
						if (userRank == 0)
						{
							CRankingActivity.getUserRankText(activity).setText(activity.getResources().getString(R.string.ranking_no_loading));						
						}
						else
						{
							CRankingActivity.getUserRankText(activity).setText(new StringBuilder(String.valueOf(userRank)).toString());
						}
						
						// A new adapter wraps the filled list and is set on the ListView only
						// after all rows are added.
						CRankingActivity.setAdapter(activity, new CRankingListAdapter(CRankingActivity.getRankingData(activity), activity));					
						CRankingActivity.getListView(activity).setAdapter(CRankingActivity.getAdapter(activity));
					}
					else if (result.getString("returnCode").equals("1"))
					{
						// returnCode "1" shows a server-message toast; any other code except "0"
						// changes nothing.
						Toast.makeText(activity, activity.getString(R.string.ranking_netmessage_error), Toast.LENGTH_SHORT).show();				
					}
				}
				catch (JSONException e)
				{
					// Covers missing keys and malformed JSON; rows appended before the failure
					// stay in the activity's list.
					Toast.makeText(activity, activity.getString(R.string.ranking_data_error), Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}				
				break;
				
			default:
				break;
		}		
	}
}
