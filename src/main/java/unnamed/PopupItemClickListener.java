/*
 * Item click listener for a list shown in a popup. While the popup is visible, it sets the
 * province view's text to the letter name at the clicked position and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final CAddCarQueryPunishActivity activity;
    private final PopupWindow      popupWindow;

    public PopupItemClickListener(CAddCarQueryPunishActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks after the popup has closed are ignored. The position indexes the activity's
        // letter names directly, so the list must show that array in the same order.
        if (popupWindow.isShowing()) {
            String[] letterNames = CAddCarQueryPunishActivity.getLetterNames(activity);
            CAddCarQueryPunishActivity.getProvinceView(activity).setText(letterNames[position]);
            popupWindow.dismiss();
        }
    }
}
