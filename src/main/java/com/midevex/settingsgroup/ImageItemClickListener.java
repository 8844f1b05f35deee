package com.midevex.settingsgroup;

import android.view.View;
import android.widget.AdapterView;

/**
 * In delete mode a tap on a photo toggles its selection; otherwise a tap does nothing.
 */
public class ImageItemClickListener implements AdapterView.OnItemClickListener{

	ImagesActivity activity;

	public ImageItemClickListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.inSelection){
			activity.checkedList.set(position, !(Boolean)activity.checkedList.get(position));
			activity.adapter.notifyDataSetChanged();
		}
	}
}
