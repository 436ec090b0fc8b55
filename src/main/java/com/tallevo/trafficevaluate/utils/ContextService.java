/*
 * Eager singleton that holds a single Context. getContext returns null until setContextService is
 * called, and each later call replaces the stored Context.
 */
package com.tallevo.trafficevaluate.utils;

import android.content.Context;

import java.io.Serializable;

public class ContextService implements Serializable {

	private static final long	serialVersionUID	= 1L;
	
	private static ContextService instance = new ContextService();
	
	private Context context;
	
	private ContextService(){
	}
	
	public static ContextService getInstance(){
		return instance;
	}
	
	public void setContextService(Context ctx){
		this.context = ctx;
	}
	
	public Context getContext(){
		return this.context;
	}

}
