package com.midevex.settingsgroup;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a photo enters delete mode with that photo selected: the add and apply bar is
 * hidden and the delete bar shown.
 */
public class ImageLongClickListener implements AdapterView.OnItemLongClickListener{

	ImagesActivity activity;

	public ImageLongClickListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.inSelection=true;
		activity.checkedList.set(position, true);
		activity.adapter.notifyDataSetChanged();
		activity.bgLayout.setVisibility(View.GONE);
		activity.deleteLayout.setVisibility(View.VISIBLE);
		return true;
	}
}
