/*
 * Shows a grid of background pictures decoded from the app's assets and lets the user pick one,
 * with a banner ad added only when a connection is found. The current pick lives in selectedBg,
 * seeded from the stored "bgSelected" preference, and the back handler compares the two to decide
 * whether to ask before discarding an unsaved pick. The adapter and the item and save listeners
 * each receive this activity, whose package-visible fields hold the shared state.
 */
package com.midevex.settingsgroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.midevex.data.ConnectionDetector;
import com.midevex.photoflylivewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class BackgroundsActivity extends Activity{

	float screenWidth;

	float screenHeight;

	SharedPreferences prefs;

	SharedPreferences.Editor prefsEditor;

	/**
	 * Drawables in the fixed asset order loaded in onCreate; the list is raw, so any reader has to
	 * cast its entries.
	 */
	ArrayList bgDrawables;

	/**
	 * In-memory pick, starting from the stored "bgSelected" value so that going back without a
	 * change exits directly.
	 */
	int selectedBg;

	GridImageAdapter adapter;

	GridView gridView;

	@Override
	public void onBackPressed() {

		// Both sides fall back to 0 when nothing is stored, so a first visit without a pick leaves
		// without a prompt.
		if(prefs.getInt("bgSelected", 0) != selectedBg){

			AlertDialog.Builder builder = new AlertDialog.Builder(BackgroundsActivity.this);

			builder.setTitle("Alert.!");
			
			builder.setMessage("Do you want to ignore changes.?");
			
			builder.setPositiveButton("Yes",new BackgroundsDiscardYesListener(this));
			
			builder.setNegativeButton("No",new BackgroundsDiscardNoListener(this));
			
			builder.show();

		}else{
			super.onBackPressed();
			// Called after the activity finishes so that the left-to-right slide replaces the
			// default exit animation.
			overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
		}

	}


	private AdView adView;
	private ConnectionDetector connectionDetector;
	public Boolean internetConnected;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.backgrounds);

		connectionDetector = new ConnectionDetector(getApplicationContext());
		internetConnected = connectionDetector.isConnectingToInternet();

		if (internetConnected) {



			// Ad setup sits in its own try, so a failure in it, such as a missing container view,
			// still lets the rest of the screen be built.
			try{
				// create a new AdView
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));

				//get the layout on which we add AdView
				FrameLayout v = (FrameLayout)findViewById(R.id.add);

				//add Adview to layout
				v.addView(adView);

				//Make an AdRequest
				AdRequest adRequest = new AdRequest.Builder().build();

				// Load the adView with the ad request.
				adView.loadAd(adRequest);
			}catch (Exception e) {
				// ads are optional, failures are ignored
			}
		}


		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		// Pixel sizes are kept as float so later divisions are not truncated before the int cast.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		prefs = PreferenceManager.getDefaultSharedPreferences(BackgroundsActivity.this);
		prefsEditor = prefs.edit();

		gridView = (GridView) findViewById(R.id.gridView1);

		Button save = (Button) findViewById(R.id.save);
		// The save button is one-eighth of the screen width tall, e.g. 1080 px wide gives 135 px.
		save.getLayoutParams().height = (int)(screenWidth/8);
		
		bgDrawables = new ArrayList();
		
		

		try {
			// Opening and closing bg.png first acts as a probe: if it fails, onCreate returns
			// before the adapter and both listeners are set, leaving the grid empty and selectedBg
			// at 0.
			getAssets().open("bg.png").close();
		} catch (IOException e1) {
			// stop when the background assets cannot be opened
			return;
		}

		try {
			// Each stream is decoded in turn, and an IOException stops the sequence, so the list
			// keeps only the pictures loaded before the failing file.
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("resizenew_bg.jpg"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("resizenew_bg1.jpg"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg4.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg5.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg6.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg7.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg10.png"), null));
			bgDrawables.add(Drawable.createFromStream(getAssets().open("bg13.png"), null));
				 
		} catch (IOException e) {
					e.printStackTrace();
		}



		// Built only after the list is filled, and given the activity rather than the list itself.
		adapter = new GridImageAdapter(BackgroundsActivity.this, BackgroundsActivity.this);
		gridView.setAdapter(adapter);

		selectedBg = prefs.getInt("bgSelected", 0);

		gridView.setOnItemClickListener(new BackgroundItemClickListener(this));

		save.setOnClickListener(new BackgroundSaveClickListener(this));

	}



}
