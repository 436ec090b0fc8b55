/*
 * Orders map entries by their straight-line distance from a fixed origin, nearest first, using
 * Baidu's DistanceUtil. Each element must be a HashMap whose "gps" key holds a GeoPoint.
 */
package unnamed;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Comparator;
import java.util.HashMap;

final class DistanceComparator implements Comparator<Object> {
	final SpeechFetchThread owner;
	private final GeoPoint origin;
	
	DistanceComparator(SpeechFetchThread fetchThread, GeoPoint origin) {
		this.owner = fetchThread;
		this.origin = origin;
	}

	@Override
	public final int compare(Object first, Object second) {
		HashMap<String, Object> hashMap1 = (HashMap<String, Object>) first;
		HashMap<String, Object> hashMap2 = (HashMap<String, Object>) second;
		GeoPoint geoPoint1 = (GeoPoint) hashMap1.get("gps");
		GeoPoint geoPoint2 = (GeoPoint) hashMap2.get("gps");
		// When the second entry has no "gps" point, the pair is treated as equal and keeps its
		// relative order in a stable sort.
		if (geoPoint2 != null) {
			double d1 = DistanceUtil.getDistance(origin, geoPoint1);
			double d2 = DistanceUtil.getDistance(origin, geoPoint2);
			// Example: d1 = 120 and d2 = 80 returns 1, so the second entry sorts ahead of the
			// first.
			if (d1 > d2)
				return 1;
			else if (d1 < d2)
				return -1;
			else
				return 0;
		}

		return 0;
	}
}
