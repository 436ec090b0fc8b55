/*
 * Loads map data off the UI thread for one type code from RouteDataReceiver, stores it on the
 * fragment, then sends a code to the fragment's UI handler so overlays are updated on that
 * handler's thread. Type 1 loads routes plus jam and amble lines, builds route overlays and sends
 * 1. Type 2 loads pictures and sends 3; type 3 loads events and sends 2. Type 4 rereads all
 * routes, sends 1 and falls through to 5, which loads eye points and sends 6. Type 6 loads
 * no-parking points and sends 7; other codes do nothing.
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.utils.CData;

final class RouteDataLoadThread
  extends Thread
{
  final RouteDataReceiver receiver;
  /**
   * Set from the broadcast's type extra and fixed for the life of the thread.
   */
  private final int type;

  RouteDataLoadThread(RouteDataReceiver receiver, int type)
  {
    this.receiver = receiver;
    this.type = type;
  }
  
  @Override
  public final void run()
  {
    super.run();
    switch (this.type)
    {
    default: 
      break;
    case 1: 
      // Base routes are read from the database only when none are cached, so repeated type 1 loads
      // reuse them.
      if ((CMapFragment.getRoutesList(this.receiver.fragment) == null) || (CMapFragment.getRoutesList(this.receiver.fragment).size() == 0)) {
        CMapFragment.setRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(0));
      }
      // Downloaded points are built only once: when already set, they are kept even after routes
      // are reloaded. Type 4 below always rebuilds them.
      if ((CMapFragment.getDownloadedRoutes(this.receiver.fragment) == null) && (CMapFragment.getRoutesList(this.receiver.fragment) != null) && (CMapFragment.getRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setDownloadedRoutes(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getRoutesList(this.receiver.fragment))));
      }
      // Jam and amble lists are reread on every call. When a list comes back null or empty, the
      // earlier lines are kept, not cleared.
      CMapFragment.setJamRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(1));
      if ((CMapFragment.getJamRoutesList(this.receiver.fragment) != null) && (CMapFragment.getJamRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setJamLines(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getJamRoutesList(this.receiver.fragment))));
      }
      CMapFragment.setAmbleRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(2));
      if ((CMapFragment.getAmbleRoutesList(this.receiver.fragment) != null) && (CMapFragment.getAmbleRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setAmbleLines(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getAmbleRoutesList(this.receiver.fragment))));
      }
      // Overlays are built here on the worker thread; message 1 then has the UI thread put them on
      // the map.
      CMapFragment.buildRouteOverlays(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(1);
      break;
    case 2: 
      if ((CMapFragment.getPictures(this.receiver.fragment) == null) || (CMapFragment.getPictures(this.receiver.fragment).size() == 0)) {
        CMapFragment.setPictures(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCPictureInfo());
      }
      CMapFragment.addPictureOverlay(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(3);
      break;
    case 3: 
      if ((CMapFragment.getEvents(this.receiver.fragment) == null) || (CMapFragment.getEvents(this.receiver.fragment).size() == 0)) {
        CMapFragment.setEvents(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCEventInfo());
      }
      CMapFragment.refreshEventOverlay(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(2);
      break;
    case 4: 
      // Unlike type 1, the base routes are always reread, so new database rows replace the cached
      // ones.
      CMapFragment.setRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(0));
      if ((CMapFragment.getRoutesList(this.receiver.fragment) != null) && (CMapFragment.getRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setDownloadedRoutes(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getRoutesList(this.receiver.fragment))));
      }
      CMapFragment.setJamRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(1));
      if ((CMapFragment.getJamRoutesList(this.receiver.fragment) != null) && (CMapFragment.getJamRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setJamLines(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getJamRoutesList(this.receiver.fragment))));
      }
      CMapFragment.setAmbleRoutesList(this.receiver.fragment, CMapFragment.getDatabaseHelper(this.receiver.fragment).getCRouteInfo(2));
      if ((CMapFragment.getAmbleRoutesList(this.receiver.fragment) != null) && (CMapFragment.getAmbleRoutesList(this.receiver.fragment).size() != 0)) {
        CMapFragment.setAmbleLines(this.receiver.fragment, CData.getAllGeoPoint(CData.splitString(CMapFragment.getAmbleRoutesList(this.receiver.fragment))));
      }
      CMapFragment.buildRouteOverlays(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(1);
      // no break: type 4 also reloads the eye points below
    case 5: 
      // Reached by type 5 and, through fall-through, by type 4, which therefore sends both 1 and
      // 6.
      CMapFragment.loadEyes(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(6);
      break;
    case 6: 
      CMapFragment.loadForbidPoints(this.receiver.fragment);
      CMapFragment.getUiHandler(this.receiver.fragment).sendEmptyMessage(7);
      break;
    }
  }
}
