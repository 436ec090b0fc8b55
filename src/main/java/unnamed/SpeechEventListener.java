/*
 * Receives speech callbacks for buffers, completion and events and takes no action on any of them,
 * even a completion that carries an error.
 */
package unnamed;

import android.os.Bundle;

import com.tallevo.trafficevaluate.CMapFragment;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

public final class SpeechEventListener
  implements SpeechListener
{
  final CMapFragment fragment;

  public SpeechEventListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onBufferReceived(byte[] buffer) {}
  
  @Override
  public final void onCompleted(SpeechError error) {}
  
  @Override
  public final void onEvent(int eventType, Bundle params) {}
}
