/*
 * Handles every click from the map screen's buttons by view id, reading and changing layer flags,
 * overlays and views that CMapFragment exposes through static accessors. Every click first hides
 * the popup. Layer cases follow one pattern: flip the flag and the button drawable, call
 * disableButtons, edit or rebuild the map view's overlay list, then refresh the map and call
 * enableButtons. Some cases do that last step inline; others break out to the shared tail after
 * the switch. The no-parking, road and route-rule layers switch off conflicting layers, and the
 * picture and event layers exclude each other. Other cases zoom, follow the location, open
 * activities, toggle speech or open voice input.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.MyLocationOverlay;
import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CParkingMapActivity;
import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

public final class MapButtonClickListener
  implements View.OnClickListener
{
  /**
   * The fragment whose state every case reads and writes, mostly through static accessors on
   * CMapFragment that take this reference.
   */
  final CMapFragment fragment;

  public MapButtonClickListener(CMapFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // This runs before the switch, so every press hides the popup, including ids that reach the
    // default case.
    CMapFragment.hidePopup(this.fragment);
    switch (view.getId())
    {
    // Unknown ids return here and skip the refresh tail after the switch.
    default: 
      return;
    case R.id.btn_stop_toggle: 
      // The eye warning toggles only while the voice broadcast is on. Otherwise it shows a toast
      // and changes nothing.
      if (!CMapFragment.isSpeechOn(this.fragment))
      {
        CMapFragment.showToastById(this.fragment, R.string.pronu_please_on);
        return;
      }
      // The in-memory flag is reloaded from the stored preference before it is flipped, so the
      // saved value decides the direction. For example, a stored false leads to the path below
      // that stores true, marks the eyes active and shows the on toast.
      CMapFragment.setEyesOpen(this.fragment, CMapFragment.getPrefs(this.fragment).getBoolean("isEyesOpen", false));
      if (CMapFragment.isEyesOpen(this.fragment))
      {
        // The preference, the active flag and the open flag are all written false, so the next
        // press reads false and turns the warning back on.
        CMapFragment.getBtnEyesSwitch(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.pic_toggle_button_night));
        CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref", this.fragment.getActivity(), "isEyesOpen", false);
        CMapFragment.setEyesActive(this.fragment, false);
        CMapFragment.setEyesOpen(this.fragment, false);
        CMapFragment.showToastById(this.fragment, R.string.pronu_eyes_off);
        return;
      }
      CMapFragment.getBtnEyesSwitch(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.pic_toggle_button_day));
      CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref", this.fragment.getActivity(), "isEyesOpen", true);
      CMapFragment.setEyesActive(this.fragment, true);
      CMapFragment.setEyesOpen(this.fragment, true);
      CMapFragment.showToastById(this.fragment, R.string.pronu_eyes_on);
      return;
    case R.id.btn_stop_search: 
      // Toggles the no-parking layer. Turning it off leaves only the location overlay on the map.
      // Turning it on also switches off the picture, event and road layers and resets their
      // button drawables.
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_off));
        CMapFragment.setForbidLayerOn(this.fragment, false);
        // Buttons stay disabled while the overlay list changes; this branch then breaks to the
        // shared tail, which refreshes the map and re-enables them.
        CMapFragment.disableButtons(this.fragment);
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
        break;
      }
      CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_on));
      CMapFragment.setForbidLayerOn(this.fragment, true);
      CMapFragment.disableButtons(this.fragment);
      // The list is cleared before the other layers' flags are reset, so their overlays are
      // already gone; the checks below only fix drawables and flags.
      CMapFragment.getMapView(this.fragment).getOverlays().clear();
      if (CMapFragment.isPictureLayerOn(this.fragment))
      {
        CMapFragment.getBtnPictureLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_picture_off));
        CMapFragment.setPictureLayerOn(this.fragment, false);
      }
      if (CMapFragment.isEventLayerOn(this.fragment))
      {
        CMapFragment.getBtnEventLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_event_off));
        CMapFragment.setEventLayerOn(this.fragment, false);
      }
      if (CMapFragment.isRoadLayerOn(this.fragment))
      {
        CMapFragment.getBtnRoadLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_road_off));
        CMapFragment.setRoadLayerOn(this.fragment, false);
      }
      CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
      // The two forbid overlays are added only when both exist. Message 7 in MapMessageHandler
      // adds each one that is missing while the no-parking layer is on.
      if ((CMapFragment.getForbidPolygonOverlay(this.fragment) != null) && (CMapFragment.getForbidOverlay(this.fragment) != null))
      {
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getForbidPolygonOverlay(this.fragment));
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getForbidOverlay(this.fragment));
      }
      // This branch refreshes and re-enables the buttons itself and returns, so it never reaches
      // the shared tail.
      CMapFragment.getMapView(this.fragment).refresh();
      CMapFragment.enableButtons(this.fragment);
      return;
    case R.id.btn_voipce_on_off: 
      // The stored on/off string goes to toggleSpeech as it is; this listener does not interpret
      // it.
      String onOffValue = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", this.fragment.getActivity(), "key_on_off_pro");
      CMapFragment.toggleSpeech(this.fragment, onOffValue);
      return;
    case R.id.btnVoiceInput: 
      // The lexicon update runs only while isLexiconUpdated reports false, but the recognizer is
      // configured on every press.
      if (!CMapFragment.isLexiconUpdated(this.fragment)) {
        CMapFragment.updateLexicon(this.fragment);
      }
      CMapFragment.configureRecognizer(this.fragment);
      // When the dialog is already showing, the listener and show steps are skipped, so repeated
      // presses do not open it again.
      if (!CMapFragment.getRecognizerDialog(this.fragment).isShowing())
      {
        CMapFragment.getRecognizerDialog(this.fragment).setListener(CMapFragment.getRecognizerDialogListener(this.fragment));
        CMapFragment.getRecognizerDialog(this.fragment).show();
      }
      return;
    case R.id.btnEyesToggle: 
    {
      // Opens CParkingMapActivity from this button, with no extras on the intent.
      Intent intent = new Intent(this.fragment.getActivity(), CParkingMapActivity.class);
      this.fragment.startActivity(intent);
      return;
    }
    case R.id.btnView3D: 
    {
      // Opens CRegisterSmsActivity, also with no extras.
      Intent intent = new Intent(this.fragment.getActivity(), CRegisterSmsActivity.class);
      this.fragment.startActivity(intent);
      return;
    }
    case R.id.btnAccidentAlert: 
      // Both zoom cases call resetLocationMode, zoom and refresh, in that order. They return
      // without enableButtons because they never disabled the buttons.
      CMapFragment.resetLocationMode(this.fragment);
      CMapFragment.getMapController(this.fragment).zoomOut();
      CMapFragment.getMapView(this.fragment).refresh();
      return;
    case R.id.btnZoomIn: 
      CMapFragment.resetLocationMode(this.fragment);
      CMapFragment.getMapController(this.fragment).zoomIn();
      CMapFragment.getMapView(this.fragment).refresh();
      return;
    case R.id.btnLocate: 
      // When following, the button shows the caution drawable and the overlay switches to NORMAL;
      // otherwise the overlay switches to FOLLOWING and the flag is set last.
      if (CMapFragment.isFollowLocation(this.fragment))
      {
        CMapFragment.getBtnLocate(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.selector_map_locate_caution));
        CMapFragment.setFollowLocation(this.fragment, false);
        CMapFragment.getLocationOverlay(this.fragment).setLocationMode(MyLocationOverlay.LocationMode.NORMAL);
        return;
      }
      CMapFragment.getBtnLocate(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_locate_follow));
      CMapFragment.getLocationOverlay(this.fragment).setLocationMode(MyLocationOverlay.LocationMode.FOLLOWING);
      CMapFragment.setFollowLocation(this.fragment, true);
      return;
    case R.id.btnViewZoom: 
      // Road layer. Turning it off rebuilds the map from the location overlay plus the picture
      // and event layers that are on. Turning it on also adds the route overlays and switches the
      // no-parking layer off.
      if (CMapFragment.isRoadLayerOn(this.fragment))
      {
        CMapFragment.getBtnRoadLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_road_off));
        CMapFragment.setRoadLayerOn(this.fragment, false);
        CMapFragment.disableButtons(this.fragment);
        // Clearing the list drops the route overlays; picture and event overlays are added back
        // only for layers whose flags are on.
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
        if (CMapFragment.isPictureLayerOn(this.fragment)) {
          CMapFragment.addPictureOverlayToMap(this.fragment);
        }
        if (CMapFragment.isEventLayerOn(this.fragment)) {
          CMapFragment.addEventOverlayToMap(this.fragment);
        }
        CMapFragment.getMapView(this.fragment).refresh();
        CMapFragment.enableButtons(this.fragment);
        return;
      }
      CMapFragment.getBtnRoadLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_road_on));
      CMapFragment.setRoadLayerOn(this.fragment, true);
      CMapFragment.disableButtons(this.fragment);
      CMapFragment.getMapView(this.fragment).getOverlays().clear();
      // Route overlays go in first, ahead of the location overlay and the other layers.
      CMapFragment.addRouteOverlays(this.fragment);
      CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
      if (CMapFragment.isPictureLayerOn(this.fragment)) {
        CMapFragment.addPictureOverlayToMap(this.fragment);
      }
      if (CMapFragment.isEventLayerOn(this.fragment)) {
        CMapFragment.addEventOverlayToMap(this.fragment);
      }
      // The no-parking layer and the road layer are never both on after this branch.
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_off));
        CMapFragment.setForbidLayerOn(this.fragment, false);
      }
      CMapFragment.getMapView(this.fragment).refresh();
      CMapFragment.enableButtons(this.fragment);
      return;
    case R.id.btnPoliceZoom: 
      // The picture and event layers exclude each other: turning one on turns the other off.
      // Turning one on also switches the no-parking layer off.
      if (CMapFragment.isPictureLayerOn(this.fragment))
      {
        CMapFragment.getBtnPictureLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_picture_off));
        CMapFragment.setPictureLayerOn(this.fragment, false);
        // Turning pictures off removes only the picture overlay and leaves every other overlay in
        // place, then breaks to the shared tail.
        CMapFragment.disableButtons(this.fragment);
        CMapFragment.removePictureOverlay(this.fragment);
        break;
      }
      CMapFragment.getBtnPictureLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_picture_on));
      CMapFragment.setPictureLayerOn(this.fragment, true);
      CMapFragment.disableButtons(this.fragment);
      // The event overlay is removed on its own here, while the no-parking branch below clears the
      // whole list.
      if (CMapFragment.isEventLayerOn(this.fragment))
      {
        CMapFragment.setEventLayerOn(this.fragment, false);
        CMapFragment.getBtnEventLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_event_off));
        CMapFragment.removeEventOverlay(this.fragment);
      }
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_off));
        CMapFragment.setForbidLayerOn(this.fragment, false);
        // Leaving the no-parking layer drops the forbid overlays by clearing the list and restoring only
        // the location overlay.
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
      }
      // The picture overlay is added last, after any clear above, so the no-parking cleanup cannot
      // drop it.
      CMapFragment.addPictureOverlayToMap(this.fragment);
      break;
    case R.id.btnViewInfo: 
      // Mirrors the picture case: turning this on turns the picture and no-parking layers off.
      if (CMapFragment.isEventLayerOn(this.fragment))
      {
        CMapFragment.getBtnEventLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_event_off));
        CMapFragment.setEventLayerOn(this.fragment, false);
        CMapFragment.disableButtons(this.fragment);
        // As in the picture case, turning events off removes only the event overlay before the
        // shared tail.
        CMapFragment.removeEventOverlay(this.fragment);
        break;
      }
      CMapFragment.getBtnEventLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_event_on));
      CMapFragment.setEventLayerOn(this.fragment, true);
      CMapFragment.disableButtons(this.fragment);
      if (CMapFragment.isPictureLayerOn(this.fragment))
      {
        CMapFragment.setPictureLayerOn(this.fragment, false);
        CMapFragment.getBtnPictureLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_picture_off));
        CMapFragment.removePictureOverlay(this.fragment);
      }
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_off));
        CMapFragment.setForbidLayerOn(this.fragment, false);
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
      }
      // The event overlay is added after the possible clear above, so it stays on the map.
      CMapFragment.addEventOverlayToMap(this.fragment);
      break;
    case R.id.btnAmbleAlert: 
      // With no popup window yet, a press only calls initPopup. showPopup is reached on later
      // presses, once the window exists and is hidden.
      if (CMapFragment.getPopupWindow(this.fragment) == null)
      {
        CMapFragment.initPopup(this.fragment);
        return;
      }
      if (!CMapFragment.getPopupWindow(this.fragment).isShowing()) {
        CMapFragment.showPopup(this.fragment);
      }
      return;
    case R.id.btnVoiceBroadcast: 
      // The flag is recomputed from the overlay list, so it follows what the map really holds. For
      // example, after the no-parking branch cleared the list, the flag becomes false and this
      // press takes the turn-on path. When no setting overlay exists, contains is false too, so
      // the press switches the other layers off and adds nothing.
      if (CMapFragment.getMapView(this.fragment).getOverlays().contains(CMapFragment.getSettingOverlay(this.fragment))) {
        CMapFragment.setSettingOverlayOn(this.fragment, true);
      } else {
        CMapFragment.setSettingOverlayOn(this.fragment, false);
      }
      // When the route-rule overlay was on, only the location overlay is left. Otherwise every
      // other layer is turned off, and the route-rule overlay, if it exists, is added.
      if (CMapFragment.isSettingOverlayOn(this.fragment))
      {
        CMapFragment.setSettingOverlayOn(this.fragment, false);
        CMapFragment.disableButtons(this.fragment);
        CMapFragment.getMapView(this.fragment).getOverlays().clear();
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
        break;
      }
      CMapFragment.setSettingOverlayOn(this.fragment, true);
      CMapFragment.disableButtons(this.fragment);
      // This clear removes every other layer's overlays at once, so the flag resets below only
      // update drawables and state.
      CMapFragment.getMapView(this.fragment).getOverlays().clear();
      CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getLocationOverlay(this.fragment));
      if (CMapFragment.isPictureLayerOn(this.fragment))
      {
        CMapFragment.getBtnPictureLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_picture_off));
        CMapFragment.setPictureLayerOn(this.fragment, false);
      }
      if (CMapFragment.isEventLayerOn(this.fragment))
      {
        CMapFragment.getBtnEventLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_event_off));
        CMapFragment.setEventLayerOn(this.fragment, false);
      }
      if (CMapFragment.isRoadLayerOn(this.fragment))
      {
        CMapFragment.getBtnRoadLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_road_off));
        CMapFragment.setRoadLayerOn(this.fragment, false);
      }
      if (CMapFragment.isForbidLayerOn(this.fragment))
      {
        CMapFragment.getBtnForbidLayer(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_forbid_off));
        CMapFragment.setForbidLayerOn(this.fragment, false);
      }
      if (CMapFragment.getSettingOverlay(this.fragment) != null) {
        CMapFragment.getMapView(this.fragment).getOverlays().add(CMapFragment.getSettingOverlay(this.fragment));
      }
      break;
    case R.id.btnCompass: 
      // Shows or hides the five layer buttons together.
      // Nothing is redrawn, so the case returns.
      if (CMapFragment.isLayerButtonsShown(this.fragment))
      {
        // GONE hides the five buttons and also frees their layout space; VISIBLE below brings both
        // back.
        CMapFragment.getBtnLayerSwitch(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_layers_hide));
        CMapFragment.getBtnRoadLayer(this.fragment).setVisibility(View.GONE);
        CMapFragment.getBtnPictureLayer(this.fragment).setVisibility(View.GONE);
        CMapFragment.getBtnEventLayer(this.fragment).setVisibility(View.GONE);
        CMapFragment.getBtnEyesSwitch(this.fragment).setVisibility(View.GONE);
        CMapFragment.getBtnForbidLayer(this.fragment).setVisibility(View.GONE);
        CMapFragment.setLayerButtonsShown(this.fragment, false);
        return;
      }
      CMapFragment.getBtnLayerSwitch(this.fragment).setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.map_layers_show));
      CMapFragment.getBtnRoadLayer(this.fragment).setVisibility(View.VISIBLE);
      CMapFragment.getBtnPictureLayer(this.fragment).setVisibility(View.VISIBLE);
      CMapFragment.getBtnEventLayer(this.fragment).setVisibility(View.VISIBLE);
      CMapFragment.getBtnEyesSwitch(this.fragment).setVisibility(View.VISIBLE);
      CMapFragment.getBtnForbidLayer(this.fragment).setVisibility(View.VISIBLE);
      CMapFragment.setLayerButtonsShown(this.fragment, true);
      return;
    }
    // Shared tail for the cases that break: the no-parking off branch and both branches of the
    // picture, event and route-rule cases. It refreshes the map and re-enables the buttons those
    // cases disabled.
    CMapFragment.getMapView(this.fragment).refresh();
    CMapFragment.enableButtons(this.fragment);
  }
}
