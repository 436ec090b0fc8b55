/*
 * Each broadcast that carries a nonzero "type" extra starts a RouteDataLoadThread for that type; a
 * missing extra reads as 0 and is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallevo.trafficevaluate.CMapFragment;

public final class RouteDataReceiver
  extends BroadcastReceiver
{
  final CMapFragment fragment;

  public RouteDataReceiver(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    int type = intent.getIntExtra("type", 0);
    if (type != 0) {
      // Each broadcast starts its own thread, so loads of the same or different types can run at
      // the same time.
      new RouteDataLoadThread(this, type).start();
    }
  }
}
