package com.midevex.settingsgroup;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a heart toggles it, so several colours can be checked at once, and marks a change for
 * the back dialog.
 */
public class HeartItemClickListener implements AdapterView.OnItemClickListener{

	HeartsActivity activity;

	public HeartItemClickListener(HeartsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.checkedList.set(position, !(Boolean)activity.checkedList.get(position));
		activity.hasChanges=true;
		activity.adapter.notifyDataSetChanged();
	}
}
