/*
 * Shows a ranking as rows of place, name and count taken from a list of string maps, with
 * alternating row shades. The list must already be in ranking order, because the rank shown is the
 * position plus one.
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

import java.util.List;
import java.util.Map;

/**
 * 排行榜Adapter
 */
public class CRankingListAdapter extends BaseAdapter {

	private List<Map<String, String>> datas;
	private Context context;

	public CRankingListAdapter(List<Map<String, String>> datas, Context context) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the map; the row data is reached only through the list
		// passed to the constructor.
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

			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.report_result_knock,
                    null);
		}

		boolean isEven = position % 2 > 0 ? false : true;
		View rowView = convertView.findViewById(R.id.iteminfo);
		TextView rank = (TextView) convertView.findViewById(R.id.textView1);
		TextView name = (TextView) convertView.findViewById(R.id.textView2);
		TextView num = (TextView) convertView.findViewById(R.id.textView3);

		if (isEven) {
			rowView.setBackgroundColor(Color.parseColor("#F9F9F9"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}

		rank.setText(String.valueOf(position + 1));
		// Each map is read by the keys "name" and "count", and the count is shown as stored, with
		// no number formatting.
		name.setText(datas.get(position).get("name"));
		num.setText(datas.get(position).get("count"));

		return convertView;
	}

}
