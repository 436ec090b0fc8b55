/*
 * Shows event rows from a Cursor in a list, reusing the row view it is given and painting rows in
 * alternating shades. For each position it moves the cursor there and copies three columns into
 * four TextViews, with column 1 filling both the name and the address field. Null, empty or
 * literal "null" values are shown as empty text.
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
 * 事件概率Adapter
 */
public class CEventMsgListAdapter extends BaseAdapter {

	/**
	 * Columns read (getEventMsg): 1 address (shown as name and address), 7 description (reason),
	 * 3 end time (time).
	 */
	private Cursor cursor;
	private Context context;

	public CEventMsgListAdapter(Cursor c, Context ctx) {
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

		// A row is inflated only when no recycled view is offered; every field is rewritten below,
		// so a recycled row never keeps old values.
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.map_event_list, null);
		}

		// Positions 0, 2, 4 and so on count as even and get the lighter #F9F9F9; odd positions get
		// #F0F0F0.
		boolean isEven = position % 2 > 0 ? false : true;
		View even = convertView
				.findViewById(R.id.linearLayout3);
		if (isEven) {
			even.setBackgroundColor(Color.parseColor("#F9F9F9"));
		} else {
			even.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}

		// All rows read through one cursor, so it must be moved to this position before any column
		// is read.
		cursor.moveToPosition(position);

		TextView name = (TextView) convertView.findViewById(R.id.textView1);
		TextView reason = (TextView) convertView.findViewById(R.id.textView3);
		TextView time = (TextView) convertView.findViewById(R.id.textView5);
		TextView address = (TextView) convertView.findViewById(R.id.textView6);

		if (cursor.getString(1) != null && !cursor.getString(1).equals("")
				&& !cursor.getString(1).equals("null")) {
			name.setText(cursor.getString(1));
		} else {
			name.setText("");
		}

		if (cursor.getString(7) != null && !cursor.getString(7).equals("")
				&& !cursor.getString(7).equals("null")) {
			reason.setText(cursor.getString(7));
		} else {
			reason.setText("");
		}

		if (cursor.getString(3) != null && !cursor.getString(3).equals("")
				&& !cursor.getString(3).equals("null")) {
			time.setText(cursor.getString(3));
		} else {
			time.setText("");
		}

		if (cursor.getString(1) != null && !cursor.getString(1).equals("")
				&& !cursor.getString(1).equals("null")) {
			address.setText(cursor.getString(1));
		} else {
			address.setText("");
		}

		return convertView;
	}
}
