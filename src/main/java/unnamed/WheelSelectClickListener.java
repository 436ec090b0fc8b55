/*
 * Dialog button listener that copies the province name at the wheel's current row into the
 * activity's province selector, then closes the AlertDialog given at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;
import com.tallevo.trafficevaluate.wheel.WheelView;

public final class WheelSelectClickListener implements DialogInterface.OnClickListener {

    final CAddCarQueryPunishActivity activity;
    private final WheelView         wheelView;
    private final AlertDialog       dialog;

    public WheelSelectClickListener(CAddCarQueryPunishActivity activity, WheelView wheelView, AlertDialog dialog) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] provinceNames = CAddCarQueryPunishActivity.getProvinceNames(activity);
        // The wheel's row number indexes the activity's province names directly, so the wheel must
        // be built over that same array; a row outside it throws ArrayIndexOutOfBoundsException.
        int currentItem = wheelView.getCurrentItem();
        String str = provinceNames[currentItem];

        CAddCarQueryPunishActivity.getProvinceSelector(activity).setText(str);
        this.dialog.dismiss();
    }
}
