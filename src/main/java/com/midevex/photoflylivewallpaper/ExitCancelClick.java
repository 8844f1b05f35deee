/*
 * Click handler that closes the exit dialog; ExitConfirmClick reuses this onClick and the activity
 * field, then finishes the activity.
 */
package com.midevex.photoflylivewallpaper;

import android.view.View;

/**
 * Dismisses LauncherActivity's exit dialog.
 */
class ExitCancelClick implements View.OnClickListener {

	LauncherActivity activity;

	ExitCancelClick(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.exitDialog.dismiss();
	}
}
