/*
 * Process-wide singleton that holds two CSetting snapshots, one set through setSetting and one
 * through setSettingDatabase, and compares their version fields. Each is*Version check returns
 * true only when both snapshots are set and the database snapshot's value is numerically lower
 * than the bean snapshot's value; an unset snapshot or an equal value gives false.
 */
package com.tallevo.trafficevaluate.utils;

import com.tallevo.trafficevaluate.bean.CSetting;

public class CSettingManager {
	private static final String	logTag = CSettingManager.class.getSimpleName();

	private static CSettingManager instance = null;
	private CSetting settingBean;
	private CSetting settingDatabase;
	private CSettingManager(){}
	
	/**
	 * synchronized makes the lazy creation happen only once, even when the first calls come from
	 * several threads at the same time.
	 */
	public synchronized static CSettingManager getInstance(){
		if(null ==instance ){
			instance = new CSettingManager();
		}
		return instance;
	}
	
	public void setSetting(CSetting bean){
		this.settingBean = bean;
	}
	
	public CSetting getSettingBean(){
		return this.settingBean;
	}
	
	public void setSettingDatabase(CSetting bean){
		this.settingDatabase = bean;
	}
	
	public CSetting getSettingDatabase(){
		return this.settingDatabase;
	}
	
	public boolean isPicVersion(){
		boolean isTrue = false;
		if(settingBean != null && settingDatabase != null){
			// The picture version is compared as a long, while the road, digital-eye and park
			// versions below are compared as floats.
			if(Long.valueOf(settingDatabase.getPicVersion()) < Long.valueOf(settingBean.getPicVersion())){
				isTrue = true;
			}
		}
		return isTrue;
	}
	
	public boolean isRoadVersion(){
		boolean isTrue = false;
		if(settingBean != null && settingDatabase != null){
			if(Float.valueOf(settingDatabase.getRoadVersion()) < Float.valueOf(settingBean.getRoadVersion())){
				isTrue = true;
			}
		}
		return isTrue;
	}
	
	public boolean isEyesVersion(){
		boolean isTrue = false;
		if(settingBean != null && settingDatabase != null){
			if(Float.valueOf(settingDatabase.getDigitaleyeVersion()) < Float.valueOf(settingBean.getDigitaleyeVersion())){
				isTrue = true;
			}
		}
		return isTrue;
	}
	
	public boolean isForbidVersion(){
		boolean isTrue = false;
		if(settingBean != null && settingDatabase != null){
			if(Float.valueOf(settingDatabase.getParkVersion()) < Float.valueOf(settingBean.getParkVersion())){
				isTrue = true;
			}
		}
		return isTrue;
	}
}
