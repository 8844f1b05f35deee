package com.midevex.settingsgroup;

/**
 * "Yes" of the back dialog: the changes are dropped and the screen closes.
 */
public class HeartsDiscardYesListener extends DiscardYesListener{

	public HeartsDiscardYesListener(HeartsActivity activity) {
		super(activity);
	}
}
