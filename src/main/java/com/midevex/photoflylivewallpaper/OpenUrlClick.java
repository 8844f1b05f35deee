package com.midevex.photoflylivewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link that a subclass names; does nothing while it names none.
 */
abstract class OpenUrlClick implements View.OnClickListener {

	LauncherActivity activity;

	OpenUrlClick(LauncherActivity activity) {
		this.activity = activity;
	}

	abstract String url();

	@Override
	public void onClick(View view) {
		String url = url();
		if (url != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
