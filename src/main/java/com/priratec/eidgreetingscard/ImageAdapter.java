/*
 * Supplies a Gallery with one image view per drawable resource id. Each view has 3-pixel padding
 * and stretches its image to a 90×150 cell. A ViewHolder is tagged onto each new view, so a
 * recycled view passed back in is rebound to another drawable without being rebuilt.
 */
package com.priratec.eidgreetingscard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class ImageAdapter extends BaseAdapter {
	private ImageView imageView;
	private ViewHolder holder;
	private Activity activity;
	private int[] drawableIds;

	public ImageAdapter(Activity activity, int[] drawableIds) {
		this.activity = activity;
		this.drawableIds = drawableIds;
	}

	@Override
	public final int getCount() {
		return this.drawableIds.length;
	}

	@Override
	public final Object getItem(int position) {
		// Items have no data object or id; null and 0 are returned for every position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A new view is built only when the Gallery has none to recycle.
		if (v == null) {
			holder = new ViewHolder();
			imageView = new ImageView(this.activity);
			imageView.setPadding(3, 3, 3, 3);
			v = imageView;
			holder.image = imageView;
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// The drawable is set on every call, so a recycled view always shows the image for its
		// current position.
		holder.image.setImageDrawable(this.activity.getResources().getDrawable(
				this.drawableIds[position]));
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.image.setLayoutParams(new Gallery.LayoutParams(90, 150));

		return v;
	}

	private static final class ViewHolder {
		ImageView image;
	}
}
