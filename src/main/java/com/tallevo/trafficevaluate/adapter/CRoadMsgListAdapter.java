/*
 * Shows road congestion rows from a Cursor. Column 2 gives the road name, and column 1 holds an
 * integer status that UIHelper.getRoadMsgStr turns into display text. Rows reuse recycled views
 * and alternate between two background shades.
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
import com.tallevo.trafficevaluate.logic.UIHelper;

/**
 * 道路拥堵状态adapter
 */
public class CRoadMsgListAdapter extends BaseAdapter {
	private Cursor cursor;
	private Context context;

	public CRoadMsgListAdapter(Cursor c, Context ctx) {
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
			convertView = inflater.inflate(R.layout.map_congestion_list, null);
		}

		boolean isEven = position % 2 > 0 ? false : true;
		View even = convertView.findViewById(R.id.linearLayout3);
		if (isEven) {
			even.setBackgroundColor(Color.parseColor("#F9F9F9"));
		} else {
			even.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}

		// The cursor is moved before any column is read, because every row reads through this same
		// cursor.
		cursor.moveToPosition(position);
		TextView roadname = (TextView) convertView.findViewById(R.id.textView1);

		if (cursor.getString(2) != null && !cursor.getString(2).equals("")
				&& !cursor.getString(2).equals("null")) {
			roadname.setText(cursor.getString(2));
		} else {
			roadname.setText("");
		}

		TextView msg = (TextView) convertView.findViewById(R.id.textView3);

		// When the status is null, empty or "null", msg is not written at all, unlike the road
		// name, which is cleared.
		if (cursor.getString(1) != null && !cursor.getString(1).equals("")
				&& !cursor.getString(1).equals("null")) {
			// Column 1 must hold an integer string; any other text makes Integer.parseInt throw
			// NumberFormatException.
			msg.setText(UIHelper.getRoadMsgStr(
					Integer.parseInt(cursor.getString(1)), context));
		}
		return convertView;
	}

}
