/*
 * Turns server JSON replies into the app's bean objects, one static method per reply type, with no
 * shared state except the caller-supplied list in getSpeech. The methods declared with throws
 * JSONException let any missing key or wrong type escape to the caller. The getCRouteInfo,
 * getSubRouteInfo and parser* methods catch JSONException, print it, and answer with an empty
 * object or null. The road, route, sub-route and traffic-event blocks repeat the same
 * key-to-setter mapping in several methods, so a changed server key must be edited in every copy.
 * Picture replies are Base64-decoded and passed through CRC4 before any JSON parsing.
 */
package com.tallevo.trafficevaluate.utils;

import android.util.Base64;

import com.tallevo.trafficevaluate.bean.CAccidentOrEmergency;
import com.tallevo.trafficevaluate.bean.CAllRoad;
import com.tallevo.trafficevaluate.bean.CAllRoadMsg;
import com.tallevo.trafficevaluate.bean.CControlInfo;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.bean.CRoad;
import com.tallevo.trafficevaluate.bean.CRoadInfo;
import com.tallevo.trafficevaluate.bean.CRoute;
import com.tallevo.trafficevaluate.bean.CSetting;
import com.tallevo.trafficevaluate.bean.CSpeech;
import com.tallevo.trafficevaluate.bean.CSubRoute;
import com.tallevo.trafficevaluate.bean.CUserContribution;
import com.tallevo.trafficevaluate.bean.CVideo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJsonParser {
	
	private final static String TAG = CJsonParser.class.getSimpleName();
	
	/**
	 * 解析语音内容的json
	 * @param json
	 * @param list
	 * @return
	 * @throws JSONException
	 */
	public static LinkedList<CSpeech> getSpeech(String json, LinkedList<CSpeech> list) throws JSONException {
		// Appends one CSpeech per element of the "list" array to the given list and returns that
		// same list, so the caller's collection grows in place. A missing "list" or
		// "speechContent" key throws JSONException, and elements appended before the failing one
		// stay in the list.
		JSONObject dataObject = new JSONObject(json);
		JSONArray dataArray = dataObject.getJSONArray("list");
		for(int i=0;i<dataArray.length();i++){
			JSONObject speechObject = dataArray.getJSONObject(i);
			CSpeech speechItem = new CSpeech();
			speechItem.setSpeechContent(speechObject.getString("speechContent"));
			// Each append locks the list itself, so other threads that also synchronize on it
			// never see a half-finished add; the JSON reading outside the lock touches only local
			// objects.
			synchronized (list) {
				list.addLast(speechItem);
			}
		}
		return list;
	}
	
	
	/**
	 * 解析用户贡献值的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static CUserContribution getContribution(String json) throws JSONException {
		// All four values are required, and getString turns numbers into text, so a reply of
		// {"accidentValue":5, ...} stores "5".
		JSONObject dataObject = new JSONObject(json);
		CUserContribution contibutionItem = new CUserContribution();
		contibutionItem.setAccidentValue(dataObject.getString("accidentValue"));
		contibutionItem.setAmbleValue(dataObject.getString("ambleValue"));
		contibutionItem.setCongestionValue(dataObject.getString("congestionValue"));
		contibutionItem.setEmergencyValue(dataObject.getString("emergencyValue"));
		return contibutionItem;
	}
	
	
	/**
	 * 解析施工信息的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static List<CControlInfo> getControlInfo(String json) throws JSONException{
		// The result list is always new. An empty "list" array gives an empty list, while a
		// missing array or any missing pro* or routeId key throws before anything is returned.
		List<CControlInfo> clist = new ArrayList<CControlInfo>();
		JSONObject dataObject = new JSONObject(json);
		JSONArray dataArray = dataObject.getJSONArray("list");
		for(int i=0;i<dataArray.length();i++){
			JSONObject urlObject = dataArray.getJSONObject(i);
			CControlInfo controlInfoItem = new CControlInfo();
			controlInfoItem.setProContent(urlObject.getString("proContent"));
			controlInfoItem.setProEndTime(urlObject.getString("proEndTime"));
			controlInfoItem.setProId(urlObject.getString("proId"));
			controlInfoItem.setProStartTime(urlObject.getString("proStartTime"));
			controlInfoItem.setProTime(urlObject.getString("proTime"));
			controlInfoItem.setProTitle(urlObject.getString("proTitle"));
			controlInfoItem.setProType(urlObject.getString("proType"));
			controlInfoItem.setRouteId(urlObject.getString("routeId"));
			clist.add(controlInfoItem);
		}
		return clist;
	}
	
	
	/**
	 * 解析交通事件信息的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static List<CRoadInfo> getRoadInfo(String json) throws JSONException{
		List<CRoadInfo> rlist = new ArrayList<CRoadInfo>();
		// Reads the "CRoadMsgList" array, not "list" as the combined road parsers below do; all
		// seven issue fields must be present.
		JSONObject rootObject = new JSONObject(json);
		JSONArray rootArray = rootObject.getJSONArray("CRoadMsgList");
		for(int i=0;i < rootArray.length();i++){
			JSONObject roadInfoObject = rootArray.getJSONObject(i);
			CRoadInfo roadInfoItem = new CRoadInfo();
			roadInfoItem.setIssueContent(roadInfoObject.getString("issueContent"));
			roadInfoItem.setIssuePerson(roadInfoObject.getString("issuePerson"));
			roadInfoItem.setIssueStatus(roadInfoObject.getString("issueStatus"));
			roadInfoItem.setIssueTime(roadInfoObject.getString("issueTime"));
			roadInfoItem.setIssueType(roadInfoObject.getString("issueType"));
			roadInfoItem.setRoadMsgId(roadInfoObject.getString("roadMsgId"));
			roadInfoItem.setRouteId(roadInfoObject.getString("routeId"));
			rlist.add(roadInfoItem);
		}
		return rlist;
	}
	
	
	/**
	 * 解析服务器参数配置信息的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static CSetting getCSetting(String json) throws JSONException{
		CSetting csetting = new CSetting();
		JSONObject dataObject = new JSONObject(json);
		csetting.setGpsGatherCycle(dataObject.getString("gpsGatherCycle"));
		csetting.setGpsUploadCycle(dataObject.getString("gpsUploadCycle"));
		// getString renders a JSON null as the text "null", so both an empty mobile and a null one
		// are stored as the empty string; any other value is stored unchanged.
		if(dataObject.getString("mobile").equals("") || "null".equals(dataObject.getString("mobile")))
		{
			csetting.setMobile("");
		}
		else
		{
			csetting.setMobile(dataObject.getString("mobile"));
		}
		// The cycle values stay strings, so a numeric reply such as 30 is stored as "30" and must
		// be converted by whoever reads it.
		csetting.setQueryTrafficCycle(dataObject.getString("queryTrafficCycle"));
		csetting.setTrafficInfoGatherCycle(dataObject.getString("trafficInfoGatherCycle"));
		csetting.setTrafficInfoUploadCycle(dataObject.getString("trafficInfoUploadCycle"));
		csetting.setUserId(dataObject.getString("userId"));
		csetting.setSpeechCycle(dataObject.getString("speechCycle"));
		csetting.setEventCycle(dataObject.getString("eventCycle"));
		return csetting;
	}
	
	
	/**
	 * 解析线段信息列表的json
	 * @param json
	 * @return
	 */
	public static CAllRoadMsg getCRouteInfo(String json) {
		// Never throws. A null json, a failed return code or a JSONException all yield a
		// CAllRoadMsg with neither version nor route list set, because both setters run only after
		// the whole array has parsed.
		List<CRoute> croutelist = new ArrayList<CRoute>();
		CAllRoadMsg croadList = new CAllRoadMsg();
		try {
			if (null != json) {
				JSONObject dataObject = new JSONObject(json);
				
				String returnCode = dataObject.getString("returnCode");
				// Success here means the return code's last character is 0. This is a looser test
				// than the exact match on "0" in parserPicture and the other parser* methods.
				if(null!=returnCode && returnCode.endsWith("0"))
				{
					JSONArray crouteArray = dataObject.getJSONArray("routeList");
					for (int i = 0; i < crouteArray.length(); i++) {
						JSONObject crouteObject = crouteArray.getJSONObject(i);
						CRoute croute = new CRoute();
						croute.setRouteId(crouteObject.getString("routeId"));
						croute.setRouteName(crouteObject.getString("routeName"));
						croute.setRoadId(crouteObject.getString("roadId"));
						croute.setRouteStr(crouteObject.getString("routeStr"));
						croutelist.add(croute);
					}
					// Version is read after the array, so a reply whose routes parse but that
					// lacks "version" still ends in the catch with nothing set.
					croadList.setVersion(dataObject.getString("version") + "");
					croadList.setRouteList(croutelist);
					return croadList;
				}
			}
			return croadList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return croadList;
	}
	
	
	/**
	 * 解析微路段信息的json
	 * @param json
	 * @return
	 */
	public static CAllRoadMsg getSubRouteInfo(String json) {
		// Uses the same success test and empty-result rules as getCRouteInfo, but fills the
		// sub-route list from "subRouteList" instead of the route list.
		List<CSubRoute> csubroutelist = new ArrayList<CSubRoute>();
		CAllRoadMsg croadList = new CAllRoadMsg();
		
		try {
			if (null != json) {
				JSONObject dataObject = new JSONObject(json);
				
				String returnCode = dataObject.getString("returnCode");
				if(null!=returnCode && returnCode.endsWith("0"))
				{
					JSONArray csubrouteArray = dataObject.getJSONArray("subRouteList");
					for (int i = 0; i < csubrouteArray.length(); i++) {
						JSONObject csubrouteObject = csubrouteArray.getJSONObject(i);
						CSubRoute csubroute = new CSubRoute();
						csubroute.setRouteId(csubrouteObject.getString("routeId"));
						csubroute.setSubRouteId(csubrouteObject.getString("subRouteId"));
						// The numbered keys lat1..lat4 and lon1..lon4 map to the One..Four setters
						// by their digit, whatever order the calls appear in.
						csubroute.setSubRouteLatitudeFour(csubrouteObject.getString("lat4"));
						csubroute.setSubRouteLatitudeOne(csubrouteObject.getString("lat1"));
						csubroute.setSubRouteLatitudeThree(csubrouteObject.getString("lat3"));
						csubroute.setSubRouteLatitudeTwo(csubrouteObject.getString("lat2"));
						csubroute.setSubRouteLongitudeFour(csubrouteObject.getString("lon4"));
						csubroute.setSubRouteLongitudeOne(csubrouteObject.getString("lon1"));
						csubroute.setSubRouteLongitudeThree(csubrouteObject.getString("lon3"));
						csubroute.setSubRouteLongitudeTwo(csubrouteObject.getString("lon2"));
						csubroutelist.add(csubroute);
					}
					croadList.setVersion(dataObject.getString("version") + "");
					croadList.setSubRouteList(csubroutelist);
					return croadList;
				}
			}
			return croadList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return croadList;
	}

	
	/**
	 * 解析全部的路段，交通事件信息信息列表的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static CAllRoadMsg getRoadAndInfos(String json, int type) throws JSONException{
		List<CRoadInfo> rlist = new ArrayList<CRoadInfo>();
		List<CRoad> croadlist = new ArrayList<CRoad>();
		List<CRoute> croutelist = new ArrayList<CRoute>();
		CAllRoadMsg croadList = new CAllRoadMsg();
		// Throws on a missing "list" or "version" for every type. Only type 1 also requires
		// "roadList" and "routeList"; for any other type the returned object carries no road or
		// route list.
		JSONObject rootObject = new JSONObject(json);
		JSONArray rootArray = rootObject.getJSONArray("list");
		if(type == 1){
			JSONArray croadArray = rootObject.getJSONArray("roadList");
			JSONArray crouteArray = rootObject.getJSONArray("routeList");
			for(int i = 0; i < croadArray.length(); i++){
				JSONObject croadObject = croadArray.getJSONObject(i);
				CRoad croad = new CRoad();
				croad.setRoadId(croadObject.getString("roadId"));
				croad.setRoadName(croadObject.getString("roadName"));
				croadlist.add(croad);
			}
			for(int i = 0; i < crouteArray.length(); i++){
				JSONObject crouteObject = crouteArray.getJSONObject(i);
				CRoute croute = new CRoute();
				croute.setRouteId(crouteObject.getString("routeId"));
				croute.setRoadId(crouteObject.getString("roadId"));
				croute.setRouteName(crouteObject.getString("routeName"));
				// Unlike getRoadAndInfo and getCTaskList, this route parse also keeps routeStr.
				croute.setRouteStr(crouteObject.getString("routeStr"));
				croutelist.add(croute);
			}
			croadList.setRoadList(croadlist);
			croadList.setRouteList(croutelist);
		}
		croadList.setVersion(rootObject.getString("version") + "");
		// Traffic events are parsed for every type. With type 0 and a "list" of two issues, the
		// result holds only the version and two CRoadInfo items.
		for(int i=0;i < rootArray.length();i++){
			JSONObject roadInfoObject = rootArray.getJSONObject(i);
			CRoadInfo roadInfoItem = new CRoadInfo();
			roadInfoItem.setIssueContent(roadInfoObject.getString("issueContent"));
			roadInfoItem.setIssuePerson(roadInfoObject.getString("issuePerson"));
			roadInfoItem.setIssueStatus(roadInfoObject.getString("issueStatus"));
			roadInfoItem.setIssueTime(roadInfoObject.getString("issueTime"));
			roadInfoItem.setIssueType(roadInfoObject.getString("issueType"));
			roadInfoItem.setRoadMsgId(roadInfoObject.getString("roadMsgId"));
			roadInfoItem.setRouteId(roadInfoObject.getString("routeId"));
			rlist.add(roadInfoItem);
		}
		croadList.setRoadInfoList(rlist);
		return croadList;
	}
	
	/**
	 * 解析全部的路段，交通事件信息,微路段等信息列表的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static CAllRoadMsg getRoadAndInfo(String json, int type) throws JSONException{
		List<CRoadInfo> rlist = new ArrayList<CRoadInfo>();
		List<CRoad> croadlist = new ArrayList<CRoad>();
		List<CRoute> croutelist = new ArrayList<CRoute>();
		List<CSubRoute> csubroutelist = new ArrayList<CSubRoute>();
		CAllRoadMsg croadList = new CAllRoadMsg();
		// Extends getRoadAndInfos with the sub-route array. For type 1 it requires roadList,
		// routeList and subRouteList, but routes here are stored without routeStr.
		JSONObject rootObject = new JSONObject(json);
		JSONArray rootArray = rootObject.getJSONArray("list");
		if(type == 1){
			JSONArray croadArray = rootObject.getJSONArray("roadList");
			JSONArray crouteArray = rootObject.getJSONArray("routeList");
			JSONArray csubrouteArray = rootObject.getJSONArray("subRouteList");

			for(int i = 0; i < croadArray.length(); i++){
				JSONObject croadObject = croadArray.getJSONObject(i);
				CRoad croad = new CRoad();
				croad.setRoadId(croadObject.getString("roadId"));
				croad.setRoadName(croadObject.getString("roadName"));
				croadlist.add(croad);
			}

			for(int i = 0; i < crouteArray.length(); i++){
				JSONObject crouteObject = crouteArray.getJSONObject(i);
				CRoute croute = new CRoute();
				croute.setRouteId(crouteObject.getString("routeId"));
				croute.setRoadId(crouteObject.getString("roadId"));
				croute.setRouteName(crouteObject.getString("routeName"));
				croutelist.add(croute);
			}

			// 多数据
			for(int i = 0; i < csubrouteArray.length(); i++){
				// Each sub-route carries four numbered lat/lon pairs, mapped to the One..Four
				// setters by the digit in the key.
				JSONObject csubrouteObject = csubrouteArray.getJSONObject(i);
				CSubRoute csubroute = new CSubRoute();
				csubroute.setRouteId(csubrouteObject.getString("routeId"));
				csubroute.setSubRouteId(csubrouteObject.getString("subRouteId"));
				csubroute.setSubRouteLatitudeFour(csubrouteObject.getString("lat4"));
				csubroute.setSubRouteLatitudeOne(csubrouteObject.getString("lat1"));
				csubroute.setSubRouteLatitudeThree(csubrouteObject.getString("lat3"));
				csubroute.setSubRouteLatitudeTwo(csubrouteObject.getString("lat2"));
				csubroute.setSubRouteLongitudeFour(csubrouteObject.getString("lon4"));
				csubroute.setSubRouteLongitudeOne(csubrouteObject.getString("lon1"));
				csubroute.setSubRouteLongitudeThree(csubrouteObject.getString("lon3"));
				csubroute.setSubRouteLongitudeTwo(csubrouteObject.getString("lon2"));
				csubroutelist.add(csubroute);
			}

			croadList.setRoadList(croadlist);
			croadList.setRouteList(croutelist);
			croadList.setSubRouteList(csubroutelist);
		}
		// Version and the event list are set for every type, after the type-1 lists, so a
		// JSONException in any section discards the whole result.
		croadList.setVersion(rootObject.getString("version") + "");
		for(int i=0;i < rootArray.length();i++){
			JSONObject roadInfoObject = rootArray.getJSONObject(i);
			CRoadInfo roadInfoItem = new CRoadInfo();
			roadInfoItem.setIssueContent(roadInfoObject.getString("issueContent"));
			roadInfoItem.setIssuePerson(roadInfoObject.getString("issuePerson"));
			roadInfoItem.setIssueStatus(roadInfoObject.getString("issueStatus"));
			roadInfoItem.setIssueTime(roadInfoObject.getString("issueTime"));
			roadInfoItem.setIssueType(roadInfoObject.getString("issueType"));
			roadInfoItem.setRoadMsgId(roadInfoObject.getString("roadMsgId"));
			roadInfoItem.setRouteId(roadInfoObject.getString("routeId"));
			rlist.add(roadInfoItem);
		}
		croadList.setRoadInfoList(rlist);
		return croadList;
	}
	
	/**
	 * 解析全部的路段信息列表的json
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static CAllRoad getCTaskList(String json) throws JSONException{
		List<CRoad> croadlist = new ArrayList<CRoad>();
		List<CRoute> croutelist = new ArrayList<CRoute>();
		List<CSubRoute> csubroutelist = new ArrayList<CSubRoute>();
		CAllRoad croadList = new CAllRoad();
		// Needs all three arrays and "version" up front, so any missing key throws before any list
		// is built. The result never includes traffic events.
		JSONObject rootObject = new JSONObject(json);
		JSONArray croadArray = rootObject.getJSONArray("roadList");
		JSONArray crouteArray = rootObject.getJSONArray("routeList");
		JSONArray csubrouteArray = rootObject.getJSONArray("subRouteList");
		croadList.setVersion(rootObject.getString("version") + "");
		for(int i = 0; i < croadArray.length(); i++){
			JSONObject croadObject = croadArray.getJSONObject(i);
			CRoad croad = new CRoad();
			croad.setRoadId(croadObject.getString("roadId"));
			croad.setRoadName(croadObject.getString("roadName"));
			croadlist.add(croad);
		}
		
		for(int i = 0; i < crouteArray.length(); i++){
			JSONObject crouteObject = crouteArray.getJSONObject(i);
			CRoute croute = new CRoute();
			croute.setRouteId(crouteObject.getString("routeId"));
			croute.setRoadId(crouteObject.getString("roadId"));
			croute.setRouteName(crouteObject.getString("routeName"));
			croutelist.add(croute);
		}
		
		// 多数据
		for(int i = 0; i < csubrouteArray.length(); i++){
			JSONObject csubrouteObject = csubrouteArray.getJSONObject(i);
			CSubRoute csubroute = new CSubRoute();
			csubroute.setRouteId(csubrouteObject.getString("routeId"));
			csubroute.setSubRouteId(csubrouteObject.getString("subRouteId"));
			csubroute.setSubRouteLatitudeFour(csubrouteObject.getString("lat4"));
			csubroute.setSubRouteLatitudeOne(csubrouteObject.getString("lat1"));
			csubroute.setSubRouteLatitudeThree(csubrouteObject.getString("lat3"));
			csubroute.setSubRouteLatitudeTwo(csubrouteObject.getString("lat2"));
			csubroute.setSubRouteLongitudeFour(csubrouteObject.getString("lon4"));
			csubroute.setSubRouteLongitudeOne(csubrouteObject.getString("lon1"));
			csubroute.setSubRouteLongitudeThree(csubrouteObject.getString("lon3"));
			csubroute.setSubRouteLongitudeTwo(csubrouteObject.getString("lon2"));
			csubroutelist.add(csubroute);
		}
		
		croadList.setRoadList(croadlist);
		croadList.setRouteList(croutelist);
		croadList.setSubRouteList(csubroutelist);
		return croadList;
	}
	
	
	
	public static List<CPicture> parserPicture(String json){
		
		// Returns a list only when the reply decodes, has a return code of exactly "0" and a
		// non-empty "list". Every other path, including an empty list or a JSONException, ends in
		// null, so callers must null-check.
		List<CPicture> picList = new ArrayList<CPicture>();
		
		if (null != json) {
			
			// The body is Base64 text. The decoded bytes go through CRC4.decry_RC4_byte with a
			// fixed key, and the result is read as UTF-8 before parsing.
			byte[] b1 = Base64.decode(json, Base64.DEFAULT);//返回是base64加密
			String str = null;
			try {
				byte[] result = CRC4.decry_RC4_byte(b1, "RC4_KEY_PLACEHOLDER");
				//返回结果转换成UTF-8字符
				str = new String(result, "utf-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
			
			try {
				JSONObject dataObject = new JSONObject(str);
				
				String returnCode = dataObject.getString("returnCode");
				if(null!=returnCode && returnCode.equals("0"))
				{
					JSONArray dataArray = dataObject.getJSONArray("list");
					if(null!=dataArray && 0!=dataArray.length())
					{
						for(int i=0;i<dataArray.length();i++){
							
							CPicture cPicture = new CPicture();
							// The cast assumes each array element is a JSON object. pictureId must
							// read as an integer, and lat and lon must read as numbers.
							JSONObject picObj = (JSONObject)dataArray.get(i);
							cPicture.setPictureId(picObj.getInt("pictureId"));
							cPicture.setLatitude(picObj.getDouble("lat"));//返回纬度
							cPicture.setLongitude(picObj.getDouble("lon"));//返回经度
							cPicture.setOrientation(picObj.getString("orientation"));
							// The URL is stored Base64-encoded rather than as received, so code
							// reading the picture URL must decode it first.
							cPicture.setPictureUrl(CMd5.encodeBASE64(picObj.getString("url")));//解码使用CMd5.decryptBASE64
							cPicture.setCameraName(picObj.getString("cameraName"));
							
							picList.add(cPicture);
						}
						return picList;
					}
				}			
				
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	
	public static List<CVideo> parserVideo(String json){
		
		// Follows the same null-or-list rules as parserPicture, but the body is plain JSON with no
		// Base64 or CRC4 step and the URL is kept as received.
		List<CVideo> videoList = new ArrayList<CVideo>();
		
		if (null != json) {
			
			try {
				JSONObject dataObject = new JSONObject(json);
				
				String returnCode = dataObject.getString("returnCode");
				if(null!=returnCode && returnCode.equals("0"))
				{
					JSONArray dataArray = dataObject.getJSONArray("list");
					if(null!=dataArray && 0!=dataArray.length())
					{
						for(int i=0;i<dataArray.length();i++){
							
							CVideo cVideo = new CVideo();
							JSONObject picObj = (JSONObject)dataArray.get(i);
							cVideo.setLatitude(picObj.getDouble("lat"));
							cVideo.setLongitude(picObj.getDouble("lon"));
							cVideo.setVideoUrl(picObj.getString("url"));

							videoList.add(cVideo);
						}
						return videoList;
					}
				}			
				
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	
	
	public static String parserRepResult(String json)
	{
		
		// Gives back the raw "returnCode" text, e.g. "0" for {"returnCode":0}. It returns null for
		// a null input, unparsable JSON or a missing key.
		if (null != json) {
			
			try {
				JSONObject dataObject = new JSONObject(json);
				
				return dataObject.getString("returnCode");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	
	public static List<CAccidentOrEmergency> parserAccidentOrEmergency(
			String json) {
		// Null is returned for a null input, a return code other than "0", an empty or missing
		// list, or any parse error. A list is returned only when at least one item was parsed.
		List<CAccidentOrEmergency> list = new ArrayList<CAccidentOrEmergency>();
		try {
			if (null != json) {
				JSONObject dataObject = new JSONObject(json);
				String returnCode = dataObject.getString("returnCode");
				if (null != returnCode && returnCode.equals("0")) {
					JSONArray dataArray = dataObject.getJSONArray("list");
					if (null != dataArray && 0 != dataArray.length()) {
						for (int i = 0; i < dataArray.length(); i++) {
							CAccidentOrEmergency accidentOrEmergency = new CAccidentOrEmergency();
							JSONObject accidentObj = (JSONObject) dataArray
									.get(i);
							// lat and lon are read as doubles; a value that cannot be read as a
							// number throws, and the whole reply then gives null.
							accidentOrEmergency.setLatitude((accidentObj
									.getDouble("lat")));

							accidentOrEmergency.setLongitude((accidentObj
									.getDouble("lon")));
							accidentOrEmergency.setDescription(accidentObj
									.getString("description"));

							list.add(accidentOrEmergency);
						}
						return list;
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}



	public static List<CEvent> parserPlanOrEmergency(String json) {
		// Follows the same null-or-list rules as parserAccidentOrEmergency, and all eight event
		// keys are required for every element.
		List<CEvent> list = new ArrayList<CEvent>();

		try {
			if (null != json) {
				JSONObject dataObject = new JSONObject(json);
				String returnCode = dataObject.getString("returnCode");
				if (null != returnCode && returnCode.equals("0")) {
					JSONArray dataArray = dataObject.getJSONArray("list");
					if (null != dataArray && 0 != dataArray.length()) {
						for (int i = 0; i < dataArray.length(); i++) {
							CEvent event = new CEvent();
							JSONObject eventObj = (JSONObject) dataArray
									.get(i);
							event.setEventId(eventObj.getString("eventId"));
							event.setEventAddress(eventObj
									.getString("eventAddress"));
							event.setEventStartTime(eventObj
									.getString("eventStartTime"));
							event.setEventEndTime(eventObj
									.getString("eventEndTime"));
							event.setEventType(eventObj.getString("eventType"));
							// Unlike the accident parser, coordinates are kept as strings here
							// with no numeric check.
							event.setEventLat(eventObj.getString("eventLat"));
							event.setEventLon(eventObj.getString("eventLon"));
							event.setEventDescription(eventObj.getString("eventDescription"));
							list.add(event);
						}
						return list;
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
