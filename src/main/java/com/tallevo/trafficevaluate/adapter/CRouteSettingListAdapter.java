/*
 * Lists saved routes from a Cursor and shows column 2 of each record in a single TextView on rows
 * of alternating shade. Recycled row views are reused, and their text is rewritten on each call.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;

/**
 * 路线设置页面Adapter
 */
public class CRouteSettingListAdapter extends BaseAdapter {

	private Cursor cursor;
	private Context context;

	/**
	 * The constructor takes the Context first and the Cursor second, unlike the other
	 * cursor-backed adapters here.
	 */
	public CRouteSettingListAdapter(Context ctx, Cursor c) {
		cursor = c;
		context = ctx;
	}

	@Override
	public int getCount() {
		return cursor.getCount();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.trafficinfo_traffic_route_setting_list_view,
                    null);
		}

		boolean isEven = position % 2 > 0 ? false : true;

		View rowView = convertView.findViewById(R.id.linearLayout3);
		if (isEven) {
			rowView.setBackgroundColor(Color.parseColor("#F9F9F9"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}
		cursor.moveToPosition(position);

		TextView routeText = (TextView) convertView.findViewById(R.id.textView88);
		// Column 2 is displayed as returned, with no filtering of blank or "null" values.
		routeText.setText(cursor.getString(2));
		return convertView;
	}

}
