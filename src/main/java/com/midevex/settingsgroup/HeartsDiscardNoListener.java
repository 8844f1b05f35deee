package com.midevex.settingsgroup;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class HeartsDiscardNoListener extends DiscardNoListener{

	public HeartsDiscardNoListener(HeartsActivity activity) {
	}
}
