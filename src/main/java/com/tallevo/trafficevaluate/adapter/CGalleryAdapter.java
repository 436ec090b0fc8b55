/*
 * Feeds a Gallery with full-size image pages built from a list of CGallery entries. Each page
 * shows the entry's introduce text, a "current/total" counter and an image fetched by name through
 * the AsynLoadImageUtils singleton. A cached bitmap is shown at once; otherwise a load is queued
 * that receives the page's ImageView and ProgressBar. The width and height given at construction
 * are passed to every queued load.
 */
package com.tallevo.trafficevaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CGallery;
import com.tallevo.trafficevaluate.utils.AsynLoadImageUtils;

import java.util.List;

import unnamed.GalleryViewHolder;

/**
 * CGallery Adapter
 */
public class CGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CGallery> galleries;
	private Context context;
	private int width, height;

	public CGalleryAdapter(Context context, List<CGallery> galleries,
                           int width, int height) {
		this.context = context;
		this.galleries = galleries;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.width = width;
		this.height = height;
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public Object getItem(int position) {
		return galleries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		GalleryViewHolder galleryViewHolder = null;
		if (convertView == null) {
			// A new page builds its holder once and stores it as the view tag, so a recycled page
			// skips the findViewById lookups.
			galleryViewHolder = new GalleryViewHolder(this);
			convertView = inflater.inflate(R.layout.common_big_image, null);
			convertView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			galleryViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView52);
			galleryViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.textView71);
			galleryViewHolder.infoView = (TextView) convertView
					.findViewById(R.id.textView72);
			galleryViewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar2);
			convertView.setTag(galleryViewHolder);
		} else {
			galleryViewHolder = (GalleryViewHolder) convertView.getTag();
		}
		CGallery gallery = (CGallery) getItem(position);
		// The placeholder image and the visible progress bar are reset first, so a recycled page
		// does not show the previous entry's picture while its own is missing.
		galleryViewHolder.imageView.setImageResource(R.drawable.bg_image2);
		galleryViewHolder.progressBar.setVisibility(View.VISIBLE);
		galleryViewHolder.titleView.setText(gallery.getIntroduce());
		// The counter is one-based: position 2 in a 10-item list reads "3/10".
		galleryViewHolder.infoView.setText(new StringBuilder(String.valueOf(position + 1))
				.append("/").append(getCount()).toString());
		Bitmap bitmap = AsynLoadImageUtils.getInstance().getBitmap(
				gallery.getName());
		if (bitmap != null) {
			galleryViewHolder.imageView.setImageBitmap(bitmap);
			galleryViewHolder.progressBar.setVisibility(View.GONE);
		} else {
			// The queued task gets this page's own ImageView and ProgressBar to update. Height is
			// passed before width in this call.
			AsynLoadImageUtils.getInstance().putAsynTask(gallery.getName(),
					galleryViewHolder.imageView, galleryViewHolder.progressBar,
					height, width);
		}
		return convertView;
	}
}
