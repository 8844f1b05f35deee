// Stand-in for AndEngine's AssetBitmapTextureAtlasSource (the renderer can't be had here): an image
// asset, measured when made; a missing or unreadable asset fails.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final AssetManager mAssetManager;
	private final String mAssetPath;

	public AssetBitmapTextureAtlasSource(AssetManager pAssetManager, String pAssetPath) {
		super(0, 0, 0, 0);
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// AndEngine logs a failed read and keeps size zero; this stub throws, here and below.
			throw new IllegalArgumentException("Failed loading Bitmap asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		mTextureWidth = options.outWidth;
		mTextureHeight = options.outHeight;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		try (InputStream in = mAssetManager.open(mAssetPath)) {
			// Ignores the config, which AndEngine uses as the preferred bitmap config.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
