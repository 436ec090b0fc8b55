/*
 * Wheel listener whose onChanged does nothing, so scrolling triggers no action; the chosen row is
 * read later, when WheelSelectClickListener calls getCurrentItem.
 */
package unnamed;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;
import com.tallevo.trafficevaluate.wheel.OnWheelChangedListener;
import com.tallevo.trafficevaluate.wheel.WheelView;

public final class EmptyWheelChangedListener implements OnWheelChangedListener {

    final CAddCarQueryPunishActivity activity;

    public EmptyWheelChangedListener(CAddCarQueryPunishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

}
