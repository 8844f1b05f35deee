// Stand-in for AndEngine's FontFactory (the renderer can't be had here): keeps the asset base path.
package org.andengine.opengl.font;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
