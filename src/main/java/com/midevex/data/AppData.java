package com.midevex.data;

import java.util.ArrayList;

/**
 * Static, process-wide lists and the screen size shared by every caller; screenWidth and
 * screenHeight both start at zero.
 */
public class AppData {
	public static ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	public static ArrayList<String> names = new ArrayList<String>();
	public static int screenHeight = 0;
	public static int screenWidth=0;

}
