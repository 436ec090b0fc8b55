/*
 * Caps road selection at five in CSRSelectActivity's shared static roadList. On a check it counts
 * the flagged roads. If five are already flagged, it clears this row's flag, unchecks the holder's
 * checkbox and shows a toast; otherwise it flags the row. An uncheck always clears the row's flag.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.adapter.CSRSSelectListAdapter;
import com.tallevo.trafficevaluate.ui.CSRSelectActivity;

public final class RoadCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CSRSSelectListAdapter adapter;
    private final int position;
    private final SelectListViewHolder holder;

    public RoadCheckedChangeListener(CSRSSelectListAdapter cSRSSelectListAdapter, int p, SelectListViewHolder viewHolder) {
        this.adapter = cSRSSelectListAdapter;
        this.position = p;
        this.holder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The count runs before this row is flagged, so it holds the selections made so far;
            // e.g. with five flagged a sixth check is undone, and with four this one becomes the
            // fifth.
            int num = 0;
            for (int i = 0; i < CSRSelectActivity.roadList.size(); i++) {
                if (CSRSelectActivity.roadList.get(i).getFlag()) {
                    num++;
                }
            }
            if (num == 5) {
                CSRSelectActivity.roadList.get(position).setFlag(false);
                holder.checkBox.setChecked(false);
                Toast.makeText(CSRSSelectListAdapter.getContext(adapter), R.string.srs_most_setting_road, Toast.LENGTH_SHORT).show();
            } else {
                CSRSelectActivity.roadList.get(position).setFlag(true);
            }
        } else {
            CSRSelectActivity.roadList.get(position).setFlag(false);
        }
    }
}
