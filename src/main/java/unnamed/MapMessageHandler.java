/*
 * Applies the results of background work to the map on the handler's thread, chosen by message
 * code. Codes 1, 2, 3 and 7 come from RouteDataLoadThread after it loads routes, events, pictures
 * or no-parking points. Each adds or rebuilds overlays only while the matching layer flag is on,
 * with that layer's button disabled during the change. Codes 5, 100 and 101 speak the next pending
 * speech, and codes 4 and 8 report the outcome of a road report. Any other code, including the 6
 * sent after eye points load, reaches the default case and does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CSpeech;

public final class MapMessageHandler
  extends Handler
{
  final CMapFragment fragment;

  public MapMessageHandler(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 7: 
      // Forbid overlays are added only while the no-parking layer is on. Each is added only if it is
      // absent, so repeated messages never duplicate them.
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setEnabled(false);
        if (!CMapFragment.getMapView(this.fragment).getOverlays().contains(CMapFragment.getForbidPolygonOverlay(this.fragment))) {
          CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getForbidPolygonOverlay(this.fragment));
        }
        if (!CMapFragment.getMapView(this.fragment).getOverlays().contains(CMapFragment.getForbidOverlay(this.fragment))) {
          CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getForbidOverlay(this.fragment));
        }
        CMapFragment.getMapView(this.fragment).refresh();
        CMapFragment.getBtnForbidLayer(this.fragment).setEnabled(true);
      }
      break;
    case 5: 
    case 100: 
    case 101: 
      // Nothing starts while the synthesizer is speaking; pending speech waits for a later message
      // with code 5, 100 or 101.
      if (!CMapFragment.getSynthesizer(this.fragment).isSpeaking())
      {
        String speechContent;
        // The speech queue is the lock for both the current speech and the queue, so taking one
        // item is atomic with respect to other code that locks the queue. Speaking starts only
        // after the lock is released.
        synchronized (CMapFragment.getSpeechQueue(this.fragment))
        {
          // A current speech comes before the queue and is cleared once taken, so it is spoken
          // once. Otherwise the head of the queue is polled, which gives null when the queue is
          // empty.
          if (CMapFragment.getCurrentSpeech(this.fragment) != null)
          {
            CSpeech currentSpeech = CMapFragment.getCurrentSpeech(this.fragment);
            speechContent = currentSpeech.getSpeechContent();
            CMapFragment.setCurrentSpeech(this.fragment, null);
          }
          else
          {
            CSpeech queuedSpeech = (CSpeech)CMapFragment.getSpeechQueue(this.fragment).pollFirst();
            if (queuedSpeech != null) {
              speechContent = queuedSpeech.getSpeechContent();
            } else {
              speechContent = null;
            }
          }
        }
        // Null or empty text is skipped, so an empty queue changes nothing on screen.
        if (!TextUtils.isEmpty(speechContent))
        {
          // The text is shown and the broadcast is sent before speaking starts; the synthesizer
          // listener is passed in for the callbacks that follow.
          CMapFragment.getSpeechText(this.fragment).setText(speechContent);
          CMapFragment.getSpeechText(this.fragment).setVisibility(View.VISIBLE);
          this.fragment.getActivity().sendBroadcast(CMapFragment.getSpeechBroadcastIntent(this.fragment));
          CMapFragment.getSpeechText(this.fragment).invalidate();
          CMapFragment.getSynthesizer(this.fragment).startSpeaking(speechContent, CMapFragment.getSynthesizerListener(this.fragment));
        }
      }
      break;
    case 3: 
      if (CMapFragment.isPictureLayerOn(this.fragment))
      {
        CMapFragment.getBtnPictureLayer(this.fragment).setEnabled(false);
        // The contains check stops repeated code 3 messages from adding the picture overlay twice;
        // code 2 does the same for events.
        if (!CMapFragment.getMapView(this.fragment).getOverlays().contains(CMapFragment.getPictureOverlay(this.fragment))) {
          CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getPictureOverlay(this.fragment));
        }
        CMapFragment.getMapView(this.fragment).refresh();
        CMapFragment.getBtnPictureLayer(this.fragment).setEnabled(true);
      }
      break;
    case 2: 
      if (CMapFragment.isEventLayerOn(this.fragment))
      {
        CMapFragment.getBtnEventLayer(this.fragment).setEnabled(false);
        if (!CMapFragment.getMapView(this.fragment).getOverlays().contains(CMapFragment.getEventOverlay(this.fragment))) {
          CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getEventOverlay(this.fragment));
        }
        CMapFragment.getMapView(this.fragment).refresh();
        CMapFragment.getBtnEventLayer(this.fragment).setEnabled(true);
      }
      break;
    case 1: 
      if (CMapFragment.isRoadLayerOn(this.fragment))
      {
        // All three layer buttons are disabled because the rebuild touches the route, picture and
        // event overlays.
        CMapFragment.getBtnRoadLayer(this.fragment).setEnabled(false);
        CMapFragment.getBtnPictureLayer(this.fragment).setEnabled(false);
        CMapFragment.getBtnEventLayer(this.fragment).setEnabled(false);
        // Rebuilds the whole list in the same order as the road-layer button: routes, location,
        // then pictures and events if they are on.
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.addRouteOverlays(this.fragment);
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
        if (CMapFragment.isPictureLayerOn(this.fragment)) {
          CMapFragment.addPictureOverlayToMap(this.fragment);
        }
        if (CMapFragment.isEventLayerOn(this.fragment)) {
          CMapFragment.addEventOverlayToMap(this.fragment);
        }
        CMapFragment.getMapView(this.fragment).refresh();
        CMapFragment.getBtnPictureLayer(this.fragment).setEnabled(true);
        CMapFragment.getBtnEventLayer(this.fragment).setEnabled(true);
        CMapFragment.getBtnRoadLayer(this.fragment).setEnabled(true);
      }
      break;
    case 4: 
      // An amble or jam report has ended: its started flag is reset, so the next report may
      // start, and the result code decides the toast.
      CMapFragment.showToastById(this.fragment, "0".equals(message.obj) ? R.string.main_road_report_amble_jam_success : R.string.main_road_report_amble_jam_failed);
      // The amble flag is checked first, and only one flag is reset per message. If both were
      // started, the congestion flag stays set until another code 4 message.
      if (CMapFragment.isAmbleStarted(this.fragment))
      {
        CMapFragment.resetAmbleStarted(this.fragment);
        break;
      }
      if (CMapFragment.isCongestionStarted(this.fragment)) {
        CMapFragment.resetCongestionStarted(this.fragment);
      }
      break;
    case 8: 
      // The same for an accident or emergency report.
      CMapFragment.showToastById(this.fragment, "0".equals(message.obj) ? R.string.main_road_report_accident_emergency_success : R.string.main_road_report_accident_emergency_failed);
      // Emergency comes before accident, and only one of the two flags is reset per message.
      if (CMapFragment.isEmergencyStarted(this.fragment)) {
        CMapFragment.resetEmergencyStarted(this.fragment);
      } else if (CMapFragment.isAccidentStarted(this.fragment)) {
        CMapFragment.resetAccidentStarted(this.fragment);
      }
      break;
    default: 
      break;
    }
  }
}
