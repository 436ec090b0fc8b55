/*
 * Binds database Cursor rows to list items for construction or traffic-control notices, one item
 * per cursor record. getView moves the cursor to the requested position and reads columns 0, 1, 3,
 * 4 and 5 into four TextViews, so the cursor must stay open while the list draws. The mode given
 * to the constructor picks the label that prefixes the time period: 1 for construction, 2 for
 * control.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;

/**
 * 施工信息显示adapter
 * 
 */

public class CConstructMsgListAdapter extends BaseAdapter {
	/**
	 * Chooses the time label in getView; any value other than 1 or 2 leaves the time field as the
	 * inflated layout defines it.
	 */
	private int mode;
	private Cursor cursor;
	private Context context;

	public CConstructMsgListAdapter(int nMode, Cursor c, Context ctx) {
		mode = nMode;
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

		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated on every call and convertView is ignored, so no text from an
		// earlier position can carry over.
		convertView = inflater.inflate(R.layout.map_constructiontraffic_list,
				null);
		cursor.moveToPosition(position);
		TextView name = (TextView) convertView.findViewById(R.id.textView100);
		// A column holding null, an empty string or the literal text "null" is shown as blank; the
		// same test guards columns 1 and 3 below.
		if (cursor.getString(0) != null && !cursor.getString(0).equals("")
				&& !cursor.getString(0).equals("null")) {
			name.setText(cursor.getString(0));
		} else {
			name.setText("");
		}

		TextView address = (TextView) convertView.findViewById(R.id.textView50);
		if (cursor.getString(1) != null && !cursor.getString(1).equals("")
				&& !cursor.getString(1).equals("null")) {
			address.setText(cursor.getString(1));
		} else {
			address.setText("");
		}

		TextView degree = (TextView) convertView.findViewById(R.id.textView8);
		if (cursor.getString(3) != null && !cursor.getString(3).equals("")
				&& !cursor.getString(3).equals("null")) {
			degree.setText(cursor.getString(3));
		} else {
			degree.setText("");
		}

		TextView time = (TextView) convertView.findViewById(R.id.textView9);
		// The period is shown only when both start (column 4) and end (column 5) pass the blank
		// checks: start 08:00 and end 18:00 in mode 1 give the construction label followed by
		// "08:00 - 18:00". Otherwise only the label is shown.
		if (cursor.getString(4) != null && cursor.getString(5) != null
				&& !cursor.getString(4).equals("")
				&& !cursor.getString(5).equals("")
				&& !cursor.getString(4).equals("null")
				&& !cursor.getString(5).equals("null")) {
			if (mode == 1) {
				time.setText(context.getResources().getString(
						R.string.construct_msg_construct_time)
						+ cursor.getString(4)
						+ " - "
						+ cursor.getString(5));
			} else if (mode == 2) {
				time.setText(context.getResources().getString(
						R.string.construct_msg_control_time)
						+ cursor.getString(4)
						+ " - " + cursor.getString(5));
			}
		} else {
			if (mode == 1) {
				time.setText(context.getResources().getString(
						R.string.construct_msg_construct_time));
			} else if (mode == 2) {
				time.setText(context.getResources().getString(
						R.string.construct_msg_control_time));
			}
		}
		return convertView;
	}
}
