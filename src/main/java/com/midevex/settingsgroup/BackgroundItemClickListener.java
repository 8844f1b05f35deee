package com.midevex.settingsgroup;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a background selects it; it is stored only by save.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener{

	BackgroundsActivity activity;

	public BackgroundItemClickListener(BackgroundsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedBg=position;
		activity.adapter.notifyDataSetChanged();
	}
}
