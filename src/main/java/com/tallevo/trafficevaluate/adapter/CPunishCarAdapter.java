/*
 * Lists CPunishCar entries as rows of licence number and remark, painted in alternating shades.
 * Rows are inflated through the Activity that the context must be, and recycled views are reused
 * with both texts rewritten on each call.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CPunishCar;

import java.util.List;

/**
 * 违章车辆Adapter
 */
public class CPunishCarAdapter extends BaseAdapter {

	private List<CPunishCar> punishCars;
	private Context context;

	public CPunishCarAdapter(List<CPunishCar> result, Context ctx) {
		punishCars = result;
		context = ctx;
	}

	@Override
	public int getCount() {
		return punishCars.size();
	}

	@Override
	public Object getItem(int arg0) {
		return punishCars.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.trafficpunish_car,
                    null);
		}

		// Even positions (0, 2, …) get #F9F9F9 and odd ones #F0F0F0, so adjacent rows always
		// differ.
		boolean isEven = position % 2 > 0 ? false : true;
		View rowView = convertView.findViewById(R.id.linearLayout3);
		TextView car = (TextView) convertView.findViewById(R.id.textView70);
		TextView reason = (TextView) convertView.findViewById(R.id.textView72);
		if (isEven) {
			rowView.setBackgroundColor(Color.parseColor("#F9F9F9"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}

		// Both fields are set on every call, so a recycled row never shows the previous entry's
		// car.
		car.setText(punishCars.get(position).getLicenseNumber());
		reason.setText(punishCars.get(position).getRemarked());

		return convertView;
	}

}
