/*
 * Plain holder for one road selection row. It has a name text view and a checkbox set after
 * construction, and the adapter; RoadCheckedChangeListener uses its checkBox to undo a rejected
 * check.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.tallevo.trafficevaluate.adapter.CSRSSelectListAdapter;

public final class SelectListViewHolder {
    public TextView nameView;
    public CheckBox checkBox;
    final CSRSSelectListAdapter adapter;

    public SelectListViewHolder(CSRSSelectListAdapter cSRSSelectListAdapter) {
        this.adapter = cSRSSelectListAdapter;
    }
}
