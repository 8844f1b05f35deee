package com.midevex.photoflylivewallpaper;

import android.view.View;

/**
 * Dismisses LauncherActivity's exit dialog and finishes the activity.
 */
class ExitConfirmClick extends ExitCancelClick {

	ExitConfirmClick(LauncherActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		activity.finish();
	}
}
