/*
 * Collects the text of each partial result until the last one, then hands the command to
 * CMapFragment.handleVoiceCommand(). Errors are shown through showMessage().
 */
package unnamed;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.utils.JsonParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 语音识别对话框的回调：拼接识别结果，识别结束后执行对应的语音命令
 */
public final class RecognizerDialogCallback
  implements RecognizerDialogListener
{
  final CMapFragment fragment;

  private StringBuilder text = new StringBuilder();

  public RecognizerDialogCallback(CMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(RecognizerResult result, boolean isLast)
  {
    text.append(JsonParser.parseGrammarResult(result.getResultString()));
    if (isLast)
    {
      // 去掉标点后按命令词处理
      String command = text.toString().replaceAll("\\p{P}", "");
      // \p{P} removes every punctuation mark, e.g. 回家。 becomes 回家. The buffer is reset before
      // dispatching, so the next recognition starts empty.
      text = new StringBuilder();
      CMapFragment.handleVoiceCommand(this.fragment, command);
    }
  }

  @Override
  public final void onError(SpeechError error)
  {
    CMapFragment.showMessage(this.fragment, error.getPlainDescription(true));
  }
}
