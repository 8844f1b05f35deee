package com.midevex.settingsgroup;

import android.view.View;

/**
 * Delete in delete mode: removes the selected photos from the list (apply saves it), marks the
 * change and leaves delete mode.
 */
public class DeleteClickListener implements View.OnClickListener{

	ImagesActivity activity;

	public DeleteClickListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// From the end, so removing an entry does not shift those still to be checked.
		for(int i=activity.checkedList.size()-1;i>=0;i--){
			if((Boolean)activity.checkedList.get(i)){
				activity.imagePaths.remove(i);
				activity.bitmaps.remove(i);
			}
		}
		activity.imageChanged=true;
		SettingsPage.dataChanged=true;
		activity.inSelection=false;
		activity.adapter.setAllFalse();
		activity.gridView.setAdapter(activity.adapter);
		activity.deleteLayout.setVisibility(View.GONE);
		activity.bgLayout.setVisibility(View.VISIBLE);
	}
}
