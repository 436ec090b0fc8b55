/*
 * When run, sends the intent built by CMapFragment.getSpeechBroadcastIntent() from the fragment's
 * host activity.
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;

/**
 * Posted shortly after onResume, once the layout has its size: the broadcast makes
 * CompassMarginReceiver place the compass below the popup container.
 */
public final class ResumeRunnable
  implements Runnable
{
  final CMapFragment fragment;

  public ResumeRunnable(CMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    this.fragment.getActivity().sendBroadcast(CMapFragment.getSpeechBroadcastIntent(this.fragment));
  }
}
