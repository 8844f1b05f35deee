package com.midevex.data;

/**
 * Holder for one listed app's name, link and image link; every field stays null until set.
 */
public class AppInfo {
	private String appName;
	private String appUrl;
	private String imgUrl;
	public String getAppName() {
		return appName;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public String getImgUrl() {
		return imgUrl;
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
	

}
