/*
 * Settings screen where the user picks a background from a horizontal strip of drawables, switches
 * heart colours on and off, and keeps a grid of own photos taken with the camera or picked from
 * the gallery. Every edit stays in this activity's fields and in an uncommitted preferences editor
 * until the done menu item. That item commits the background index, rewrites the hearts table when
 * at least one heart is on, rewrites the photo-path table, and deletes queued files whose path
 * holds the package name. The back button and the toolbar arrow warn before dropping a changed
 * background choice.
 */
package com.midevex.settingsgroup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midevex.adapter.HeartAdapter;
import com.midevex.data.ConnectionDetector;
import com.midevex.database.PhotoDatabase;
import com.midevex.photoflylivewallpaper.FirstActivity1;
import com.midevex.photoflylivewallpaper.PhotoTouchListener;
import com.midevex.photoflylivewallpaper.R;
import com.midevex.photoflylivewallpaper.SpalshActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class SettingsPage extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; being static, it keeps pointing at the most recently
     * created settings page.
     */
    public static Context currentContext;
    Toolbar toolbar;
    String imagePath;
    RecyclerView backgroundRecycler, heartRecycler;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ArrayList<Heart> heartItems = new ArrayList<>();
    /**
     * One on/off flag per heart, index-aligned with heartItems; rebuilt in each onCreate, flipped
     * by taps, and copied back into the Heart objects when saving.
     */
    public static ArrayList<Boolean> heartChecked;
    CardView imageCard;
    TextView titleView;
    Dialog dialog;
    Button yesButton, noButton;
    /**
     * Root of shared external storage; getTempFile puts camera files in a subfolder named after
     * the package, and that name in a path is what later marks a file for rotation and for
     * deletion.
     */
    private final String externalDir = Environment.getExternalStorageDirectory().getPath();
    /**
     * Set on each heart tap and reset when hearts are written to the database.
     */
    boolean heartsChanged;
    LinearLayout galleryButton, cameraButton;
    private ConnectionDetector connectionDetector;
    public Boolean isConnected;
    ImageAdapter imageAdapter;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 0;
    /**
     * File URI handed to the camera in openCamera; handleCameraResult reads the photo path back
     * from this field.
     */
    Uri tempImageUri;
    GridView imageGrid;
    /**
     * Paths of the user's photos, loaded from imageDatabase; the grid adapter draws from it, and
     * the done item stores it back in full.
     */
    ArrayList<String> imagePaths;
    /**
     * Files removed from the grid whose deletion waits for the done item; leaving by back drops
     * this list and keeps them on disk.
     */
    ArrayList<File> deletedFiles = new ArrayList<>();
    /**
     * Twelve drawables shown in the background strip; the stored bgSelected value is a position in
     * this array.
     */
    private int[] backgroundDrawables = {
            R.drawable.bg,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.resizenew_bg,
            R.drawable.resizenew_bg1,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.bg10,
            R.drawable.bg13
    };
    /**
     * The first six entries of backgroundDrawables, in the same order.
     */
    private int[] basicBackgroundDrawables = {
            R.drawable.bg,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.resizenew_bg,
            R.drawable.resizenew_bg1
    };
    /**
     * Set true when photos or hearts are edited or saved and false when changes are discarded on
     * back; public static, so its value outlives this activity.
     */
    public static boolean dataChanged = false;
    PhotoDatabase imageDatabase;
    /**
     * Shared positions: selectedBackground and selectedHeart start from stored preferences and
     * follow taps, and lastClickedHeart records the most recent heart tap.
     */
    public static int lastClickedHeart, selectedHeart, selectedBackground;
    PhotoDatabase heartDatabase;
    com.midevex.adapter.ImageAdapter backgroundAdapter;
    HeartAdapter heartAdapter;
    /**
     * Filled only when the six default hearts are built because the database holds none.
     */
    int heartColor1, heartColor2, heartColor3, heartColor4, heartColor5,heartColor6;
    ArrayList<Integer> heartColors = new ArrayList<>();
    /**
     * Display size in pixels; grid cells and the add-photo button are sized as a quarter of the
     * width.
     */
    float screenWidth, screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // Connectivity is read once here; onResume relies on this snapshot to decide whether to
        // load a banner.
        connectionDetector = new ConnectionDetector(getApplicationContext());
        isConnected = connectionDetector.isConnectingToInternet();
        prefs = PreferenceManager.getDefaultSharedPreferences(SettingsPage.this);
        // A single editor serves the whole screen: puts made by taps and picks reach storage only
        // through the commit in the done item.
        prefsEditor = prefs.edit();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_settings));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar arrow goes through onBackPressed, so it gets the same unsaved-background
        // prompt as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        currentContext = SettingsPage.this;

        // The block runs only when a path is stored under background_image3.
        if (!prefs.getString("background_image3", "").equalsIgnoreCase("")) {
            File imgFile = new File(prefs.getString("background_image3", ""));
        /* Decode the saved background image and scale it */
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap source = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            // A saved image that is gone or no longer decodes is skipped.
            Bitmap bitmapImage = (source != null) ? Bitmap.createScaledBitmap(source, 1024, 1024, true) : null;


        }


        /////background recycler//////
        backgroundRecycler = (RecyclerView) findViewById(R.id.backgroud_recycler_view);
        // Horizontal, not reversed, so position 0 sits at the left edge.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(SettingsPage.this, LinearLayoutManager.HORIZONTAL, false);
        backgroundRecycler.setLayoutManager(layoutManager1);
        // Item changes never resize the strip, which lets the RecyclerView skip re-measuring
        // itself.
        backgroundRecycler.setHasFixedSize(true);
        backgroundAdapter = new com.midevex.adapter.ImageAdapter(SettingsPage.this, backgroundDrawables);
        backgroundRecycler.setAdapter(backgroundAdapter);
        // Defaults to the first drawable when nothing has been saved yet.
        selectedBackground = prefs.getInt("bgSelected", 0);

        backgroundRecycler.addOnItemTouchListener(new PhotoTouchListener(SettingsPage.this, backgroundRecycler, new ItemClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Only in-memory state changes here; bgtype waits in the editor until the done
                // item commits it.
                selectedBackground = position;
                prefsEditor.putInt("bgtype", position);
                // Rebinds every item so the adapter can draw against the new selectedBackground.
                backgroundRecycler.getAdapter().notifyDataSetChanged();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        /////heart recycler//////

        heartDatabase = new PhotoDatabase(SettingsPage.this);
        // The database is opened before any select, insert or delete is made on it.
        heartDatabase.opentowrite();
        // A fresh list on each creation, so flags from an earlier instance never leak in.
        heartChecked = new ArrayList<>();

        heartItems = heartDatabase.select_HeartsData();
        // An empty result means no hearts are stored yet, so six defaults are built with only the
        // first switched on.
        if (heartItems.size() == 0) {

            Heart heart1 = new Heart();
            heart1.red = 140;
            heart1.blue = 240;
            heart1.green = 255;
            heart1.checked = true;
            // Color.rgb takes red, green, blue, while the fields above are set red, blue, green;
            // heart1 therefore gives rgb(140, 255, 240).
            heartColor1 = Color.rgb(heart1.red, heart1.green, heart1.blue);
            heartItems.add(heart1);
            heartColors.add(heartColor1);

            Heart heart2 = new Heart();
            heart2.red = 255;
            heart2.blue = 165;
            heart2.green = 0;
            heart2.checked = false;
            heartItems.add(heart2);
            heartColor2 = Color.rgb(heart2.red, heart2.green, heart2.blue);
            heartColors.add(heartColor2);

            Heart heart3 = new Heart();
            heart3.red = 128;
            heart3.blue = 255;
            heart3.green = 0;
            heart3.checked = false;
            heartItems.add(heart3); //128,                         0,                   255
            heartColor3 = Color.rgb(heart3.red, heart3.green, heart3.blue);
            heartColors.add(heartColor3);

            Heart heart4 = new Heart();
            heart4.red = 255;
            heart4.blue = 253;
            heart4.green = 125;
            heart4.checked = false;
            heartItems.add(heart4); //255,                         125,                    253
            heartColor4 = Color.rgb(heart4.red, heart4.green, heart4.blue);
            heartColors.add(heartColor4);

            Heart heart5 = new Heart();
            heart5.red = 255;
            heart5.blue = 100;
            heart5.green = 100;
            heart5.checked = false;
            heartItems.add(heart5); //255,                         100,                    100
            heartColor5 = Color.rgb(heart5.red, heart5.green, heart5.blue);
            heartColors.add(heartColor5);

            Heart heart6 = new Heart();
            heart6.red = 255;
            heart6.blue = 255;
            heart6.green = 255;
            heart6.checked = false;
            heartItems.add(heart6); //255,                         255,                    255
            heartColor6 = Color.rgb(heart6.red, heart6.green, heart6.blue);
            heartColors.add(heartColor6);

            // Mirrors the checked fields set above: first on, the other five off, one flag per
            // default heart.
            heartChecked.add(true);
            heartChecked.add(false);
            heartChecked.add(false);
            heartChecked.add(false);
            heartChecked.add(false);
            heartChecked.add(false);

        } else {
            // One flag per stored heart in the same order, so each index in heartChecked matches
            // heartItems.
            for (int i = 0; i < heartItems.size(); i++) {
                if (heartItems.get(i).isChecked()) {
                    heartChecked.add(true);
                } else {
                    heartChecked.add(false);
                }
            }
        }

        heartRecycler = (RecyclerView) findViewById(R.id.heart_recycler_view);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(SettingsPage.this, LinearLayoutManager.HORIZONTAL, false);
        heartRecycler.setLayoutManager(layoutManager2);
        heartRecycler.setHasFixedSize(true);
        heartAdapter = new HeartAdapter(SettingsPage.this, heartItems);
        heartRecycler.setAdapter(heartAdapter);


        // Defaults to the first heart when nothing has been saved.
        selectedHeart = prefs.getInt("heartSelected", 0);
        heartRecycler.addOnItemTouchListener(new PhotoTouchListener(SettingsPage.this, heartRecycler, new ItemClickListener() {
            @Override
            public void onClick(View view, final int position) {

                selectedHeart = position;
                prefsEditor.putInt("hearttype", position);
                lastClickedHeart = position;
                heartsChanged = true;
                // A tap flips only that heart's flag, so tapping twice restores it; from [true,
                // false, …], tapping position 1 gives [true, true, …].
                heartChecked.set(position, !heartChecked.get(position));
                heartRecycler.getAdapter().notifyDataSetChanged();

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        final ImageView bgSelector = (ImageView) findViewById(R.id.bgSelector);
        imageGrid = (GridView) findViewById(R.id.gridView1);
        imageCard = (CardView) findViewById(R.id.card3);
        // Same height as a grid cell; on a 1080-pixel-wide screen both are 270 pixels.
        bgSelector.getLayoutParams().height = (int) (screenWidth / 4);

        imageDatabase = new PhotoDatabase(this);
        // A second PhotoDatabase instance, used only for photo paths.
        imageDatabase.opentowrite();
        bgSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads imagePaths, which is assigned a few lines below; that is early
                // enough because no click can arrive before onCreate returns. Adding stops once
                // ten paths are present.
                if (imagePaths.size() >= 10) {
                    Toast.makeText(SettingsPage.this, "Limit exceeds", Toast.LENGTH_LONG).show();
                } else {
                    openCameraGallery();
                }
            }
        });
        imagePaths = imageDatabase.select_registrationData();
        // The constructor reads imagePaths and imageCard, so both must be assigned before this
        // line.
        imageAdapter = new ImageAdapter(SettingsPage.this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Each tap builds a new dialog and keeps it in the shared dialog field, which the
                // Yes handler dismisses.
                dialog = new Dialog(SettingsPage.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_title);
                // Width is the screen width divided by 1.2, e.g. 1080 / 1.2 = 900 pixels.
                dialog.getWindow().setLayout((int) ((screenWidth) / 1.2), FrameLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round);
                dialog.show();
                // Only the two buttons close the dialog; the back key and outside touches do not.
                dialog.setCancelable(false);
                titleView = (TextView) dialog.findViewById(R.id.txt_title);
                titleView.setText("Do you want to delete?");
                noButton = (Button) dialog.findViewById(R.id.btn_cancel);
                noButton.setText("No");
                yesButton = (Button) dialog.findViewById(R.id.btn_exit);
                yesButton.setText("Yes");
                yesButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dataChanged = true;
                        dialog.dismiss();
                        // i is the tapped position, captured when the dialog opened; the file is
                        // only queued here and deleted at the done item.
                        File imageFile = new File(imagePaths.get(i));
                        if (imageFile.exists()) {
                            deletedFiles.add(imageFile);
                        }
                        // Removal changes only the in-memory list; the photo table is rewritten
                        // from this list at the done item.
                        imagePaths.remove(i);
                        if (imagePaths.size() == 0) {
                            imageCard.setVisibility(View.GONE);
                        } else {
                            imageCard.setVisibility(View.VISIBLE);
                        }
                        // Setting the adapter again rebuilds every thumbnail from the current list.
                        imageGrid.setAdapter(imageAdapter);
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

            }
        });
    }


    /**
     * Grid adapter over the outer imagePaths list; every bind decodes the cell's file from disk
     * again.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;

        /**
         * Card visibility is set at construction, hidden when the list is empty.
         */
        public ImageAdapter(Context c) {
            if (imagePaths.size() == 0) {
                imageCard.setVisibility(View.GONE);
            } else {
                imageCard.setVisibility(View.VISIBLE);
            }
            context = c;
        }

        public int getCount() {
            // The cell count follows the list, so setting the adapter again after an add or
            // removal changes the grid size.
            return imagePaths.size();
        }

        public Object getItem(int position) {
            // No item objects or stable ids are given; the grid click handler works from the
            // position alone.
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid;
            if (convertView == null) {

                // Inflated without a parent; the grid attaches the returned view itself.
                grid = inflater.inflate(R.layout.all_images, null);
            } else {
                // A recycled view is filled below with the image of its new position.
                grid = convertView;
            }
            ImageView imageView = (ImageView) grid.findViewById(R.id.grid_item_image);
            // Square cells a quarter of the screen wide: 1080 pixels gives 270 by 270.
            imageView.getLayoutParams().height = (int) (screenWidth / 4);
            imageView.getLayoutParams().width = (int) (screenWidth / 4);
            File imageFile = new File(imagePaths.get(position));

            /* Decode the image and scale it to a thumbnail */
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The full image is decoded first and then squeezed to 256 by 256, so the aspect ratio
            // is not kept.
            Bitmap source = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // A photo that is gone or no longer decodes leaves its cell empty.
            Bitmap bitmapImage = (source != null) ? Bitmap.createScaledBitmap(source, 256, 256, true) : null;


            // Paths holding the package name, as camera files from getTempFile do, are turned 90
            // degrees; gallery picks are shown as decoded.
            if (bitmapImage != null && imageFile.toString().contains(getPackageName())) {

                imageView.setImageBitmap(rotateBitmap(bitmapImage));
            } else {
                imageView.setImageBitmap(bitmapImage);
            }


            return grid;
        }

    }

    /**
     * Returns a new bitmap turned 90 degrees clockwise; width and height swap, so a 256 by 256
     * thumbnail stays 256 by 256.
     */
    public Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        // Returning true lets the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item is the only place where edits made on this screen are written out.
        if (item.getItemId() == R.id.settings_done) {

            prefsEditor.putInt("bgSelected", selectedBackground);
            // commit writes every pending put at once: bgSelected together with bgtype, hearttype
            // and background_image3 if they were set.
            prefsEditor.commit();


            // finish only asks for the activity to close; the remaining saving steps below still
            // run within this call.
            finish();
            overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);



            boolean anyChecked = false;
            // The loop sets anyChecked to true as soon as any heart is checked. Only then are hearts
            // saved.
            for (boolean b : heartChecked) {
                if (b) {
                    anyChecked = true;
                    break;
                }
            }
            // The hearts table is cleared and each heart written back with its flag in list order,
            // so stored order matches the strip.
            if (anyChecked) {
                heartDatabase.deleteHeartsTable();
                heartsChanged = false;
                dataChanged = true;
                for (int i = 0; i < heartChecked.size(); i++) {
                    Heart heart = heartItems.get(i);
                    heart.checked = heartChecked.get(i);
                    heartDatabase.insert_hearts(heart);
                }
                finish();
                overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);

            } else {
                // With every heart off, the hearts table is left as it was.
                Toast.makeText(SettingsPage.this, "Please select atleast one heart", Toast.LENGTH_LONG).show();

            }

            // The photo table is replaced by the current list, so additions and removals from this
            // screen become stored.
            imageDatabase.deleteTable();
            dataChanged = true;
            for (String path : imagePaths) {
                imageDatabase.insert_registration(path);
            }
            for (File tempFile : deletedFiles) {
                // Only files whose path holds the package name are deleted from disk; gallery
                // photos leave the list but stay in place.
                if (tempFile.toString().contains(getPackageName())) {
                    tempFile.delete();
                }
            }
            deletedFiles.clear();
            // Both lists are emptied once their contents have been stored.
            imagePaths.clear();
            finish();
            overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only the background index is compared with the stored value; heart or photo edits alone
        // do not raise the prompt.
        if (prefs.getInt("bgSelected", 0) != selectedBackground) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsPage.this);
            builder.setTitle("Alert.!");
            builder.setMessage("Do you want to ignore changes.?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Marks that nothing is to be taken as changed, then closes without saving.
                    dataChanged = false;
                    finish();
                    overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
                }
            });
            // No closes the dialog and keeps the screen open with its edits.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();
        } else {
            // Nothing to lose, so the normal back behaviour runs with the same slide animation.
            super.onBackPressed();
            overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new banner when the creation-time check found a connection.
        if (isConnected) {
            showBannerAd();
        }
    }

    protected void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI is kept in a field because handleCameraResult takes the photo path from it.
        tempImageUri = Uri.fromFile(getTempFile(SettingsPage.this));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
        cameraIntent.putExtra("index", 0);
        // The result returns through onActivityResult with CAMERA_REQUEST.
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    public void openCameraGallery() {
        final Dialog cameraDialog = new Dialog(SettingsPage.this);
        cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cameraDialog.setContentView(R.layout.opencaremagarllerylayout);
        // Sizes come from FirstActivity1.displayWidth with integer division first: 1080 gives (270
        // × 3) = 810 wide and 432 tall.
        cameraDialog.getWindow().setLayout((FirstActivity1.displayWidth / 4) * 3, (int) (FirstActivity1.displayWidth / 2.5));
        cameraDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round);
        cameraDialog.show();
        // Back or an outside touch also closes this chooser.
        cameraDialog.setCancelable(true);
        cameraButton = (LinearLayout) cameraDialog.findViewById(R.id.OpenCamera);
        // Both choice buttons are a third of the display width high, e.g. 360 pixels at 1080.
        cameraButton.getLayoutParams().height = FirstActivity1.displayWidth / 3;
        galleryButton = (LinearLayout) cameraDialog.findViewById(R.id.OpenGallery);
        galleryButton.getLayoutParams().height = FirstActivity1.displayWidth / 3;

        ImageView cancel = (ImageView) cameraDialog.findViewById(R.id.cancelimagegall);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cameraDialog.dismiss();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes before the camera activity starts.
                cameraDialog.dismiss();

                openCamera();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes before the picker activity starts.
                cameraDialog.dismiss();
                openGallery();

            }
        });

    }

    protected void openGallery() {
        // Picks from the shared image collection; the result returns with GALLERY_REQUEST.
        Intent gallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                .toString());
        gallery.putExtra("return-data", true);
        startActivityForResult(gallery, GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Dispatches on the request code; any other code is ignored.
        switch (requestCode) {
            case GALLERY_REQUEST:
                handleGalleryResult(imageReturnedIntent);
                break;
            case CAMERA_REQUEST:
                handleCameraResult(imageReturnedIntent);
                break;
            default:
                break;
        }

    }


    private void handleGalleryResult(Intent imageReturnedIntent) {
        // A missing intent or missing data URI leaves the list unchanged.
        if (imageReturnedIntent != null) {
            Uri selectedImageUri = imageReturnedIntent.getData();
            Bundle extras = imageReturnedIntent.getExtras();
            if (null != selectedImageUri) {
                try {

                    // The DATA column of the picked content URI gives a file path; only the first
                    // row is read.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver()
                            .query(selectedImageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                    cursor.close();
                    // Decoding runs before the path is added, so any exception from the query or
                    // decoding skips the add and leaves the list as it was.
                    loadScaledBitmap();
                    dataChanged = true;
                    imagePaths.add(imagePath);
                    if (imagePaths.size() == 0) {
                        imageCard.setVisibility(View.GONE);
                    } else {
                        imageCard.setVisibility(View.VISIBLE);
                    }

                    // Setting the adapter again rebuilds the grid so the new photo shows.
                    imageGrid.setAdapter(imageAdapter);
                    // Kept in the editor; reaches storage only with the done item's commit.
                    prefsEditor.putString("background_image3", imagePath);

                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Decodes the image at {@code imagePath} and scales it to 1024x1024.
     *
     * @return The scaled bitmap.
     */
    private Bitmap loadScaledBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The whole image is decoded at full size first; at four bytes per pixel a 4000 by 3000
        // photo needs 48,000,000 bytes.
        Bitmap originalImage = BitmapFactory.decodeFile(imagePath, options);
        // The square target ignores the aspect ratio, so a 4000 by 3000 photo is squeezed to 1024
        // by 1024.
        return Bitmap.createScaledBitmap(originalImage, 1024, 1024, true);
    }

    private void handleCameraResult(Intent imageReturnedIntent) {
        try {

            imagePath = externalDir + "/" + getPackageName() + "/tempBackground" + System.currentTimeMillis() + "+.jpg";
            // The path kept is the file the camera was told to write to in openCamera.
            imagePath = tempImageUri.getPath();
            // A decoding failure lands in the catch before the path is added to the list.
            loadScaledBitmap();
            dataChanged = true;
            imagePaths.add(imagePath);
            if (imagePaths.size() == 0) {
                imageCard.setVisibility(View.GONE);
            } else {
                imageCard.setVisibility(View.VISIBLE);
            }
            // The grid is rebuilt with the new photo, and the card is shown because the list now
            // has at least one path.
            imageGrid.setAdapter(imageAdapter);
            prefsEditor.putString("background_image3", imagePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a reference to a temporary file to be used by the camera intent to store the full
     * resolution image.
     *
     * @param context The calling page; not used.
     * @return The reference to the temporary file.
     */
    protected File getTempFile(SettingsPage context) {
        /**
         * Create the directory for the temporary file if it does not exist
         */
        File externalFilesDir;
        // With external storage mounted, files go in a package-named folder under its root;
        // otherwise they go in an app-private directory from getDir.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalFilesDir = new File(externalDir, getPackageName());
        } else {
            ContextWrapper cw = new ContextWrapper(this);
            externalFilesDir = cw.getDir(getPackageName(), Context.MODE_PRIVATE);
        }
        if (!externalFilesDir.exists()) {
            // mkdir creates only the last folder level, whose parent is the storage root or the
            // private data directory.
            externalFilesDir.mkdir();
        }
        // The millisecond time makes each capture's name differ from earlier ones, so no earlier
        // photo is overwritten.
        String imageName = "tempBackground" + System.currentTimeMillis() + ".jpg";
        return new File(externalFilesDir, imageName);
    }


    /*_______________________________show banner_________________*/
    private void showBannerAd() {
        // Any exception, such as a view not found, is swallowed, and the screen then works without
        // a banner.
        try {
            // Create the AdView in code, add it to the banner frame and load a request.
            RelativeLayout bannerSpace = (RelativeLayout) findViewById(R.id.bannerspace);
            ViewGroup.LayoutParams layoutParams = bannerSpace.getLayoutParams();
            // The spacer above the banner is set to 5 dp, converted to pixels by
            // SpalshActivity.dpToPx.
            layoutParams.height = SpalshActivity.dpToPx(5);
            LinearLayout bannerLinear = (LinearLayout) findViewById(R.id.bannerlinear);
            bannerLinear.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);


            // The ad unit id comes from string resources.
            mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner);
            // the banner of an earlier resume gives way to this one
            frameLayout.removeAllViews();
            frameLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading runs asynchronously; the banner fills in once a response arrives.
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }
}
