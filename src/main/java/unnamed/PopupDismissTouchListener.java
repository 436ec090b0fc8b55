package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tallevo.trafficevaluate.CMapFragment;

public final class PopupDismissTouchListener
  implements View.OnTouchListener
{
  final CMapFragment fragment;

  public PopupDismissTouchListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // The touch is consumed on every call, popup or not. clearPopupWindow runs only after an
    // actual dismiss.
    if ((CMapFragment.getPopupWindow(this.fragment) != null) && (CMapFragment.getPopupWindow(this.fragment).isShowing()))
    {
      CMapFragment.getPopupWindow(this.fragment).dismiss();
      CMapFragment.clearPopupWindow(this.fragment);
    }
    return true;
  }
}
