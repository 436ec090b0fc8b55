/*
 * Presents a list of CParking entries as parking-lot cards and keeps a ParkingViewHolder in each
 * row's tag to avoid repeated view lookups. For each row it sets a marker drawable from COverlay,
 * chosen from the position and the type, along with the name, a space status coloured by type, the
 * distance, registration details and the address. Registration decides the rest of the card: an
 * isCredit value of "1" shows the validity date and hourly cost, and any other value hides the
 * date and marks the cost unknown.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.logic.COverlay;

import java.util.List;

import unnamed.ParkingViewHolder;

/**
 * 停车场信息Adapter
 */
public class CParkingListAdapter extends BaseAdapter {
	private static final String TAG = CParkingListAdapter.class.getSimpleName();

	private LayoutInflater inflater;
	private List<CParking> parkings;
	private Context context;

	public CParkingListAdapter(List<CParking> parkings, Context ctx) {
		this.context = ctx;
		this.parkings = parkings;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return parkings.size();
	}

	@Override
	public Object getItem(int arg0) {
		return parkings.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParkingViewHolder holder = null;
		// Only a freshly inflated row looks up its nine child views; a recycled row takes them
		// from its tag.
		if (convertView == null) {
			holder = new ParkingViewHolder(this);
			convertView = inflater.inflate(R.layout.map_parking_info, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView75);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.textView128);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.textView84);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.textView116);
			holder.creditView = (TextView) convertView
					.findViewById(R.id.textView108);
			holder.validView = (TextView) convertView
					.findViewById(R.id.textView109);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.textView114);
			holder.costView = (TextView) convertView
					.findViewById(R.id.textView115);
			holder.divider = convertView.findViewById(R.id.index);
			convertView.setTag(holder);
		} else {
			holder = (ParkingViewHolder) convertView.getTag();
		}
		CParking r = parkings.get(position);
		// A null entry returns the row without rewriting any field, so the view keeps what it
		// already showed.
		if (r == null) {
			return convertView;
		}

		holder.imageView.setImageDrawable(COverlay.getDrawable(context,
				position, r.getType()));
		holder.nameView.setText(r.getName());
		// Type 1 shows the free-space count, 2 full and 3 unknown. Any other type clears the text.
		switch (r.getType()) {
		case 1:
			holder.statusView.setText("[泊位：" + r.getEmptyNumber() + "]");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.parkmsgfree));
			break;
		case 2:
			holder.statusView.setText("[泊位：已满]");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.parkmsgfull));
			break;
		case 3:
			holder.statusView.setText("[泊位：未知]");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.parkmsgdefault));
			break;
		default:
			holder.statusView.setText("");
			break;
		}


		// Distance and unit are joined with no separator, so a distance of 350 with unit "m" shows
		// as "350m".
		holder.distanceView.setText(r.getDistance() + r.getDistanceUnit());

		// TextUtils.equals accepts a null isCredit value, which then falls into the unregistered
		// branch.
		if (TextUtils.equals(r.isCredit(), "1")) {
			holder.creditView.setText("停车场管理办公室已备案");
			holder.validView.setVisibility(View.VISIBLE);
			holder.validView.setText("有效期：" + r.getDate());
			holder.costView.setText("资费：" + r.getCost() + "元/小时");
		} else {
			holder.creditView.setText("无备案信息");
			// INVISIBLE rather than GONE keeps the space of the date line in the layout.
			holder.validView.setVisibility(View.INVISIBLE);
			holder.costView.setText("资费：未知");
		}

		holder.addressView.setText("地址：" + r.getAddress());
		return convertView;
	}

}
