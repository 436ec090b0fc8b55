/*
 * Gson type token for ArrayList<CParking>, used by ParkingFetchTask to deserialize the parking
 * list with its element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CParking;

import java.util.ArrayList;

final class ParkingListTypeToken extends TypeToken<ArrayList<CParking>> {
	final ParkingFetchTask owner;

	ParkingListTypeToken(ParkingFetchTask parkingfetchtask) {
		super();
		owner = parkingfetchtask;
	}
}
