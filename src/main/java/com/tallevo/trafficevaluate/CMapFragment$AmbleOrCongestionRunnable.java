/*
 * Works like the accident runnable but for slow traffic: it samples the current position on a
 * worker thread every gatherCycle seconds and posts the batch once uploadRatio samples are in. The
 * report is an amble report (type 2) if ambleStarted is set, or otherwise a congestion report
 * (type 1) if congestionStarted is set. The parsed reply goes to the UI handler as message 4. The
 * thread runs while the fragment's ambleLoop is true and clears it on upload, so startAmbleReport
 * or startCongestionReport must set both their flag and ambleLoop before starting it.
 */
package com.tallevo.trafficevaluate;

import android.os.Message;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.utils.CInternetRequest;
import com.tallevo.trafficevaluate.utils.CJsonParser;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMapFragment$AmbleOrCongestionRunnable implements Runnable{
	
	/**
	 * Owning fragment; its location, date format, user id, ratio, cycle and amble/congestion flags
	 * are read on this worker thread.
	 */
	final CMapFragment fragment;
	
	/**
	 * Samples counted since the last upload, reset to zero when it reaches fragment.uploadRatio.
	 */
	private int sampleCount;
	private JSONObject sampleJson;
	private JSONObject requestJson;
	/**
	 * Accumulated sample objects, sent as the "list" of the request and then replaced with an
	 * empty array.
	 */
	private JSONArray samples;
	private HashMap<String, String> requestParams;
	/**
	 * Server reply; null if no branch posted or if postHttp threw, since this instance uploads
	 * only once.
	 */
	private String responseBody;
	
	public CMapFragment$AmbleOrCongestionRunnable(CMapFragment fragment) {
		this.fragment = fragment;
		sampleCount = 0;
		sampleJson = null;
		requestJson = null;
		samples = new JSONArray();
		requestParams = null;
		responseBody = null;
	}

	@Override
	public void run() {
		// Exits after this thread clears ambleLoop at upload time. While currentLocation is null,
		// nothing is sampled or counted.
		while (fragment.ambleLoop) {
			if (fragment.currentLocation!=null) {	
				try {
					sampleJson = new JSONObject();
					// Rebuilt on every pass, so only the request object from the uploading pass
					// carries userId, list and type.
					requestJson = new JSONObject();
					// Coordinates and speed are put as strings, for example a speed of 8.0 becomes
					// "8.0".
					sampleJson.put("lat", new StringBuilder(String.valueOf(fragment.currentLocation.getLatitude())).toString());
					sampleJson.put("lon",new StringBuilder(String.valueOf(fragment.currentLocation.getLongitude())).toString());
					sampleJson.put("time", fragment.dateFormat.format(new Date()));
					sampleJson.put("instantSpeed",new StringBuilder(String.valueOf(fragment.currentLocation.getSpeed())).toString());
					// A failed put leaves this sample out while the count below still increases.
					samples.put(sampleJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 轨迹点数量累加
				sampleCount++;
				// 上报时间到
				if(sampleCount == fragment.uploadRatio) {
					// With uploadRatio 3 and gatherCycle "20", two 20 s sleeps pass before the
					// third sample triggers this upload with three points in the list.
					try{
						// Clearing ambleLoop ends the while loop after this iteration.
						fragment.ambleLoop = false;
						sampleCount = 0;
						requestParams = new HashMap<String, String>();
						requestJson.put("userId", fragment.userId);
						requestJson.put("list", samples);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Amble is checked first. The start methods refuse a new report while either
					// flag is set, so at most one of the two is set.
					if (CMapFragment.isAmbleStarted(fragment)) {
						try {
							requestJson.put("type", 2);
							requestParams.put("jsonStr", requestJson.toString());
							String uri = null;
							// Codes 1 and 3 select the first server and code 2 the second. Other
							// values leave uri null.
							switch(Integer.valueOf(UIHelper.getOperatorCode(fragment.getActivity()))) {
								case 1:
								case 3:
									uri = "http://zone1.traffic.example:8080/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do";
									break;
								case 2:
									uri = "http://zone2.traffic.example:8080/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do";
									break;
								default:
									break;
							}
							// Synchronous post on this thread. Exceptions are printed and
							// otherwise ignored.
							responseBody = CInternetRequest.postHttp(uri, requestParams);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (CMapFragment.isCongestionStarted(fragment)) {
						try {
							requestJson.put("type", 1);
							requestParams.put("jsonStr", requestJson.toString());
							String uri = null;
							switch(Integer.valueOf(UIHelper.getOperatorCode(fragment.getActivity()))) {
								case 1:
								case 3:
									uri = "http://zone1.traffic.example:8080/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do";
									break;
								case 2:
									uri = "http://zone2.traffic.example:8080/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do";
									break;
								default:
									break;
							}
							responseBody = CInternetRequest.postHttp(uri, requestParams);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Resets the batch after posting; sampleCount was already set to zero above.
					samples = null;
					samples = new JSONArray();
					String result = CJsonParser.parserRepResult(responseBody);
					// The parsed result goes to the UI thread under what 4, the code used for
					// amble and congestion reports.
					final Message message = CMapFragment.getUiHandler(fragment).obtainMessage();
					message.what = 4;
					message.obj = result;
					CMapFragment.getUiHandler(fragment).sendMessage(message);
				} else {
					try {
						// Sleeps gatherCycle seconds, parsed from its string form and scaled by
						// 1000.
						Thread.sleep(Long.parseLong(fragment.gatherCycle) * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
