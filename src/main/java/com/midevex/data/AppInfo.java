package com.midevex.data;

import android.graphics.Bitmap;

/**
 * Holder for one listed app's name, link, image link and image; every field stays null until set.
 */
public class AppInfo {
	private String appName;
	private String appUrl;
	private String imgUrl;
	private Bitmap image;
	public String getAppName() {
		return appName;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public Bitmap getImage() {
		return image;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setImage(Bitmap image) {
		this.image = image;
	}
	

}
