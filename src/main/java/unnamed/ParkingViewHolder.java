/*
 * Plain holder for one parking row's child views, used by CParkingListAdapter. The fields are set
 * by whoever builds the row; the constructor stores nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.adapter.CParkingListAdapter;

/**
 * Holds the child views of one parking row for CParkingListAdapter.
 */
public final class ParkingViewHolder {
	public ImageView imageView;
	public TextView nameView;
	public TextView statusView;
	public TextView distanceView;
	public TextView creditView;
	public TextView validView;
	public TextView addressView;
	public TextView costView;
	public View divider;

	public ParkingViewHolder(CParkingListAdapter adapter) {
	}
}
