/*
 * Handles speech recognizer callbacks; only results lead to an action, and every other callback is
 * empty.
 */
package unnamed;

import android.os.Bundle;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.utils.JsonParser;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public final class VoiceRecognizerListener
  implements RecognizerListener
{
  final CMapFragment fragment;

  public VoiceRecognizerListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onBeginOfSpeech() {}
  
  @Override
  public final void onError(SpeechError error) {}
  
  @Override
  public final void onEndOfSpeech() {}
  
  @Override
  public final void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {}
  
  @Override
  public final void onResult(RecognizerResult result, boolean isLast)
  {
    // Each result, partial or last, is parsed as a grammar result and shown at once. isLast is not
    // checked, so a session with several results shows several messages.
    String text = JsonParser.parseGrammarResult(result.getResultString());
    CMapFragment.showMessage(this.fragment, text);
  }
  
  @Override
  public final void onVolumeChanged(int volume) {}
}
