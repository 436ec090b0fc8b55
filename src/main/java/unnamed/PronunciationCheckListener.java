/*
 * Links the pronunciation screen's checkboxes to the box this listener watches. Checking that box
 * forces the near and setting boxes on, locks them and gives them the checkbox_on_clickable
 * drawable; it also checks the important box but leaves it clickable. Unchecking it releases the
 * two locked boxes and leaves the important box as it was.
 */
package unnamed;

import android.widget.CompoundButton;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CPronunciationActivity;

public final class PronunciationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CPronunciationActivity activity;

    public PronunciationCheckListener(CPronunciationActivity cPronunciationActivity) {
        this.activity = cPronunciationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CPronunciationActivity.getNearCheck(activity).setChecked(true);
            CPronunciationActivity.getNearCheck(activity).setButtonDrawable(activity.getResources().getDrawable(R.drawable.checkbox_on_clickable));
            // Making the box unclickable stops the user from clearing it by tapping while the
            // watched box stays checked; setChecked from code still works.
            CPronunciationActivity.getNearCheck(activity).setClickable(false);
            CPronunciationActivity.getSettingCheck(activity).setChecked(true);
            CPronunciationActivity.getSettingCheck(activity).setButtonDrawable(activity.getResources().getDrawable(R.drawable.checkbox_on_clickable));
            CPronunciationActivity.getSettingCheck(activity).setClickable(false);
            CPronunciationActivity.getImportantCheck(activity).setChecked(true);
            // The important box is checked too but stays clickable, so the user can still clear it
            // on its own.
            CPronunciationActivity.getImportantCheck(activity).setClickable(true);
        } else {
            // When unchecked, the near and setting boxes are released: unchecked, with the plain
            // checkbox drawable, and clickable again.
            CPronunciationActivity.getNearCheck(activity).setChecked(false);
            CPronunciationActivity.getNearCheck(activity).setButtonDrawable(activity.getResources().getDrawable(R.drawable.btn_mgr_checkbox_off));
            CPronunciationActivity.getNearCheck(activity).setClickable(true);
            CPronunciationActivity.getSettingCheck(activity).setChecked(false);
            CPronunciationActivity.getSettingCheck(activity).setButtonDrawable(activity.getResources().getDrawable(R.drawable.btn_mgr_checkbox_off));
            CPronunciationActivity.getSettingCheck(activity).setClickable(true);
        }
    }
}
