/*
 * Feeds a grid one centred text cell per letter name, loaded once in the constructor. The position
 * doubles as the item id, and the grid's recycled cells are reused.
 */
package com.tallevo.trafficevaluate.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;

/**
 * 车牌字母Adapter (the letters of R.array.array_letter_names, in order)
 */
public class CGridAdapter extends BaseAdapter {
	private Context context;
	private String[] letterNames;

	public CGridAdapter(Context ctx) {
		context = ctx;
		letterNames = ctx.getResources().getStringArray(R.array.array_letter_names);
	}

	@Override
	public int getCount() {
		return letterNames.length;
	}

	@Override
	public Object getItem(int position) {
		return letterNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever creates TextViews. Styling is applied only
		// to new cells, while the text is set on every call.
		TextView letter = (TextView) convertView;
		if (letter == null) {
			letter = new TextView(context);
			letter.setGravity(Gravity.CENTER);
			letter.setTextSize(20);
			letter.setPadding(0, 16, 0, 16);
		}
		letter.setText(letterNames[position]);
		return letter;
	}
}
