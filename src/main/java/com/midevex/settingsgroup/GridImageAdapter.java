package com.midevex.settingsgroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midevex.photoflylivewallpaper.R;

/**
 * Grid of the backgrounds screen: one cell for each of bgDrawables, the one at selectedBg with the
 * highlighted border.
 */
public class GridImageAdapter extends BaseAdapter{

	Context context;

	BackgroundsActivity activity;

	public GridImageAdapter(Context context, BackgroundsActivity activity) {
		this.context=context;
		this.activity=activity;
	}

	public int getCount() {
		return activity.bgDrawables.size();
	}

	public Object getItem(int position) {
		return activity.bgDrawables.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid=convertView;
		if(grid==null){
			grid=LayoutInflater.from(context).inflate(R.layout.recycleradapter, parent, false);
			// Sized once, from the screen as adapter.ImageAdapter's cells are, the image inset so
			// the border around it shows.
			grid.getLayoutParams().width=(int)(activity.screenHeight/5.5);
			grid.getLayoutParams().height=(int)(activity.screenHeight/3.5);
			grid.findViewById(R.id.image_view).getLayoutParams().width=(int)(activity.screenHeight/6);
			grid.findViewById(R.id.image_view).getLayoutParams().height=(int)(activity.screenHeight/4);
		}
		ImageView imageView=(ImageView)grid.findViewById(R.id.image_view);
		imageView.setImageDrawable((Drawable)activity.bgDrawables.get(position));
		// Cells are recycled, so the plain border is set on every call.
		grid.findViewById(R.id.main_rel).setBackgroundResource(position==activity.selectedBg
				? R.drawable.click_border1 : R.drawable.click_border);
		return grid;
	}
}
