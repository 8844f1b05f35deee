package com.midevex.settingsgroup;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class ImagesDiscardNoListener extends DiscardNoListener{

	public ImagesDiscardNoListener(ImagesActivity activity) {
	}
}
