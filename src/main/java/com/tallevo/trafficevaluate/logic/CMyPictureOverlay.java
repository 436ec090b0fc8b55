/*
 * A map overlay of road pictures; a tap opens the media screen with the picture's URL and
 * orientation.
 */
package com.tallevo.trafficevaluate.logic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.ui.CMediaActivity;
import com.tallevo.trafficevaluate.utils.CMd5;

import java.util.List;

/**
 * 路况照片覆盖物，点击打开照片
 */
public class CMyPictureOverlay extends ItemizedOverlay<OverlayItem> {

	private Context context;
	private List<CPicture> pictures;

	public CMyPictureOverlay(Drawable defaultMarker, MapView mapView,
			List<CPicture> pictures, Context context) {
		super(defaultMarker, mapView);
		this.pictures = pictures;
		this.context = context;
	}

	@Override
	protected boolean onTap(int i) {
		// i indexes pictures, so overlay items must be added in list order.
		CPicture picture = pictures.get(i);
		Intent intent = new Intent(context, CMediaActivity.class);
		// The text "null" marks a missing value, and a missing URL becomes an empty string. equals
		// is called on the value itself, so an actual null would throw.
		if (!picture.getPictureUrl().equals("null")) {
			intent.putExtra("pictureUrl", CMd5.decryptBASE64(picture.getPictureUrl()));
		} else {
			intent.putExtra("pictureUrl", "");
		}
		if (!picture.getOrientation().equals("null")) {
			intent.putExtra("orientation", picture.getOrientation());
		} else {
			// A missing orientation falls back to the media_fx string resource.
			intent.putExtra("orientation", context.getResources().getString(R.string.media_fx));
		}
		context.startActivity(intent);
		return true;
	}
}
