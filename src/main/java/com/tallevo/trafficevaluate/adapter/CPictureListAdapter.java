/*
 * Builds a camera picture list in which String items act as group headers and CPicture items act
 * as selectable rows. An item counts as a header when the headers list contains it, so header text
 * and picture data share one items list in display order. Headers use their own layout and cannot
 * be clicked. Picture rows alternate between even and odd backgrounds and show the camera name and
 * orientation.
 */
package com.tallevo.trafficevaluate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CPicture;

import java.util.ArrayList;
import java.util.List;

import unnamed.PictureListViewHolder;

/**
 * 摄像头图片列表适配器（含分组标题行）
 * 
 */
public class CPictureListAdapter extends BaseAdapter {
	int index = 0;
	private List<String> headers;
	private List<Object> items;
	private Context context;

	/**
	 * With no headers given, every item is treated as a CPicture row, so items must then hold only
	 * CPicture objects.
	 */
	public CPictureListAdapter(List<Object> items, Context context) {
		this.headers = new ArrayList<String>();
		this.items = items;
		this.context = context;
	}

	public CPictureListAdapter(List<String> headers, List<Object> items,
			Context context) {
		this.headers = headers;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header positions return false, so the ListView does not treat them as clickable.
		return !headers.contains(getItem(position)) && super.isEnabled(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Only the default view type is reported, and getView handles both kinds by inflating a
		// fresh layout on every call instead of reusing convertView.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		PictureListViewHolder listViewHolder = new PictureListViewHolder(this);

		if (headers.contains(getItem(position))) {
			// The context is cast to Activity to get its inflater, so this adapter needs an
			// Activity context.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.pictureheaderlistview, null);
			listViewHolder.titleView = (TextView) convertView.findViewById(R.id.textView100);
		} else {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.picturelistview, null);
			View rowView = convertView.findViewById(R.id.linearLayout2);
			// Parity uses the absolute position in items, so header rows count toward the even/odd
			// pattern.
			if (position % 2 > 0 ? false : true) {
                rowView.setBackgroundResource(R.drawable.list_view_even);
            } else {
                rowView.setBackgroundResource(R.drawable.list_view_odd);
            }
			listViewHolder.subtitleView = (TextView) convertView
					.findViewById(R.id.textView21);
			listViewHolder.detailView = (TextView) convertView
					.findViewById(R.id.textView69);
		}
		if (headers.contains(getItem(position))) {
			listViewHolder.titleView.setText(String.valueOf(items
					.get(position)));
		} else {
			if (!((CPicture) items.get(position)).getCameraName().equals("null")) {
				listViewHolder.subtitleView
						.setText(((CPicture) items.get(position))
								.getCameraName());
			} else {
				listViewHolder.subtitleView.setText("");
			}
			// An orientation equal to the literal "null" is replaced by the media_fx_info string
			// rather than left blank.
			if (!((CPicture) items.get(position)).getOrientation().equals("null")) {
				listViewHolder.detailView.setText(((CPicture) items
						.get(position)).getOrientation());
			} else {
				listViewHolder.detailView.setText(context.getResources()
						.getString(R.string.media_fx_info));
			}
		}

		return convertView;
	}
}
