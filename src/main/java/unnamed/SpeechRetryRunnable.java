/*
 * Runnable that starts one new thread running CMapFragment$speechRunnable for the fragment, but
 * only when every guard passes; otherwise the run does nothing and nothing is rescheduled.
 */
package unnamed;

import android.text.TextUtils;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.CMapFragment$speechRunnable;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

/**
 * Posted when the speech queue runs empty: fetches the next speech items while broadcast is on and the map is still attached.
 */
public final class SpeechRetryRunnable
  implements Runnable
{
  final CMapFragment fragment;

  public SpeechRetryRunnable(CMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    // All three must hold: the fragment attached, the stored key_on_off_pro value exactly "0", and
    // a network.
    if (this.fragment.isAdded() && TextUtils.equals(CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", this.fragment.getActivity(), "key_on_off_pro"), "0")
        && CNetworkUtil.isNetworkEnabled(this.fragment.getActivity())) {
      new Thread(new CMapFragment$speechRunnable(this.fragment)).start();
    }
  }
}
