// Stand-in for the Baidu map SDK v2 MapView: a plain view that keeps its overlays, centre and zoom and tells its listeners of changes; no rendering.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Handler handler = new Handler(Looper.getMainLooper());
	GeoPoint center = new GeoPoint(39915000, 116404000);
	float zoom = 12;
	boolean clickEnabled = true;
	private MKMapViewListener viewListener;
	private MKMapTouchListener touchListener;
	private MKMapStatusChangeListener statusListener;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public float getZoomLevel() {
		return zoom;
	}

	/**
	 * Unlike the SDK, which calls onMapLoadFinish once its map has loaded, it is posted at once
	 * here and the manager is ignored.
	 */
	public void regMapViewListener(BMapManager manager, final MKMapViewListener listener) {
		viewListener = listener;
		handler.post(() -> listener.onMapLoadFinish());
	}

	public void regMapTouchListner(MKMapTouchListener listener) {
		touchListener = listener;
	}

	public void regMapStatusChangeListener(MKMapStatusChangeListener listener) {
		statusListener = listener;
	}

	/** Called by MapController after the centre (animated false) or the zoom (animated true) changed. */
	void changed(final boolean animated) {
		final MKMapViewListener view = viewListener;
		final MKMapStatusChangeListener status = statusListener;
		final MKMapStatus mapStatus = new MKMapStatus();
		handler.post(() -> {
			if (view != null) {
				if (animated)
					view.onMapAnimationFinish();
				else
					view.onMapMoveFinish();
			}
			if (status != null)
				status.onMapStatusChange(mapStatus);
		});
	}

	/** A tap on the map reports the centre point to the touch listener. */
	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (clickEnabled && touchListener != null) {
			touchListener.onMapClick(center);
			return true;
		}
		return handled;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * Empty here, as is onResume; the SDK's MapView pauses and resumes its map engine in these
	 * calls.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		viewListener = null;
		touchListener = null;
		statusListener = null;
	}
}
