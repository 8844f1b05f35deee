package com.midevex.settingsgroup;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class BackgroundsDiscardNoListener extends DiscardNoListener{

	public BackgroundsDiscardNoListener(BackgroundsActivity activity) {
	}
}
