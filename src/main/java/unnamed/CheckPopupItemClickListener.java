/*
 * Copies the category name at the tapped position into the activity's category view and closes the
 * popup; MistakeSubmitTask later maps that text to a numeric code.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.tallevo.trafficevaluate.ui.CCheckActivity;

public final class CheckPopupItemClickListener implements AdapterView.OnItemClickListener {
	
	final CCheckActivity checkActivity;
	private final PopupWindow popupWindow;
	
	public CheckPopupItemClickListener(CCheckActivity activity, PopupWindow window) {
		this.checkActivity = activity;
		this.popupWindow = window;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int location, long id) {
		if (popupWindow.isShowing()) {
			// location indexes getCategoryNames, so that array must be in the same order as the
			// list shown in the popup.
			CCheckActivity.getCategoryView(checkActivity).setText(CCheckActivity.getCategoryNames(checkActivity)[location]);
			popupWindow.dismiss();
		}
	}
}
