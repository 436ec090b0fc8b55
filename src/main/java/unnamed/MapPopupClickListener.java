/*
 * Receives clicks on a map popup from the Baidu map SDK; the clicked index is accepted and no
 * action follows.
 */
package unnamed;

import com.baidu.mapapi.map.PopupClickListener;
import com.tallevo.trafficevaluate.CMapFragment;

public final class MapPopupClickListener
  implements PopupClickListener
{
  final CMapFragment fragment;

  public MapPopupClickListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClickedPopup(int index) {}
}
