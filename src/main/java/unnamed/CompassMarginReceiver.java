/*
 * On each broadcast, moves the map compass to sit just above the popup container, with margins
 * scaled by screen density so the gap has the same physical size on any screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallevo.trafficevaluate.CMapFragment;

public final class CompassMarginReceiver
  extends BroadcastReceiver
{
  final CMapFragment fragment;

  public CompassMarginReceiver(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    int height = CMapFragment.getPopupContainer(this.fragment).getHeight();
    float density = this.fragment.getResources().getDisplayMetrics().density;
    // The cast truncates: at density 2.0 the margins are 50 and 40 pixels, and at 1.5 they are 37
    // and 30.
    int marginX = (int)(25.0F * density);
    int marginY = (int)(20.0F * density);
    CMapFragment.getMapController(this.fragment).setCompassMargin(marginX, height + marginY);
  }
}
