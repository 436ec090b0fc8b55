/*
 * Fetches the picture list for one park record on a worker thread and hands it to the gallery
 * activity's handler as a single Message. The what field is set as follows: 1, with the
 * Gson-parsed ArrayList in obj, when returnCode is "0" and the list is non-empty. 2 when the
 * response is null, the code differs, or the list is empty. 3 for any exception, such as a missing
 * key or malformed JSON.
 */
package unnamed;

import android.os.Message;

import com.google.gson.Gson;
import com.tallevo.trafficevaluate.ui.CGalleryActivity;
import com.tallevo.trafficevaluate.utils.CInternetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GalleryPictureLoader implements Runnable {

	final CGalleryActivity galleryActivity;
	
	public GalleryPictureLoader(CGalleryActivity activity) {
		this.galleryActivity = activity;
	}
	
	@Override
	public final void run() {
		Message msg = new Message();
		ArrayList list = null;

		Map<String, String> params = new HashMap<String, String>();
		params.put("parkRecordNo", CGalleryActivity.getGalleryId(galleryActivity));

		try {
			String result = CInternetRequest.postChangeRequest("http://guide-server.example:8080/p_guide/getParkPicture.do", params);

			JSONObject json = null;
			if (result != null)
				json = new JSONObject(result);
			if ((json != null) && (json.getString("returnCode").equals("0"))) {
				JSONArray jsonArray = json.getJSONArray("list");
				if (jsonArray != null) {
					Gson gson = new Gson();
					// GalleryListTypeToken supplies the generic element type, which Gson needs
					// because the class literal ArrayList alone would lose it.
					list = (ArrayList) gson.fromJson(jsonArray.toString(), new GalleryListTypeToken(this).getType());
					if ((list != null) && (list.size() > 0)) {
						msg.obj = list;
						msg.what = 1;
					} else {
						msg.what = 2;
					}
				} else {
					msg.what = 2;
				}
			} else {
				msg.what = 2;
			}
		} catch (Exception e) {
			msg.what = 3;
			e.printStackTrace();
		}
		// Sending after the try/catch means every path delivers exactly one message, so the
		// activity always hears back.
		CGalleryActivity.getHandler(galleryActivity).sendMessage(msg);
	}
}
