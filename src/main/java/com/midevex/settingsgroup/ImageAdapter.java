package com.midevex.settingsgroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midevex.photoflylivewallpaper.R;

/**
 * Grid of the photos screen: one thumbnail for each of bitmaps, those checked in the parallel
 * checkedList (delete mode) with the highlighted border.
 */
public class ImageAdapter extends BaseAdapter{

	Context context;

	ImagesActivity activity;

	public ImageAdapter(Context context, ImagesActivity activity) {
		this.context=context;
		this.activity=activity;
	}

	/**
	 * Clears the selection: checkedList gets one false for each thumbnail, so it matches bitmaps
	 * again after photos were added or removed.
	 */
	public void setAllFalse(){
		activity.checkedList.clear();
		for(int i=0;i<activity.bitmaps.size();i++)
			activity.checkedList.add(false);
	}

	public int getCount() {
		return activity.bitmaps.size();
	}

	public Object getItem(int position) {
		return activity.bitmaps.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid=convertView;
		if(grid==null)
			grid=LayoutInflater.from(context).inflate(R.layout.all_images, parent, false);
		ImageView imageView=(ImageView)grid.findViewById(R.id.grid_item_image);
		// Room around the thumbnail for the border that marks a selected photo.
		imageView.setPadding(8, 8, 8, 8);
		// Square thumbnails, a quarter of the screen width on each side.
		imageView.getLayoutParams().height=(int)(activity.screenWidth/4);
		imageView.getLayoutParams().width=(int)(activity.screenWidth/4);
		imageView.setImageBitmap((Bitmap)activity.bitmaps.get(position));
		imageView.setBackgroundResource((Boolean)activity.checkedList.get(position)
				? R.drawable.click_border1 : R.drawable.click_border);
		return grid;
	}
}
