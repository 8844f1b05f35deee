/*
 * Runs the app's start screen: a toolbar menu, a button that opens the system live wallpaper
 * chooser, a horizontal row of other apps and, on back press while online, an exit dialog showing
 * four promoted apps. When the device is online at creation, it adds a banner ad and fetches two
 * XML feeds in sequence through one shared Volley queue. The first feed fills appList for the exit
 * dialog. The second, filtered against AppData.names, fills AppData.apps for the row. The static
 * feedStage counter carries state between the chained callbacks, so the order of the two fetches
 * is fixed.
 */
package com.midevex.photoflylivewallpaper;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.midevex.data.AppData;
import com.midevex.data.AppInfo;
import com.midevex.data.ConnectionDetector;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@SuppressWarnings("deprecation")
public class FirstActivity1 extends AppCompatActivity
{
	/**
	 * Set to the activity being built each time initViews runs.
	 */
	public static FirstActivity1 instance;
	/**
	 * Pulsing scale built in initViews and started on the four exit-dialog images; being static,
	 * every instance shares one object.
	 */
	public static Animation zoomAnimation;
	public static int screenWidth;
	public static int screenHeight;

	public static int pageCount;
	RecyclerView appRecyclerView;
	static Context appContext;
	/**
	 * Apps from the first feed, read by exit(); replaced with a fresh list on each online
	 * initViews.
	 */
	public static ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
	RelativeLayout moreAppLayout;
	static String lwpFeedUrl = "https://apps.example/lwp2.xml";
	static String newAppsFeedUrl="https://apps.example/newapps.xml";
    /**
     * Tells onResponse which feed it is handling: 0 for the first, 1 for the second.
     */
    static int feedStage=0;
    public static ArrayList<AppInfo> otherAppList=new ArrayList<AppInfo>();
    // one queue for every feed fetch of the app
    private static RequestQueue feedQueue;

    /**
     * Creates the queue on first use from the application context, which outlives any one
     * activity; later calls return the same queue whatever context they pass.
     */
    static RequestQueue getFeedQueue(Context context) {
        if (feedQueue == null)
            feedQueue = Volley.newRequestQueue(context.getApplicationContext());
        return feedQueue;
    }

	/*********************** For resizing exit ============================================*/
	private Dialog exitDialog;
	private int dialogWidth;
	private int dialogHeight;
	/******************  resizing end *********************************************/

	boolean isOnline;
	
	RelativeLayout mainView;
	ConnectionDetector networkChecker;
	RelativeLayout setWallpaperLayout;
	AppAdapter appAdapter;
	public static int displayWidth;
	public int displayHeight;
	Toolbar toolbar;
	float startAngle = 0.0f;
	float endAngle = 360.0f;
	ArrayList<String> nameList = new ArrayList<String>();
	Random random = new Random();
	Bitmap bitmap = null;
	/**
	 * Returns the text of the first child of the first <str> element under element. If that
	 * element or its child is missing, item(0) returns null and the chained call throws
	 * NullPointerException, which the catch in onResponse turns into dropping the whole response.
	 */
	static String getElementText(String str, Element element) {
		return element.getElementsByTagName(str).item(0).getChildNodes()
				.item(0).getNodeValue();
	}
 

