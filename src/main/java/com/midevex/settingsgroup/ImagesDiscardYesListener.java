package com.midevex.settingsgroup;

import android.content.DialogInterface;

/**
 * "Yes" of the back dialog: the photos added or removed here are dropped, so the change flag that
 * they set is cleared, and the screen closes.
 */
public class ImagesDiscardYesListener extends DiscardYesListener{

	public ImagesDiscardYesListener(ImagesActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SettingsPage.dataChanged=false;
		super.onClick(dialog, which);
	}
}
