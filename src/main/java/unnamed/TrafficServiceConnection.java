/*
 * Records in the map fragment the bound float-car service and whether the binding is live, as the
 * system reports connect and disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tallevo.trafficevaluate.CMapFragment;
import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class TrafficServiceConnection implements ServiceConnection {

	final CMapFragment fragment;

	public TrafficServiceConnection(CMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The cast assumes the binder comes from TrafficFloatCarService; any other binder throws
		// ClassCastException.
		CMapFragment.setFloatCarService(fragment,
				((TrafficFloatCarService.FloatCarBinder) binder).getService());
		CMapFragment.setServiceBound(fragment, true);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		CMapFragment.setServiceBound(fragment, false);
	}
}
