/*
 * Receives the speech engine's initialization code and takes no action on it, whether it reports
 * success or failure.
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;
import com.iflytek.cloud.InitListener;

public final class SpeechInitListener
  implements InitListener
{
  final CMapFragment fragment;

  public SpeechInitListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onInit(int code) {}
}
