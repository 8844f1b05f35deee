package com.midevex.settingsgroup;

/**
 * "Yes" of the back dialog: the changes are dropped and the screen closes.
 */
public class BackgroundsDiscardYesListener extends DiscardYesListener{

	public BackgroundsDiscardYesListener(BackgroundsActivity activity) {
		super(activity);
	}
}
