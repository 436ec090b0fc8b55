// Stand-in for the Baidu map SDK v2 MKOfflineMap: the offline packs it holds are the files "<cityId>_<cityName>.dat" in BaiduMapSdk/vmp/ on external storage; nothing is downloaded.
package com.baidu.mapapi.map;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class MKOfflineMap {
	private File folder() {
		return new File(Environment.getExternalStorageDirectory(), "BaiduMapSdk/vmp");
	}

	/**
	 * Both arguments are ignored here, so the listener never hears of any offline state, whereas
	 * the SDK's offline map reports download and update progress through it.
	 */
	public boolean init(MapController controller, MKOfflineMapListener listener) {
		return true;
	}

	public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
		ArrayList<MKOLUpdateElement> list = new ArrayList<MKOLUpdateElement>();
		File[] files = folder().listFiles();
		if (files != null)
			for (File file : files) {
				String name = file.getName();
				int sep = name.indexOf('_');
				if (sep > 0 && name.endsWith(".dat")) {
					MKOLUpdateElement element = new MKOLUpdateElement();
					element.cityID = Integer.parseInt(name.substring(0, sep));
					element.cityName = name.substring(sep + 1, name.length() - 4);
					element.size = (int) file.length();
					list.add(element);
				}
			}
		return list;
	}

	public boolean remove(int cityId) {
		File[] files = folder().listFiles();
		if (files != null)
			for (File file : files)
				if (file.getName().startsWith(cityId + "_") && file.getName().endsWith(".dat"))
					return file.delete();
		return false;
	}

	public void destroy() {
	}
}
