package com.midevex.settingsgroup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.midevex.photoflylivewallpaper.R;

/**
 * Grid of the hearts screen: one heart in its colour for each entry of heartList, its box ticked
 * from the parallel checkedList. Both lists are read from the activity on every call.
 */
public class HeartsAdapter extends BaseAdapter{

	Context context;

	HeartsActivity activity;

	public HeartsAdapter(Context context, HeartsActivity activity) {
		this.context=context;
		this.activity=activity;
	}

	public int getCount() {
		return activity.heartList.size();
	}

	public Object getItem(int position) {
		return activity.heartList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid=convertView;
		if(grid==null)
			grid=LayoutInflater.from(context).inflate(R.layout.recycleradapter1, parent, false);
		Heart heart=(Heart)activity.heartList.get(position);
		ImageView heartImage=(ImageView)grid.findViewById(R.id.image_view);
		heartImage.setImageResource(R.drawable.heart1);
		heartImage.setColorFilter(Color.rgb(heart.getRed(), heart.getGreen(), heart.getBlue()));
		CheckBox box=(CheckBox)grid.findViewById(R.id.remove);
		// The box only shows the state; a focusable box would keep taps from the grid item.
		box.setFocusable(false);
		box.setChecked((Boolean)activity.checkedList.get(position));
		return grid;
	}
}
