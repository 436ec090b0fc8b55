/*
 * Loads route-rule data off the UI thread and stores three results on the map fragment: the
 * forbidden-area list, the route-rule points appended to its setting points, and a polygon overlay
 * for its map view. The overlay step must come last because it is drawn from the points added just
 * before it.
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.logic.COverlay;
import com.tallevo.trafficevaluate.logic.CRouteRuleHelper;

import java.util.List;

public final class RouteRuleLoadThread extends Thread {

	final CMapFragment mapFragment;
	
	public RouteRuleLoadThread(CMapFragment fragment) {
		super();
		
		mapFragment = fragment;
	}

	@Override
	public final void run() {
		CMapFragment.setForbidPoints(mapFragment, CRouteRuleHelper.getAreaList());
		
		List list = CRouteRuleHelper.getInstance().getRouteRuleList(CMapFragment.getMapApplication(mapFragment).getApplicationContext());
		// addAll appends to the existing list, so running this thread a second time adds the same
		// rules again.
		CMapFragment.getSettingPoints(mapFragment).addAll(list);
		CMapFragment.setSettingOverlay(mapFragment, COverlay.getRouteRulePolygon(COverlay.drawRouteRuleLine(CMapFragment.getSettingPoints(mapFragment)), CMapFragment.getMapView(mapFragment)));
	}
}
