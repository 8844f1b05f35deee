package com.midevex.data;

import java.util.ArrayList;

/**
 * Static, process-wide lists and counters shared by every caller; selectedIndex and appCount both
 * start at zero.
 */
public class AppData {
	public static ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	public static ArrayList<String> names = new ArrayList<String>();
	public static int selectedIndex = 0;
	public static int appCount=0;

}
