/*
 * Lets the user choose a heart colour from a grid, reusing the backgrounds layout with its heading
 * changed. Hearts come from PhotoDatabase; when none are stored, six default colours are built
 * with only the first checked. checkedList holds one Boolean per heart, in the same order as
 * heartList, copied from each heart's checked flag. The save listener is handed the open database
 * helper, and the back handler prompts only while hasChanges is true.
 */
package com.midevex.settingsgroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.midevex.data.ConnectionDetector;
import com.midevex.photoflylivewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.midevex.database.PhotoDatabase;

import java.util.ArrayList;

public class HeartsActivity extends Activity{

float screenWidth;

float screenHeight;

SharedPreferences prefs;

SharedPreferences.Editor prefsEditor;

GridView gridView;

HeartsAdapter adapter;

/**
 * Starts false; the back handler asks before discarding only once this is true.
 */
boolean hasChanges;

/**
 * Replaced by the database result in onCreate, so this initial empty list only lasts until then.
 */
ArrayList heartList=new ArrayList();

/**
 * Parallel to heartList: entry i tells whether heart i is checked.
 */
ArrayList checkedList;




@Override
public void onBackPressed() {
	
	if(hasChanges){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(HeartsActivity.this);

		builder.setTitle("Alert.!");
		
		builder.setMessage("Do you want to ignore changes.?");

		
		builder.setPositiveButton("Yes", new HeartsDiscardYesListener(this));

		
		builder.setNegativeButton("No", new HeartsDiscardNoListener(this));

		
		builder.show();
		
	}else{
		super.onBackPressed();
		overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
	
}
private AdView adView;
private ConnectionDetector connectionDetector;
public Boolean internetConnected;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// Shares the backgrounds layout; the heading text is set further down to fit this screen.
	setContentView(R.layout.backgrounds);
	
	connectionDetector = new ConnectionDetector(getApplicationContext());
	   internetConnected = connectionDetector.isConnectingToInternet();
       
       if (internetConnected) {
       
       
          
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
	screenWidth = dm.widthPixels;
	screenHeight = dm.heightPixels;
	
	
	prefs = PreferenceManager.getDefaultSharedPreferences(HeartsActivity.this);
	prefsEditor = prefs.edit();
	PhotoDatabase dbHelper=new PhotoDatabase(HeartsActivity.this);
	// Opened for writing and kept only as a local, so later code reaches it through the save
	// listener.
	dbHelper.opentowrite();

	checkedList=new ArrayList();
	gridView = (GridView) findViewById(R.id.gridView1);
	
	Button save = (Button) findViewById(R.id.save);
	
	TextView heading=(TextView)findViewById(R.id.heading);
	heading.setText("Select heart");
	// Same sizing as the other screens: height is width/8, e.g. 720 px gives 90 px.
	save.getLayoutParams().height = (int)(screenWidth/8);
	
	
	// Attached before heartList is replaced and before checkedList is filled; the adapter gets the
	// activity rather than either list.
	adapter = new HeartsAdapter(HeartsActivity.this, HeartsActivity.this);
	gridView.setAdapter(adapter);
    
	heartList=dbHelper.select_HeartsData();
	
	// no stored hearts yet: fill in the default colours, first one selected
	if(heartList.size()==0){
		
		
		// Each default holds red, green and blue components in the 0 to 255 range, and only this
		// first one has checked set.
		Heart heartItem=new Heart();
		heartItem.red=140;
		heartItem.green=240;
		heartItem.blue=255;
		heartItem.checked=true;
		
		heartList.add(heartItem);
		
		Heart heartItem1=new Heart();
		heartItem1.red=255;
		heartItem1.green=165;
		heartItem1.blue=0;
		heartItem1.checked=false;
		
		heartList.add(heartItem1);
		
		
		Heart heartItem2=new Heart();
		heartItem2.red=128;
		heartItem2.green=255;
		heartItem2.blue=0;
		heartItem2.checked=false;
		
		heartList.add(heartItem2);
		
		Heart heartItem3=new Heart();
		heartItem3.red=255;
		heartItem3.green=253;
		heartItem3.blue=125;
		heartItem3.checked=false;
		
		heartList.add(heartItem3);
		
		Heart heartItem4=new Heart();
		heartItem4.red=255;
		heartItem4.green=100;
		heartItem4.blue=100;
		heartItem4.checked=false;
		
		heartList.add(heartItem4);
		
		Heart heartItem5=new Heart();
		heartItem5.red=255;
		heartItem5.green=255;
		heartItem5.blue=255;
		heartItem5.checked=false;
		
		heartList.add(heartItem5);
		
		
		// These six flags must match the checked values above one for one, so adding a default
		// colour means adding a flag here too.
		checkedList.add(true);
		checkedList.add(false);
		checkedList.add(false);
		checkedList.add(false);
		checkedList.add(false);
		checkedList.add(false);
	}else{
		// Rebuilds the flags from the stored hearts, e.g. three hearts with only the second
		// checked give [false, true, false]; the raw list needs the Heart cast.
		for(int i=0;i<heartList.size();i++){
			if(((Heart)heartList.get(i)).isChecked())
				checkedList.add(true);
			else
				checkedList.add(false);
		}
	}
	
	// Both listeners receive the activity, so they can reach the current heartList and checkedList
	// fields.
	gridView.setOnItemClickListener(new HeartItemClickListener(this));

	save.setOnClickListener(new HeartSaveClickListener(this,dbHelper));

}

}
