/*
 * Shows a full-screen picture gallery for the gallery id carried in the launching intent. onCreate
 * only wires views and listeners: a global-layout listener, an item-click listener, a close-button
 * listener, a Handler and a loader Runnable are separate classes built with this activity, and the
 * static accessors below expose its private state to them. startLoading builds the adapter from
 * the stored width and height and starts the loader on a new thread. appendGalleries then grows
 * the galleries list and refreshes the adapter, and onDestroy clears the shared image-loading
 * object.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CGalleryAdapter;
import com.tallevo.trafficevaluate.bean.CGallery;
import com.tallevo.trafficevaluate.utils.AsynLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryCloseClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLayoutListener;
import unnamed.GalleryPictureLoader;

public class CGalleryActivity extends CBaseActivity implements View.OnClickListener{
	private static final String TAG = CGalleryActivity.class.getSimpleName();
	
	Runnable loadTask = new GalleryPictureLoader(this);
	private View controlsLayout;
	private Gallery gallery;
	private ImageView leftButton;
	private ImageView backButton;
	private String galleryId;
	private CGalleryAdapter adapter;
	/**
	 * volatile so a write on one thread is seen by reads on other threads. Once true it is never
	 * reset in this class, so startLoading builds the adapter and starts the load thread at most
	 * once per activity.
	 */
	private volatile boolean started = false;
	private List<CGallery> galleries;
	
	private View bottomBar;
	/**
	 * Both stay 0 until setWidth and setHeight are called. startLoading passes whatever values
	 * they hold to the adapter, so they should be set before it runs.
	 */
	private int width;
	private int height;

	private int selectedPosition = 0;//设置初始状态时显示的图片

	private String mediaTypeImage = "1";
	private String mediaTypeVideo = "2";
	
	private Handler handler = new GalleryHandler(this);
	private View.OnClickListener clickListener = new GalleryCloseClickListener(this);
	
	public static Gallery getGallery(CGalleryActivity activity) {
		return activity.gallery;
	}
	
	public static void setWidth(CGalleryActivity activity, int width) {
		activity.width = width;
	}
	
	public static void setHeight(CGalleryActivity activity, int height) {
		activity.height = height;
	}
	
	public static String getGalleryId(CGalleryActivity activity) {
		return activity.galleryId;
	}
	
	public static void setSelectedPosition(CGalleryActivity activity, int position) {
		activity.selectedPosition = position;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        /** Hide the title bar */  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gallery);
        
        //规定布局资源文件
        controlsLayout = findViewById(R.id.controlsLayout);
        backButton = (ImageView)controlsLayout.findViewById(R.id.imageview_back);
        leftButton = (ImageView)controlsLayout.findViewById(R.id.imageview_left);
        
        bottomBar = findViewById(R.id.bottomBar);
        gallery = (Gallery)findViewById(R.id.gallery);
        
        //禁用其他方向的渐渐消失
        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);
        
        // getExtras() returns null when the intent carries no extras, so the launching intent must
        // include the "id" string or this line throws.
        galleryId = getIntent().getExtras().getString("id");
        
        leftButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        
        galleries = new ArrayList<CGallery>();
     
        // The gallery has no adapter at this point; one is set only in startLoading.
        gallery.getViewTreeObserver().addOnGlobalLayoutListener(new GalleryLayoutListener(CGalleryActivity.this));
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		
	}
	

	/**
	 * Precondition: onCreate has run, so gallery and galleries are set. The adapter receives the
	 * galleries list together with the current width and height, and then the load Runnable runs
	 * on a new plain thread.
	 */
	public static void startLoading(CGalleryActivity activity) {
        if (!activity.started) {
            activity.adapter = new CGalleryAdapter(activity.getApplication(), activity.galleries, activity.width, activity.height);
            activity.gallery.setAdapter(activity.adapter);
            new Thread(activity.loadTask).start();
            activity.started = true;
        }
    }
	
	
	   /**
	    * Returns early on a null or empty batch. Otherwise the items are appended and the caller's
	    * list is emptied, so passing the same list again does not append them twice. The adapter
	    * must already exist, so startLoading has to be called first or notifyDataSetChanged throws
	    * a NullPointerException.
	    */
	   public static void appendGalleries(CGalleryActivity activity, List pictures) {
	        if ((pictures == null) || (pictures.size() == 0))
	            return;
	        activity.galleries.addAll(pictures);
	        pictures.clear();
	        activity.adapter.notifyDataSetChanged();
	    }

	    public static Handler getHandler(CGalleryActivity activity) {
	        return activity.handler;
	    }
	   
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // getInstance returns a shared object rather than one owned by this activity, so its
	        // state is cleared explicitly when the gallery is destroyed.
	        AsynLoadImageUtils.getInstance().clear();
	    }
	    
	    @Override
	    protected void onPause() {
	        super.onPause();
	    }
	    
	    @Override
	    protected void onRestart() {
	    	super.onRestart();
	    }
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    }
	    
	    @Override
	    protected void onStart() {
	    	super.onStart();
	    }
	    
	    @Override
	    protected void onStop() {
	    	super.onStop();
	    }
	    
	    @Override
	    public void onClick(View view) {
	    	switch (view.getId()) {
	    	    case R.id.imageview_left:
	    	        finish();
	    	        break;
	    		case R.id.imageview_back:
	    	        finish();
	    	        break;
	    	}
	    }
		
		
	
}
