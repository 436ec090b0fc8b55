/*
 * Drives the list of roads the user can tick when adding frequent roads, reading and writing the
 * static CSRSelectActivity.roadList shared with that screen. Each row shows a road name and a
 * CheckBox whose state mirrors the road's flag. Changes go back through a
 * RoadCheckedChangeListener bound to the row's position and holder. getCount and getView both
 * index roadList directly.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.ui.CSRSelectActivity;

import unnamed.RoadCheckedChangeListener;
import unnamed.SelectListViewHolder;

/**
 * 添加常用道路页面ListView的适配器
 */
public class CSRSSelectListAdapter extends BaseAdapter  {
	
	private Context context;

	public CSRSSelectListAdapter(Context ctx) {
		context = ctx;
	}

	/**
	 * Static accessor that exposes the adapter's context to code outside this class.
	 */
	public static Context getContext(CSRSSelectListAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return CSRSelectActivity.roadList.size();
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

		// A new holder is made on every call and replaces the old tag, so the tag always refers to
		// the current position's views.
		SelectListViewHolder selectListViewHolder = new SelectListViewHolder(this);

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.trafficinfo_settings_route_select_list_view, null);
		}

		boolean isEven = position % 2 > 0 ? false : true;
		View rowView = convertView.findViewById(R.id.iteminfo);
		if (isEven) {
            rowView.setBackgroundColor(Color.parseColor("#F9F9F9"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }

		selectListViewHolder.nameView = (TextView) convertView.findViewById(R.id.textView1);
		selectListViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
		// 给每行设置一个holder,防止给错行打勾
		convertView.setTag(selectListViewHolder);
		selectListViewHolder.nameView.setText(CSRSelectActivity.roadList.get(
				position).getRoadName());
		
		// 解决list因缓冲机制导致的显示问题
		selectListViewHolder.checkBox.setOnCheckedChangeListener(null);
		if (CSRSelectActivity.roadList.get(position).getFlag()) {
            selectListViewHolder.checkBox.setChecked(CSRSelectActivity.roadList.get(position).getFlag());
        } else {
            selectListViewHolder.checkBox.setChecked(false);
        }
		
		selectListViewHolder.checkBox
				.setOnCheckedChangeListener(new RoadCheckedChangeListener(this, position, selectListViewHolder));
		return convertView;
	}

}
