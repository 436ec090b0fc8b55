/*
 * Runnable that reads the current text of the activity's plate number, frame number, province
 * selector and plate code views, converts each to a String and trims its surrounding whitespace.
 * The views are reached through static accessors on the activity.
 */
package unnamed;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;

public final class TrimInputsTask implements Runnable {

    final CAddCarQueryPunishActivity activity;

    public TrimInputsTask(CAddCarQueryPunishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CAddCarQueryPunishActivity.getPlateNumberInput(activity).getText().toString().trim();
        CAddCarQueryPunishActivity.getFrameNumberInput(activity).getText().toString().trim();
        CAddCarQueryPunishActivity.getProvinceSelector(activity).getText().toString().trim();
        CAddCarQueryPunishActivity.getPlateCodeInput(activity).getText().toString().trim();
    }
}
