/*
 * Reports the lexicon upload result through CMapFragment.showMessage(). It shows the SDK's plain
 * error description on failure and the upload-success string otherwise.
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.R;
import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.SpeechError;

/**
 * 用户词表上传结果的提示
 */
public final class LexiconCallback
  implements LexiconListener
{
  final CMapFragment fragment;

  public LexiconCallback(CMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLexiconUpdated(String lexiconId, SpeechError error)
  {
    // A null error is treated as a successful upload.
    if (error != null) {
      CMapFragment.showMessage(this.fragment, error.getPlainDescription(true));
    } else {
      CMapFragment.showMessage(this.fragment, this.fragment.getString(R.string.text_upload_success));
    }
  }
}
