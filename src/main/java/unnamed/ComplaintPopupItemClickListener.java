/*
 * Puts the category name at the tapped position into the complaint screen's category view and
 * dismisses the popup. ComplaintSubmitTask reads that text back to pick the type code.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.tallevo.trafficevaluate.ui.CComplaintActivity;

public final class ComplaintPopupItemClickListener implements AdapterView.OnItemClickListener {

	final CComplaintActivity complaintActivity;
	private final PopupWindow popupWindow;
	
	public ComplaintPopupItemClickListener(CComplaintActivity activity, PopupWindow window) {
		this.complaintActivity = activity;
		this.popupWindow = window;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int location, long id) {
		if (popupWindow.isShowing()) {
			// location indexes getCategoryNames, so that array's order must match the rows shown
			// in the popup.
			CComplaintActivity.getCategoryView(complaintActivity).setText(CComplaintActivity.getCategoryNames(complaintActivity)[location]);
			popupWindow.dismiss();
		}
	}
}
