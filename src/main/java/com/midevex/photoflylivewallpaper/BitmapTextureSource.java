/*
 * Wraps an Android Bitmap as an AndEngine bitmap texture atlas source. The constructor copies the
 * bitmap's pixels into an int array, and onLoadBitmap builds a fresh ARGB_8888 bitmap from that
 * array whatever config is passed in. clone copies the current bitmap and runs the constructor
 * again, so the copy gets its own pixel array.
 */
package com.midevex.photoflylivewallpaper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

public class BitmapTextureSource extends org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource implements
		org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource {

	public int height;
	public int width;
	private int[] pixels;
	private Bitmap bitmap;

	/**
	 * Constructor with a Bitmap.
	 * 
	 * @param pBitmap
	 *            to load on the texture.
	 */
	@SuppressLint("NewApi")
	public BitmapTextureSource(final Bitmap pBitmap) {
		super(0, 0, 0, 0);
		this.bitmap = pBitmap;
		this.height = pBitmap.getHeight();
		this.width = pBitmap.getWidth();
		// One int per pixel in row order with the width as stride, so a 100 by 50 bitmap fills
		// 5000 entries.
		this.pixels = new int[this.width * this.height];
		this.bitmap.getPixels(this.pixels, 0, this.width, 0, 0, this.width,
				this.height);
	}

	@Override
	public BitmapTextureSource clone() {
		return new BitmapTextureSource(
				Bitmap.createBitmap(this.bitmap));
	}

	// Rebuilds the bitmap from the pixels cached in the constructor
	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		bitmap = Bitmap.createBitmap(pixels, width, height,
				Bitmap.Config.ARGB_8888);
		return bitmap;
	}
}
