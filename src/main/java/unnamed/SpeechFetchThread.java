/*
 * Background loop that turns queued GPS points from the map fragment into spoken warnings. Each
 * pass takes one point, and a point can produce at most one warning, with the electronic-eye list
 * tried before the no-parking list. A successful warn() stores the speech and its time in the
 * fragment before sending the UI handler its message.
 */
package unnamed;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CEyes;
import com.tallevo.trafficevaluate.bean.CForbidPoint;
import com.tallevo.trafficevaluate.bean.CSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 电子眼和禁停区域的语音预警：语音播报开启期间，取出每个新的GPS点，最近的电子眼或禁停点
 * 在预警距离内时播报提醒（消息100电子眼，101禁停）。界面离开其Activity（返回键）后结束。
 */
public final class SpeechFetchThread
  extends Thread
{
  /** 预警距离（米） */
  private static final double WARN_DISTANCE = 300;
  /** 两次预警的最小间隔（毫秒） */
  private static final long WARN_INTERVAL = 60000;

  final CMapFragment fragment;

  public SpeechFetchThread(CMapFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    while (this.fragment.isAdded() && CMapFragment.isSpeechOn(this.fragment))
    {
      // Read again on every pass, so a change to isEyesOpen applies from the next point.
      CMapFragment.setEyesOpenPref(this.fragment, CMapFragment.getPrefs(this.fragment).getBoolean("isEyesOpen", false));
      GeoPoint point = CMapFragment.getEyesAndForbidQueue(this.fragment).poll();
      // poll() doesn't wait, which is why an empty queue leads to a 1 s sleep. A point taken
      // within 60 s of the last warning is thrown away: after a warning at t=0, every point until
      // t>60000 ms is dropped.
      if (point == null)
      {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      else if (System.currentTimeMillis() - CMapFragment.getLastUploadTime(this.fragment) > WARN_INTERVAL)
      {
        // A true from the eyes check skips the forbid list. A false, or eyes switched off, lets
        // the forbid list be tried when its setting is on.
        if (!(CMapFragment.isEyesOpenPref(this.fragment) && warn(CMapFragment.getEyesItems(this.fragment), point, 100))
            && CMapFragment.isForbidOpenPref(this.fragment)) {
          warn(CMapFragment.getForbidItems(this.fragment), point, 101);
        }
      }
    }
    CMapFragment.resetSpeechFetching(this.fragment);
  }

  private boolean warn(ArrayList items, GeoPoint point, int what)
  {
    ArrayList<HashMap<String, Object>> sorted = new ArrayList<HashMap<String, Object>>(items);
    // the sync reloads the list on another thread, so a copy may hold empty slots
    sorted.removeAll(Collections.singleton(null));
    if (sorted.isEmpty()) {
      return false;
    }
    Collections.sort(sorted, new DistanceComparator(this, point));
    HashMap<String, Object> nearest = sorted.get(0);
    // Only the first item after sorting is measured. Beyond 300 m nothing else is tried, and
    // exactly 300 m still warns.
    if (DistanceUtil.getDistance(point, (GeoPoint) nearest.get("gps")) > WARN_DISTANCE) {
      return false;
    }
    CSpeech speech = new CSpeech();
    if (what == 100) {
      speech.setSpeechContent(this.fragment.getString(R.string.speech_eyes_warning, ((CEyes) nearest.get("object")).getAddress()));
    } else {
      speech.setSpeechContent(this.fragment.getString(R.string.speech_forbid_warning, ((CForbidPoint) nearest.get("object")).getName()));
    }
    CMapFragment.setCurrentSpeech(this.fragment, speech);
    CMapFragment.setLastUploadTime(this.fragment, System.currentTimeMillis());
    CMapFragment.getUiHandler(this.fragment).sendEmptyMessage(what);
    return true;
  }
}
