/*
 * Manages the user's own photo list: a picked gallery image or a camera capture is decoded into a
 * 256 by 256 thumbnail added to bitmaps, its file path is added to imagePaths, and the grid is
 * then reset. bgLayout being hidden marks delete mode, which the back key leaves before doing
 * anything else. Outside that mode, back asks before discarding only when both the shared
 * SettingsPage.dataChanged flag and imageChanged are set. A loader thread started in onCreate
 * works on the activity alongside the UI thread, and chooseOptions offers gallery, camera or
 * cancel in a dialog.
 */
package com.midevex.settingsgroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midevex.data.ConnectionDetector;
import com.midevex.photoflylivewallpaper.R;
import com.midevex.database.PhotoDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ImagesActivity extends Activity{

	GridView gridView;

	float screenWidth;

	float screenHeight;

	PhotoDatabase dbHelper;

	ImageAdapter adapter;

	/**
	 * Output URI set by openCamera and read back when request 1 returns, which is how the captured
	 * file is found.
	 */
	Uri imageUri=null;

	String imagePath;

	ArrayList imagePaths;

	/**
	 * Root of external storage, read once when the activity is constructed; getTempFile builds the
	 * camera folder under it.
	 */
	private final String externalDir=Environment.getExternalStorageDirectory().getPath();

	LinearLayout deleteLayout;

	RelativeLayout bgLayout;

	/**
	 * Cleared when delete mode is left through the back key.
	 */
	boolean inSelection;

	FrameLayout loadingFrame;

	ImageView loadImg;

	/**
	 * Thumbnails appended by saveBitmap.
	 */
	ArrayList bitmaps;

	/**
	 * Set on any returned result in onActivityResult, even a cancelled one.
	 */
	boolean imageChanged;
	
	Button deleteButton;

	@Override
	public void onBackPressed() {

		// leave delete mode first
		if(bgLayout.getVisibility()==View.GONE){

			// Clearing the marks and setting the adapter again makes the grid redraw without them,
			// after which the normal layout is shown again.
			inSelection=false;
			adapter.setAllFalse();
			gridView.setAdapter(adapter);
			deleteLayout.setVisibility(View.GONE);
			bgLayout.setVisibility(View.VISIBLE);
		}
		else{
			// imageChanged alone is not enough; in this class dataChanged is only set once a
			// result has been read successfully.
			if(SettingsPage.dataChanged && imageChanged){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(ImagesActivity.this);
				
				builder.setTitle("Alert.!");

				builder.setMessage("Do you want to ignore changes.?");


				builder.setPositiveButton("Yes", new ImagesDiscardYesListener(this));


				builder.setNegativeButton("No", new ImagesDiscardNoListener(this));


				builder.show();
			}
			else
			{
				super.onBackPressed();
				overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
			}
		}
	}
	private AdView adView;
	private ConnectionDetector connectionDetector;
	public Boolean internetConnected;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_activity);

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

		checkedList=new ArrayList();
		gridView = (GridView) findViewById(R.id.gridView1);
		ImageView gallery = (ImageView) findViewById(R.id.bgSelector);
		ImageView camera = (ImageView) findViewById(R.id.apply);
		loadingFrame=(FrameLayout)findViewById(R.id.loading);
		loadImg=(ImageView)findViewById(R.id.loadImg);

		deleteLayout=(LinearLayout)findViewById(R.id.deleteLay);
		deleteButton=(Button)findViewById(R.id.delete);
		deleteButton.getLayoutParams().height = (int)(screenWidth/8);

		bgLayout=(RelativeLayout)findViewById(R.id.bgLay);
		// The gallery and camera icons are squares of width/5.5, e.g. 1080 px gives 196 px.
		gallery.getLayoutParams().height = (int)(screenWidth/5.5);
		gallery.getLayoutParams().width = (int)(screenWidth/5.5);

		camera.getLayoutParams().height = (int)(screenWidth/5.5);
		camera.getLayoutParams().width = (int)(screenWidth/5.5);
		
		imagePaths=new ArrayList();
		dbHelper=new PhotoDatabase(this);
		// Opened for writing here; the loader and the listeners can reach it through the
		// activity's field.
		dbHelper.opentowrite();

		bitmaps=new ArrayList();

		// Started before the listeners are attached, it runs alongside the UI thread with the
		// activity as its only argument.
		Thread loader=new Thread(new ImageLoaderRunnable(this));
		loader.start();

		gallery.setOnClickListener(new BgSelectorClickListener(this));

		deleteButton.setOnClickListener(new DeleteClickListener(this));

		camera.setOnClickListener(new ApplyClickListener(this));

		gridView.setOnItemLongClickListener(new ImageLongClickListener(this));

		gridView.setOnItemClickListener(new ImageItemClickListener(this));

	}

	/**
	 * Launches a picker over external images with request code 0, which onActivityResult handles
	 * as a gallery result.
	 */
	protected void openGallery(){

		Intent intentSelectGallery = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intentSelectGallery.putExtra(MediaStore.EXTRA_OUTPUT,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
		intentSelectGallery.putExtra("return-data", true);
		this.startActivityForResult(intentSelectGallery, 0);
	}

	/**
	 * Stores the capture target in imageUri before launching with request code 1, since the result
	 * is read from that file and not from the returned intent.
	 */
	protected void openCamera(){

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		imageUri=Uri.fromFile(getTempFile());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra("index", 0);
		startActivityForResult(intent, 1);

	}

	/**
	 * Rotates a quarter turn clockwise through a matrix, so width and height swap, e.g. 256 by 200
	 * becomes 200 by 256; the filter flag smooths the resampling.
	 */
	public Bitmap rotateBitmap(Bitmap bitMap) {

		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		return Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);

	}

	/**
	 * Decodes the whole file as ARGB_8888, then scales it to exactly 256 by 256 regardless of
	 * aspect ratio, so a 4000 by 3000 photo is squashed. A file that fails to decode gives null,
	 * and the scaling call then throws; both callers catch it.
	 */
	public void saveBitmap(String path){

		Bitmap capturedBitmap;
		File file=new File(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmapFile = BitmapFactory.decodeFile(file.getAbsolutePath(),options);
		// Scaling happens before rotation, so the rotated thumbnail is still 256 by 256. The test
		// below is a substring match on the whole path, so any gallery file whose path contains
		// the package name is rotated as well.
		capturedBitmap=Bitmap.createScaledBitmap(bitmapFile, 256, 256, true);
		// pictures taken with the camera are stored in the app folder and need rotating
		if(file.toString().contains(getPackageName()))
			capturedBitmap = rotateBitmap(capturedBitmap);
		bitmaps.add(capturedBitmap);

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Set before the request code is checked, so a cancelled pick or capture still counts as a
		// change for the back prompt.
		imageChanged=true;
		switch (requestCode) {
		case 0:

			if (intent != null) {
				Uri selectedImageUri = intent.getData();
				intent.getExtras();
				if (selectedImageUri != null) {
					try {
						// Resolves the picked content URI to a file path through its DATA column;
						// a null cursor or a missing path throws and is swallowed, adding nothing.
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(
								selectedImageUri, filePathColumn, null, null,
								null);
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						imagePath = cursor.getString(columnIndex);
						cursor.close();

						SettingsPage.dataChanged=true;
						// The thumbnail is built before the path is added, so a file that cannot
						// be decoded leaves both lists untouched.
						saveBitmap(imagePath);
						imagePaths.add(imagePath);
						// Clearing the marks and resetting the adapter refreshes the grid with the
						// new entry.
						adapter.setAllFalse();
						gridView.setAdapter(adapter);
					} catch (Exception e) {
					}
				}
			}
			break;
		case 1:
			try{

				imagePath=externalDir+"/"+getPackageName()+"/tempBackground"+System.currentTimeMillis()+"+.jpg";
				// The path comes from the URI stored by openCamera, so it names the file the
				// camera wrote to.
				imagePath=imageUri.getPath();
				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				bmOptions.inPreferredConfig=Bitmap.Config.ARGB_8888;
				Bitmap bitmapFile = BitmapFactory.decodeFile(imagePath,bmOptions);
				bitmapFile=Bitmap.createScaledBitmap(bitmapFile, 1024, 1024, true);

				SettingsPage.dataChanged=true;

				// The path and the thumbnail are both appended, and the grid is reset as in the
				// gallery case.
				imagePaths.add(imagePath);
				saveBitmap(imagePath);

				adapter.setAllFalse();
				gridView.setAdapter(adapter);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}


	ArrayList checkedList;

	/**
	 * Picks the camera output folder: a folder named after the package under external storage when
	 * it is mounted, otherwise an app-private directory from getDir.
	 */
	protected File getTempFile() {


		File myDir;

		if(Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)){
			myDir = new File(externalDir,getPackageName());
		}else{
			myDir=(new ContextWrapper(this)).getDir(getPackageName(), Context.MODE_PRIVATE);    
		}

		// mkdir creates only the last level, which is enough here because the parent is the
		// storage root or the getDir result.
		if(!myDir.exists())
			myDir.mkdir();

		// Named with the current milliseconds, e.g. tempBackground, then the clock value, then
		// .jpg, so separate captures get separate files unless two fall in the same millisecond.
		String fname = "tempBackground"+System.currentTimeMillis()+".jpg";
		return new File (myDir, fname);
	}

	ArrayList items=new ArrayList();

	/**
	 * Shows a dialog that back and outside touches do not close, so it goes away only through its
	 * buttons; each button listener receives both the activity and the dialog.
	 */
	protected void chooseOptions() {

		final Dialog dialog = new Dialog(this);

		dialog.setContentView(R.layout.choose_options);

		dialog.setCancelable(false);

		dialog.setTitle("Please Select");

		Button gallery= (Button)dialog.findViewById(R.id.from_gallery);

		Button camera= (Button)dialog.findViewById(R.id.camera);

		Button cancle= (Button)dialog.findViewById(R.id.cancle);

		gallery.setOnClickListener(new GalleryOptionClickListener(this,dialog));

		camera.setOnClickListener(new CameraOptionClickListener(this,dialog));

		cancle.setOnClickListener(new CancelOptionClickListener(this,dialog));

		dialog.show();

	}

}
