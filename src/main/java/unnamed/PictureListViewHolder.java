/*
 * Plain holder for one picture list row. It has public title, subtitle and detail text views set
 * after construction, and the adapter passed in.
 */
package unnamed;

import android.widget.TextView;

import com.tallevo.trafficevaluate.adapter.CPictureListAdapter;

public final class PictureListViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    final CPictureListAdapter adapter;

    public PictureListViewHolder(CPictureListAdapter cPictureListAdapter) {
        this.adapter = cPictureListAdapter;
    }
}