	/**
	 * Reads isOnline to decide whether to start the ad and feed fetches, so onCreate must set that
	 * flag first.
	 */
	private void initViews() {

		setContentView(R.layout.mainactivity1);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		displayHeight = metrics.heightPixels;
		displayWidth = metrics.widthPixels;

		mainView = (RelativeLayout) findViewById(R.id.mainView);
		instance = this;
		zoomAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		zoomAnimation.setDuration(300);
		zoomAnimation.setInterpolator(new LinearInterpolator());
		zoomAnimation.setRepeatCount(Animation.INFINITE);
		zoomAnimation.setRepeatMode(Animation.REVERSE);
		setWallpaperLayout=(RelativeLayout)findViewById(R.id.setwallpaper);
		// On a 1080-pixel-wide display the set-wallpaper button becomes 540 wide and 135 high.
		setWallpaperLayout.getLayoutParams().height=displayWidth/8;
		setWallpaperLayout.getLayoutParams().width=displayWidth/2;
		
		appRecyclerView = (RecyclerView) findViewById(R.id.app_recyclerview);
		appRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
		RelativeLayout aboveRelative = (RelativeLayout) findViewById(R.id.aboverel);
		aboveRelative.getLayoutParams().height = displayHeight / 2;
		toolbar = (Toolbar) findViewById(R.id.toolbar);
	
		TextView txtShowMore = (TextView) findViewById(R.id.textShowMoreApps);
		txtShowMore.setVisibility(View.VISIBLE);
        
        Log.e("  updated apps  ", "   size "+ AppData.apps.size());
        
		// Binds an adapter at once, so the row shows whatever AppData.apps already holds; the
		// second feed's handler later replaces it.
		AppAdapter initialAdapter = new FirstActivity1.AppAdapter();
		// Caches as many item views as there are apps at this moment, so scrolling back through
		// that many items needs no rebinding.
		appRecyclerView.setItemViewCacheSize(AppData.apps.size());
		appRecyclerView.setAdapter(initialAdapter);

		moreAppLayout = (RelativeLayout) findViewById(R.id.moreAppLayout);

		appRecyclerView.addOnItemTouchListener(new PhotoTouchListener(this, appRecyclerView, new PhotoTouchListener.RecyclerClickListener() {

			@Override
			public void onClick(View view, int position) {

				// position indexes AppData.apps, the same list the adapter draws from.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.apps.get(position).getAppUrl())));
			}

			@Override
			public void onLongClick(View view, int position) {
			}
		}));
		
		
		// parsing downloaded apps list for more apps 
				if(isOnline)
				{
					 // Clears both lists and the stage before the chain starts, so creating the
					 // activity again does not append to the previous run's entries.
					 feedStage=0;
					 appList=new ArrayList<AppInfo>();
					 AppData.apps.clear();
					loadBannerAd();
					// Only the first feed is requested here; its response handler requests the
					// second.
					xmlParsingUsingVolley(lwpFeedUrl);			
				}
		
				toolbar.setTitle(getResources().getString(R.string.app_name));
				toolbar.setTitleTextColor(Color.WHITE);
				setSupportActionBar(toolbar);
		
		
		setWallpaperLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, 0);
			}
		});
	}
	
	  private void loadBannerAd() {
			// Any exception while adding the banner is swallowed, leaving the screen without an ad
			// and the rest of initViews unaffected.
			try {
				RelativeLayout bannerspace = (RelativeLayout) findViewById(R.id.bannerspace);
				bannerspace.getLayoutParams().height = SpalshActivity.dpToPx(5);
				LinearLayout bannerLinearLayout = (LinearLayout) findViewById(R.id.bannerlinear);
				bannerLinearLayout.setVisibility(View.VISIBLE);
				AdView adView = new AdView(this);
			    adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
			    FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
				layout.addView(adView);
			    AdRequest adRequest = new AdRequest.Builder().build();
			    adView.loadAd(adRequest); 
			} catch (Exception e) {
			}
		}
	  
	  /**
	   * Returns a new list of the apps whose id, the text after the first '=' in the URL, is not
	   * in AppData.names; the input list is not changed. For "...details?id=a.b.c" the id is
	   * "a.b.c". A URL with no '=' throws ArrayIndexOutOfBoundsException, and an empty input gives
	   * an empty list.
	   */
	  public static  ArrayList<AppInfo> loadUndowloadedApp(ArrayList<AppInfo> apps)
	  {
		  ArrayList<AppInfo> applist=new ArrayList<AppInfo>();
	   if(apps.size() > 0)
	   {
          for (int index = 0;index < apps.size();index++)
          {
			String apppName=apps.get(index).getAppUrl().split("=")[1];
			Log.e("info ", "URl==>"+apppName);
			if(!AppData.names.contains(apppName))
			{
				applist.add(apps.get(index));
			}
           } 
	   }			
	      return applist;
	  }

	public FirstActivity1() {
	}

	/**
	 * Builds a new dialog on every call and sizes each part from the current display metrics,
	 * mostly with integer division.
	 */
	public void exit() {

		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.exit_layout1);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// For a 1080x1920 screen the dialog area is 972 by 1840.
		dialogWidth = screenWidth - screenWidth / 10;
		dialogHeight = screenHeight - screenHeight / 24;
		LinearLayout exitLinear = (LinearLayout) exitDialog.findViewById(R.id.exitlinear);
		
		exitLinear.getLayoutParams().height = (int) (dialogHeight / 1.3);
		// /********** exitlayout sizes **************************//////
		LinearLayout linear442 = (LinearLayout) exitDialog.findViewById(R.id.linear442);
		linear442.getLayoutParams().width = dialogWidth;
		// Integer division happens before the multiply: 1840/12 = 153, times 4.5 is 688.5, cast to
		// 688, plus 1840/10 = 184 gives 872.
		linear442.getLayoutParams().height = dialogHeight / 10 + (int) (dialogHeight / 12 * 4.5);
		LinearLayout linear22 = (LinearLayout) exitDialog.findViewById(R.id.linear22);
		linear22.getLayoutParams().width = dialogWidth;
		linear22.getLayoutParams().height = dialogHeight / 12 * 6;
		
		
		/*********************  inner layout sizes ****************/

		RelativeLayout real12 = (RelativeLayout) exitDialog.findViewById(R.id.real12);
		real12.getLayoutParams().width = dialogWidth;
		// 1840/15 = 122, times 1.5 gives 183.
		real12.getLayoutParams().height = (int) (dialogHeight / 15 * 1.5);
		RelativeLayout real22 = (RelativeLayout) exitDialog.findViewById(R.id.real22);
		real22.getLayoutParams().width = dialogWidth;
		real22.getLayoutParams().height = (int) (dialogHeight / 15 * 1.5);
		

		/**
		 * more apps images 
		 * 
		 */
		final ImageView firstImage=(ImageView)exitDialog.findViewById(R.id.firstImage);
		// Each promoted-app image is a square of 972/3 - 20 = 304 pixels.
		firstImage.getLayoutParams().width = dialogWidth/3-20;
		firstImage.getLayoutParams().height = dialogWidth/3 - 20;
		
	    final ImageView secondImage=(ImageView)exitDialog.findViewById(R.id.secondImage);
	    secondImage.getLayoutParams().width=dialogWidth/3-20;
	    secondImage.getLayoutParams().height=dialogWidth/3-20;
	    
	    final ImageView thirdImage=(ImageView)exitDialog.findViewById(R.id.thirdImage);
	    thirdImage.getLayoutParams().width=dialogWidth/3-20;
	    thirdImage.getLayoutParams().height=dialogWidth/3-20;
	    
	    final ImageView fourthImage=(ImageView)exitDialog.findViewById(R.id.fourthImage);
	    fourthImage.getLayoutParams().width=dialogWidth/3-20;
	    fourthImage.getLayoutParams().height=dialogWidth/3-20;
	    
		/********** Exit & cancel button sizes *****************/

		Button exitImage = (Button) exitDialog.findViewById(R.id.exitImage);
		// Buttons are a quarter by a sixth of the dialog width: 243 by 162.
		exitImage.getLayoutParams().width = dialogWidth / 4;
		exitImage.getLayoutParams().height = dialogWidth / 6;
		Button cancelImage = (Button) exitDialog.findViewById(R.id.cancelImage);
		cancelImage.getLayoutParams().width = dialogWidth / 4;
		cancelImage.getLayoutParams().height = dialogWidth / 6;

		firstImage.startAnimation(zoomAnimation);
		secondImage.startAnimation(zoomAnimation);
		thirdImage.startAnimation(zoomAnimation);
		fourthImage.startAnimation(zoomAnimation);
		
		final TextView firstText=(TextView)exitDialog.findViewById(R.id.firstText);
		final TextView secondText=(TextView)exitDialog.findViewById(R.id.secondText);
		final TextView thirdText=(TextView)exitDialog.findViewById(R.id.thirdText);
		final TextView fourthText=(TextView)exitDialog.findViewById(R.id.fourthText);
		
		// With fewer than four apps, the texts and images keep what the layout defines.
		if (appList != null && appList.size() >= 4) {
			firstText.setText(appList.get(0).getAppName());
			secondText.setText(appList.get(1).getAppName());
			thirdText.setText(appList.get(2).getAppName());
			fourthText.setText(appList.get(3).getAppName());
		}
		if (appList != null && appList.size() >= 4) {
			Glide.with(this).load(appList.get(0).getImgUrl()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub).into(firstImage);
			Glide.with(this).load(appList.get(1).getImgUrl()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub).into(secondImage);
			Glide.with(this).load(appList.get(2).getImgUrl()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub).into(thirdImage);
			Glide.with(this).load(appList.get(3).getImgUrl()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub).into(fourthImage);

			firstImage.startAnimation(zoomAnimation);
			secondImage.startAnimation(zoomAnimation);
			thirdImage.startAnimation(zoomAnimation);
			fourthImage.startAnimation(zoomAnimation);
		}
          // Click handlers are set only when online with at least four apps; each handler checks
          // the list size again when clicked.
          if(isOnline)
            {
		         if (appList != null && appList.size() >= 4) 
		          {
			        firstImage.setOnClickListener(new View.OnClickListener() 
			         {
				        @Override
				        public void onClick(View arg0) {
					        if (appList != null && appList.size() >= 1)
					        {
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(0).getAppUrl())));
					        }
					     }
			           });
			         secondImage.setOnClickListener(new View.OnClickListener() 
			          {
				       @Override
				        public void onClick(View v)
				        {
					       if (appList != null && appList.size() >= 2)
					        {
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(1).getAppUrl())));
					        }
				          }
			          });
			        thirdImage.setOnClickListener(new View.OnClickListener() 
			        {
				       @Override
				        public void onClick(View v)
				         {
					      if (appList != null && appList.size() >= 3) 
					      {
						     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(2).getAppUrl())));
					      }
				         }
			        });
			          fourthImage.setOnClickListener(new View.OnClickListener() 
			           {
				          @Override
				          public void onClick(View v) 
				          {
					         if (appList != null && appList.size() >= 4)
					         {
						        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(3).getAppUrl())));
					         }
				           }
			          });
		          }
               }
		cancelImage.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				exitDialog.dismiss();
			}
		});

		exitImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				exitDialog.dismiss();
				// Exit closes the dialog and then finishes the activity.
				finish();
			}
		});
		// Not cancelable, so back presses and outside touches leave it open; only the two buttons
		// close it.
		exitDialog.setCancelable(false);
		exitDialog.show();
	}
 
	public void no_Internet_Dialouge()
	{
		 AlertDialog.Builder builder = null;
		// On Lollipop and later the platform Material alert theme is used; older versions get the
		// default dialog theme.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) 
		{
			builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
		}
		else
		{
			 builder = new AlertDialog.Builder(this);
		}
		
		// Use the Builder prefertable class to construct the Alert
		// dialog

	
		builder.setMessage("Sorry No Internet Connection please try again later");

		// Positive action button
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			// If User Press Ok Button this Method will execute

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// Negative action button
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					// If User Press Cancel Button this Method will execute

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss(); // dismiss the dialog
					}
				});
		builder.create();
		builder.show();
	}
 
	@Override
	public void onBackPressed() {
		
		// Online, the exit dialog appears first; offline, the activity finishes at once.
		if(isOnline)
		{
			exit();
		}
		else
		{
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppData.screenWidth=getResources().getDisplayMetrics().widthPixels;
		AppData.screenHeight=getResources().getDisplayMetrics().heightPixels;
		networkChecker = new ConnectionDetector(this);
		// isOnline is assigned only here, once per creation.
		isOnline=networkChecker.isConnectingToInternet();
		// Must come after isOnline is set, because initViews reads it.
		initViews();
		appContext = this;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// These static sizes are used by the adapter's item sizing; exit() reads the display again
		// and overwrites them.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu); // Menu resource
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem items) {
		Intent intent; // Create a Intent object

		switch (items.getItemId()) {
		case R.id.like:
			if (!isOnline)
			{
				no_Internet_Dialouge();
			}
			else {
				// Opens this package's store page through a market URI.
				intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getPackageName()));
				startActivity(intent);
				
			}
			break;
			
     case R.id.moreapps:
     	
     	if (!isOnline)
			{
				no_Internet_Dialouge();
			}
			else {
				intent = new Intent(Intent.ACTION_VIEW);

				// Set the data for the intent as the URL
				intent.setData(Uri
						.parse("market://search?q=pub:Sample+Publisher"));

				startActivity(intent);

			}

     	break;

		}
		// Both handled items still reach super, and its result is returned.
		return super.onOptionsItemSelected(items);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() 
	{
		super.onStop(); 
	}

	/**
	 * Reads AppData.apps directly on every call, so the shown items follow that list's current
	 * contents.
	 */
	public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
		public class AppViewHolder extends RecyclerView.ViewHolder {
			TextView titleText;
			ImageView imageView;

			public AppViewHolder(View itemView) {
				super(itemView);
				titleText = (TextView) itemView.findViewById(R.id.txt);
				imageView = (ImageView) itemView.findViewById(R.id.img);

			}
		}

		@Override
		public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = null;
			try {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_adapter, parent, false);
			} catch (Exception ex) {
				Log.e("Info", "Info ==>" + ex.getMessage());
			}
			return new AppViewHolder(v);
		}

		@Override
		public void onBindViewHolder(AppViewHolder holder, int position) {

			// Icon is a square of one sixth of screenWidth, for example 180 pixels on a 1080-pixel
			// screen; the title gets the same width.
			holder.imageView.getLayoutParams().height = screenWidth / 6;
			holder.imageView.getLayoutParams().width = screenWidth / 6;
			holder.titleText.getLayoutParams().width = screenWidth / 6;
			Log.e("Info", "Info ==>" + (screenWidth / 3)+AppData.apps.get(position).getImgUrl());
			Glide.with(FirstActivity1.this).load(AppData.apps.get(position).getImgUrl())
			.placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub).into(holder.imageView);

			holder.titleText.setText(AppData.apps.get(position).getAppName());

		}

		@Override
		public int getItemCount() {
			return AppData.apps.size();
		}

	}
	
	/**
	 * Fetches xmlUrl as a string, parses its <app> elements into AppInfo objects and uses
	 * feedStage to decide where they go.
	 */
	public void xmlParsingUsingVolley(final String xmlUrl)
	{
		StringRequest strRequest = new StringRequest(Request.Method.GET,xmlUrl,new Response.Listener<String>() 
			    {
			        @Override
			        public void onResponse(String response) 
			        {          
			        	try
			        	{
			        		DocumentBuilder dBuilder = null;
				            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				            try
				            {
				            	// Refuses documents with a DOCTYPE where the parser supports this
				            	// feature; otherwise parsing continues without that setting.
				            	dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				            }
				            catch(ParserConfigurationException ignored)
				            {
				            	// parser does not support the feature
				            }
				          
				            dBuilder = dbFactory.newDocumentBuilder();
			          
				            InputSource inputSource = new InputSource();
				            inputSource.setCharacterStream(new StringReader(response));
				            Document doc = dBuilder.parse(inputSource);
				    
				            // Each app element needs name, url and image children, or
				            // getElementText throws and nothing from this response is used.
				            NodeList nList = doc.getElementsByTagName("app");
				            ArrayList<AppInfo> appLists=new ArrayList<AppInfo>();
				            appLists.clear();
				            for (int index = 0;index < nList.getLength();index++) 
				            {
								  Element eElement = (Element) nList.item(index);
								  AppInfo app=new AppInfo();
								  app.setAppName(getElementText("name", eElement));
								  app.setAppUrl(getElementText("url", eElement));
								  app.setImgUrl(getElementText("image", eElement));
								  appLists.add(app);
							 }
				            
				            // first feed fills the exit dialog list, second one the more apps row
				            switch (feedStage) 
				            {
							// Stage 0 appends to appList, advances the stage and requests the
							// second feed.
							case 0:
								appList.addAll(appLists);
								++feedStage;
								xmlParsingUsingVolley(newAppsFeedUrl);
								break;

							// Stage 1 adds the filtered apps, binds a new adapter over
							// AppData.apps and shows the more-apps area.
							case 1:
								AppData.apps.addAll(loadUndowloadedApp(appLists));
								++feedStage;
								appAdapter =new FirstActivity1.AppAdapter();
								appRecyclerView.setAdapter(appAdapter);
								moreAppLayout.setVisibility(View.VISIBLE);
							    xmlParsingUsingVolley(newAppsFeedUrl);
								break;
							
							}
			        	
			        	 
			        	}
			        	catch(Exception ex)
			        	{
			        		// Parse and filter failures are printed and the response is otherwise
			        		// dropped, leaving feedStage where it was.
			        		ex.printStackTrace();
			        	}
			         
			        }
			    }, new Response.ErrorListener() {
			        @Override
			        public void onErrorResponse(VolleyError error) 
			        {  
			        	// Network and timeout errors are only logged, and other errors are
			        	// ignored; in every case no further feed is requested.
			        	if(error instanceof NetworkError || error instanceof TimeoutError) 
			        	{
			        		Log.e(" Internet problem "," Loading....................");
						   
					    }
						
			        }
			    });
				getFeedQueue(FirstActivity1.this).add(strRequest);
			
	}
     }
