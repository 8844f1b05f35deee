/*
 * Sets up process-wide services before any activity or service starts: Mobile Ads is initialised
 * with the app id resource, then Crashlytics reporting through Fabric.
 */
package com.midevex.photoflylivewallpaper;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class Myapplication extends Application
{
	// Initialize Application.
    @Override
    public void onCreate() {
        super.onCreate();
 
		MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
		
		Fabric.with(this, new Crashlytics());
    }
}
