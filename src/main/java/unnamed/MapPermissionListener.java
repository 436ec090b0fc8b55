/*
 * Baidu map SDK general listener whose permission callback sets the application's notify flag. An
 * error code of 0 enables the flag and any other code disables it; network state callbacks are
 * ignored.
 */
package unnamed;

import com.baidu.mapapi.MKGeneralListener;
import com.tallevo.trafficevaluate.map.CMapApplication;

public final class MapPermissionListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
    }
    @Override
    public final void onGetPermissionState(int iError) {
        if (iError != 0) {
            CMapApplication.setNotifyEnabled(CMapApplication.getInstance(), false);
        } else
            CMapApplication.setNotifyEnabled(CMapApplication.getInstance(), true);
    }
}
