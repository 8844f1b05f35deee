package com.midevex.settingsgroup;

import android.view.View;

/**
 * The add button of the photos screen: opens the gallery / camera / cancel options.
 */
public class BgSelectorClickListener implements View.OnClickListener{

	ImagesActivity activity;

	public BgSelectorClickListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseOptions();
	}
}
