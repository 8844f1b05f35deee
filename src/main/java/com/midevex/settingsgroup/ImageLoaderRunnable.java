package com.midevex.settingsgroup;

import android.view.View;

import java.util.ArrayList;

/**
 * Runs off the UI thread: reads the paths of the photo table and decodes their thumbnails, then on
 * the UI thread shows the grid and hides the loading frame. A photo that no longer decodes is
 * left out, so imagePaths and bitmaps stay parallel.
 */
public class ImageLoaderRunnable implements Runnable{

	ImagesActivity activity;

	public ImageLoaderRunnable(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		ArrayList<String> paths=activity.dbHelper.select_registrationData();
		for(String path:paths){
			try{
				activity.saveBitmap(path);
				activity.imagePaths.add(path);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.adapter=new ImageAdapter(activity, activity);
				activity.adapter.setAllFalse();
				activity.gridView.setAdapter(activity.adapter);
				activity.loadingFrame.setVisibility(View.GONE);
			}
		});
	}
}
