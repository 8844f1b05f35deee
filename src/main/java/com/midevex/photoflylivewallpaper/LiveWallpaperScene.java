/*
 * Builds the animated live-wallpaper scene. It draws a background, reads photo paths and heart
 * colours from the photo database, drops rows whose files are gone, and turns each photo into a
 * circular 256px tile in one shared texture atlas. Three timers drive the motion: after 0.5 s one
 * heart is seeded in each of three screen bands, every 3.5 s a heart enters above the screen, and
 * every 0.2 s a spark enters at the top edge. Each heart falls in 1.5 s segments, and each segment
 * ends with a coloured flash and a random photo tile pulsing at that point. createScene must run
 * first, since it sets up the pools, the random source and the sizes that the other methods read.
 */
package com.midevex.photoflylivewallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.preference.PreferenceManager;

import com.midevex.database.PhotoDatabase;
import com.midevex.sprites.CircleSprite;
import com.midevex.sprites.HeartSprite;
import com.midevex.sprites.StarSprite;
import com.midevex.sprites.TiledHeartSprite;
import com.midevex.pool.CirclePool;
import com.midevex.pool.HeartPool;
import com.midevex.pool.StarPool;
import com.midevex.pool.TiledHeartPool;
import com.midevex.pool.TiledStarPool;
import com.midevex.resource.SceneManager;
import com.midevex.scene.BaseScene;
import com.midevex.settingsgroup.Heart;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseQuintInOut;
import org.andengine.util.modifier.ease.EaseQuintOut;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularIn;
import org.andengine.util.modifier.ease.EaseCircularInOut;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseQuadOut;
import org.andengine.util.modifier.ease.EaseQuartIn;
import org.andengine.util.modifier.ease.EaseQuartInOut;
import org.andengine.util.modifier.ease.EaseQuartOut;
import org.andengine.util.modifier.ease.EaseQuintIn;

public class LiveWallpaperScene extends BaseScene {

    /**
     * Two pools of the same sprite type built from different regions; startHearts tags each heart
     * with "heart1" or "heart2" so it can later go back to the pool it came from.
     */
    public StarPool heartPoolOne,heartPoolTwo;
    CirclePool sparkPool;
    HeartPool  flashPool;
    TiledHeartPool tilePool;
    public TiledStarPool glowPool;
    PhotoDatabase database;
    float sceneWidth,sceneHeight,scaleFactor;
    /**
     * Static handle to the most recently created scene, assigned at the start of createScene.
     */
    public static LiveWallpaperScene currentScene;
    ArrayList<String> photoPaths;
    ArrayList<Heart> heartColors;
    /**
     * Rows are ease families and columns are their In, Out and InOut variants; this class only
     * reads [6][1], EaseExponentialOut.
     */
    public static IEaseFunction[][] flyerGroups;
    org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas textureAtlas;
    /**
     * Next free atlas slot: the column counts 0 to 4 and is multiplied by 256 for x, while the row
     * is already a pixel offset, 0 or 256.
     */
    int  atlasColumn, atlasRow;
    /**
     * One region per surviving photo in list order, or a single region for the bundled picture
     * when there are none; the index doubles as the tile index of the photo tiles.
     */
    org.andengine.opengl.texture.region.ITextureRegion[] textureRegions;
    /**
     * Height of the heart most recently started by startHearts.
     */
    public float heartHeight;
    public SharedPreferences preferences;
    org.andengine.opengl.texture.region.TiledTextureRegion tiledRegion;
    /**
     * Horizontal spawn range that keeps a 50 px margin from each side.
     */
    int maxX,minX;
    Random random;
    @Override
    public void createScene() {

        // Assigned first, so the static handle points at this scene before any other setup runs.
        currentScene = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(wallpaperService);

        database = new PhotoDatabase(wallpaperService);
        // Opened for writing because rows for missing photo files are deleted below; disposeScene
        // closes it.
        database.opentowrite();

        sceneWidth = MainActivity.screenWidth;
        sceneHeight = MainActivity.screenHeight;

        flyerGroups = new IEaseFunction[][] {
                {EaseLinear.getInstance(), EaseLinear.getInstance(), EaseLinear.getInstance()},
                {EaseBackIn.getInstance(), EaseBackOut.getInstance(), EaseBackInOut.getInstance()},
                {EaseBounceIn.getInstance(), EaseBounceOut.getInstance(), EaseBounceInOut.getInstance()},
                {EaseCircularIn.getInstance(), EaseCircularOut.getInstance(), EaseCircularInOut.getInstance()},
                {EaseCubicIn.getInstance(), EaseCubicOut.getInstance(), EaseCubicInOut.getInstance()},
                {EaseElasticIn.getInstance(), EaseElasticOut.getInstance(), EaseElasticInOut.getInstance()},
                {EaseExponentialIn.getInstance(), EaseExponentialOut.getInstance(), EaseExponentialInOut.getInstance()},
                {EaseQuadIn.getInstance(), EaseQuadOut.getInstance(), EaseQuadInOut.getInstance()},
                {EaseQuartIn.getInstance(), EaseQuartOut.getInstance(), EaseQuartInOut.getInstance()},
                {EaseQuintIn.getInstance(), EaseQuintOut.getInstance(), EaseQuintInOut.getInstance()},
                {EaseSineIn.getInstance(), EaseSineOut.getInstance(), EaseSineInOut.getInstance()},
                {EaseStrongIn.getInstance(), EaseStrongOut.getInstance(), EaseStrongInOut.getInstance()},

        };
        random = new Random();

        maxX = (int)(sceneWidth - 50);
        minX = (50);


        // Portrait scales by width over 540 and landscape by width over 960, so both a 1080x1920
        // and a 1920x1080 screen give 2.0; hearts, flashes and sparks are sized with it.
        scaleFactor = (sceneWidth < sceneHeight) ? sceneWidth / 540 : sceneWidth / 960;



        //---background---------------------------------------------------------------------
        org.andengine.entity.sprite.Sprite background =  new org.andengine.entity.sprite.Sprite(sceneWidth / 2, sceneHeight / 2,
                sceneWidth, sceneHeight,
                resourceManager.backgroundRegion, vertexBufferManager);
        // Z indices layer the scene from the bottom up: background -100, sparks -99, flashes -52,
        // photo tiles -51, hearts -50; sortChildren applies the order.
        attachChild(background);
        background.setZIndex(-100);
        sortChildren();

        // At 1280x512 the atlas holds five 256 px slots per row on two rows, ten in all.
        textureAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(new org.andengine.opengl.texture.TextureManager(), 1280, 512, org.andengine.opengl.texture.TextureOptions.BILINEAR);

        //load photos and hearts data---------------------------------------------------------------------------------------------------------
        photoPaths    = database.select_registrationData();
        heartColors   = database.select_HeartsData();

        // With no stored hearts a single default colour is used; otherwise only checked hearts
        // stay in the list.
        if(heartColors.size() == 0){
            Heart heart   = new Heart();
            heart.red   = 140;
            heart.green = 240;
            heart.blue  = 255;
            heartColors.add(heart);
        }else{
            for (Iterator<Heart> iterator = heartColors.iterator(); iterator.hasNext(); ) {
                Heart heart = iterator.next();
                if (!heart.isChecked())
                    iterator.remove();

            }
        }
        // Removing a missing file from photoPaths as well as from the database keeps list index i
        // aligned with textureRegions[i] and the tile index.
        for (Iterator<String> iterator2 = photoPaths.iterator(); iterator2.hasNext(); ) {
            String pathToCheck = iterator2.next();

            File fl = new File(pathToCheck);

            if(!fl.exists()){
                int primary = database.getPrimary(pathToCheck);
                database.deleteRow(primary);
                iterator2.remove();
                fl.delete();
            }
        }

        // At least one slot is allocated so the bundled picture has somewhere to go when no photos
        // remain.
        textureRegions  = (photoPaths.size() > 0 ) ? new org.andengine.opengl.texture.region.ITextureRegion[photoPaths.size()] : new org.andengine.opengl.texture.region.ITextureRegion[1];

        for(int i=0;i<photoPaths.size();i++) {
            // The index only matters for an empty path; real photo paths ignore it.
            org.andengine.opengl.texture.region.TextureRegion textureRegion = loadPhotoTexture(photoPaths.get(i),i);
            // A photo that no longer decodes shows the bundled picture in its slot.
            textureRegions[i] = (textureRegion != null) ? textureRegion : loadPhotoTexture("",0);
        }

        // Passing id 0 is required here, since loadPhotoTexture returns null for an empty path
        // with any other id.
        if(photoPaths.size() == 0){
            org.andengine.opengl.texture.region.TextureRegion textureRegion = loadPhotoTexture("",0);
            textureRegions[0] = textureRegion;
        }


        // Wraps every region in one tiled region, so a photo tile picks its photo by tile index.
        tiledRegion    = new org.andengine.opengl.texture.region.TiledTextureRegion(textureAtlas,textureRegions);

        heartPoolOne = new StarPool(resourceManager.heartRegion);
        heartPoolTwo = new StarPool(resourceManager.heart2Region);
        flashPool    = new HeartPool(resourceManager.starRegion);
        tilePool     = new TiledHeartPool(tiledRegion);
        sparkPool    = new CirclePool(resourceManager.circleRegion);
        glowPool     = new TiledStarPool(resourceManager.tiledHeartsRegion);

        /**
         * spark will be created 500 times in sequence
         */
        for(int i=0;i<500;i++)
            loadSpark(true);


        /**
         * start the first hearts once after a 0.5 sec delay
         */
        registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.5F, new org.andengine.engine.handler.timer.ITimerCallback() {
            @Override
            public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler timerHandler) {
                // One-shot timer: it unregisters itself, then seeds one heart in each of bands 1,
                // 2 and 3 so the screen is not empty at the start.
                unregisterUpdateHandler(timerHandler);
                for(int i=1;i<4;i++)
                    startHearts(i);

            }

        }));

        /**
         * repeat the animation after every 3.5 sec
         */
        registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(3.5F,true, new org.andengine.engine.handler.timer.ITimerCallback() {
            @Override
            public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler timerHandler) {
                // Every 3.5 s one new heart enters above the screen (band 0).
                startHearts(0);
            }

        }));

        /**
         * repeat the spark loading
         */
        registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.2F,true, new org.andengine.engine.handler.timer.ITimerCallback() {
            @Override
            public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler timerHandler) {
                // Every 0.2 s one spark enters at y = -50, on top of the 500 sparks scattered at
                // random heights during createScene.
                loadSpark(false);

            }

        }));

    }
    /**
     * Returns a region for a circular 256x256 copy of the photo, or of the bundled drawable when
     * the path is empty and id is 0. Returns null for an empty path with a nonzero id, a missing
     * file or a failed decode. Each successful call takes the next atlas slot and reloads the
     * atlas.
     */
    private org.andengine.opengl.texture.region.TextureRegion loadPhotoTexture(String path,int id){
        Bitmap bitmap  = null;

        if(!path.equalsIgnoreCase("")){
            File photo = new File(path);
            if(photo.exists()) {
                BitmapFactory.Options bfo = new BitmapFactory.Options();
                bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(), bfo);
                // The image is stretched to exactly 256x256 whatever its aspect ratio, so a
                // 4000x3000 photo is squeezed horizontally.
                if (bitmap != null)
                    bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                //photos stored under the app's own package are rotated by 90 degrees
                if (bitmap != null && photo.toString().contains(MainActivity.context.getPackageName())) {
                    bitmap = rotateBitmap(bitmap);
                }
            }

        }else{

            // Only id 0 may fall back to the bundled drawable; any other id gets null.
            if(id != 0)
                return null;
            else
                bitmap = BitmapFactory.decodeResource(MainActivity.context.getResources(), R.drawable.pic6);

            if (bitmap != null)
                bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
        }

        org.andengine.opengl.texture.region.TextureRegion textureRegion = null;

        // Masking to a circle happens after scaling, so the mask always works on a 256x256 image.
        if (bitmap != null) {
            bitmap = getCircleBitmap(bitmap,256,256);


            BitmapTextureSource textureSourceOne = new BitmapTextureSource(bitmap);

            // Slot position: column 3 on row 0 lands at x = 768, y = 0.
            textureAtlas.addTextureAtlasSource(textureSourceOne, atlasColumn * 256, atlasRow);

            // The whole atlas is loaded again after each addition so the newly added source is
            // uploaded as well.
            engine.getTextureManager().loadTexture(textureAtlas);

            textureRegion = new org.andengine.opengl.texture.region.TextureRegion(textureAtlas, atlasColumn * 256, atlasRow, textureSourceOne.width, textureSourceOne.height);

            // five 256px slots per atlas row, then continue on the second row
            if(atlasColumn == 4) {
                atlasColumn = 0;
                atlasRow = 256;
            }else
                atlasColumn = atlasColumn + 1;


        }
        return textureRegion;
    }
    /**
     * Draws the source scaled into a width x height bitmap clipped to a
     * centered circle. Pixels outside the circle stay transparent in the new ARGB_8888 bitmap.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, int width,int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Create a circle path to clip
        Path path = new Path();
        // For 256x256 the centre is (127.5, 127.5) with radius 128, so the circle touches all four
        // edges.
        path.addCircle((float)(width-1)/2,(float)(height-1)/2, (float)(Math.min(width, height))/2, Path.Direction.CCW);

        // Create a rect including all pixels of the originally-sized bitmap
        Rect originalRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Create a rect for the size of the resized bitmap
        Rect newRect = new Rect(0, 0, width, height);

        // The clip must be set before drawing so that only pixels inside the circle are painted.
        canvas.clipPath(path);
        // Draw the resized bitmap into the clipped canvas (circle)
        canvas.drawBitmap(bitmap, originalRect, newRect, null);

        return output;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    public void disposeScene() {
        // Closes the database opened in createScene.
        database.close();
    }
    /**
     * Places one spark: existing = true scatters it at a random height, false starts it just above
     * the top edge at y = -50. Only a spark that has no parent yet is attached and given its
     * motion handler and looping modifiers; a pooled spark that still has a parent is only moved
     * to its new position.
     */
    protected void loadSpark(boolean existing){

        final CircleSprite spark = sparkPool.obtainPoolItem();
        if(!spark.hasParent()){
            attachChild(spark);
            spark.setScale(0.2f);
            spark.setZIndex(-99);
            sortChildren();

            org.andengine.engine.handler.physics.PhysicsHandler sparkPath = new org.andengine.engine.handler.physics.PhysicsHandler(spark){
                @Override
                protected void onUpdate(float pSecondsElapsed, IEntity pEntity) {
                    super.onUpdate(pSecondsElapsed, pEntity);
                    // Once a spark is more than 50 px beyond the bottom or either side it goes
                    // back to the pool, with its scale set to scaleFactor / 2.
                    if(pEntity.getY() > sceneHeight + 50 ||
                            pEntity.getX() > sceneWidth + 50 ||
                            pEntity.getX() < -50) {

                        CircleSprite spark = (CircleSprite) pEntity;
                        spark.setScale(scaleFactor / 2);
                        sparkPool.recyclePoolItem(spark);
                    }
                }
            };

            // Horizontal speed is -5..5 and vertical speed 10..18 per second, so sparks move
            // slowly toward increasing y with a slight sideways drift.
            int vx = random.nextInt(11) - 5;
            int vy = random.nextInt(9) + 10;

            sparkPath.setVelocityX(vx);
            sparkPath.setVelocityY(vy);

            spark.registerUpdateHandler(sparkPath);

            float scaleFrom,scaleTo,scaleDuration,alphaDuration;
            scaleTo = 0.2f;
            scaleDuration = 0.8f;
            alphaDuration = 0.4f;

            // One of scaleFrom and scaleTo is 0.2 and the other scaleFactor/2. growth and compaction
            // take the same pair in opposite order, so the branch only decides which value comes
            // first.
            if(random.nextBoolean()){

                scaleFrom   = scaleFactor / 2;

            }else{

                scaleFrom   = 0.2f;
                scaleTo   = scaleFactor / 2;
            }


            // growth goes from scaleTo to scaleFrom and compaction goes back, 0.8 s each; with
            // scaleFactor 2 a spark pulses between 0.2 and 1.0 every 1.6 s.
            org.andengine.entity.modifier.ScaleModifier growth = new org.andengine.entity.modifier.ScaleModifier(scaleDuration, scaleTo, scaleFrom);

            org.andengine.entity.modifier.ScaleModifier compaction = new org.andengine.entity.modifier.ScaleModifier(scaleDuration, scaleFrom, scaleTo);

            org.andengine.entity.modifier.SequenceEntityModifier Zoom  = new org.andengine.entity.modifier.SequenceEntityModifier(growth, compaction);

            float alphaFrom,alphaTo;

            if(random.nextBoolean()){

                alphaFrom   = 0.5f;
                alphaTo   = 1f;

            }else{

                alphaFrom   = 1f;
                alphaTo   = 0.5f;
            }

            // Each half lasts 0.4 s, so alpha swings between 0.5 and 1 and back in 0.8 s.
            org.andengine.entity.modifier.AlphaModifier alpha  = new org.andengine.entity.modifier.AlphaModifier(alphaDuration, alphaFrom, alphaTo);

            org.andengine.entity.modifier.AlphaModifier alpha2 = new org.andengine.entity.modifier.AlphaModifier(alphaDuration, alphaTo, alphaFrom);

            org.andengine.entity.modifier.SequenceEntityModifier Alpha  = new org.andengine.entity.modifier.SequenceEntityModifier(alpha, alpha2);

            org.andengine.entity.modifier.RotationModifier rotate = new org.andengine.entity.modifier.RotationModifier(2f, 0f, 360f);

            // The parallel modifier lasts as long as its longest child, the 2 s rotation; the zoom
            // and alpha sequences finish earlier and hold their end values until the loop restarts
            // all three.
            org.andengine.entity.modifier.ParallelEntityModifier sparkMove = new org.andengine.entity.modifier.ParallelEntityModifier(Zoom, Alpha,rotate);

            spark.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(sparkMove));
        }


        // x falls in minX..maxX, for example 50..1030 on a 1080 px wide screen; this bound is
        // positive only when the width is at least 100.
        int x = random.nextInt(maxX - minX + 1) + minX;
        if(existing)
        spark.setPosition(x,random.nextInt((int)sceneHeight));
        else
            spark.setPosition(x,-50);
    }
    /**
     * Returns a new bitmap rotated by 90 degrees with filtering on; width and height swap, so a
     * square tile keeps its size.
     */
    public Bitmap rotateBitmap(Bitmap original) {
        //create a matrix object
        Matrix matrix = new Matrix();
        matrix.postRotate(90); // rotate by 90 degrees

        //create a new bitmap from the original using the matrix to transform the result
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }
    /**
     * Starts one heart in band r: 0 is above the screen and 1 to 3 are the upper three quarters.
     * Any other value leaves the position as the pool returned it. The heart moves in 1.5 s
     * segments. At the end of each segment a flash and a photo tile appear where it stopped, and
     * the same move modifier is reset for the next segment. Once the heart is past sceneHeight +
     * 300 it is recycled instead.
     */
    protected void startHearts(int r){

        final StarSprite heart;

        if(random.nextBoolean()) {
            heart = heartPoolOne.obtainPoolItem();
            heart.setUserData("heart1");
        }else{
            heart = heartPoolTwo.obtainPoolItem();
            heart.setUserData("heart2");
        }

        final int colorIndex = random.nextInt(heartColors.size());
        final Heart heartColor = heartColors.get(colorIndex);
        // Stored colour channels run 0..255 and are scaled to 0..1; the default colour 140/240/255
        // becomes about 0.55/0.94/1.0.
        heart.setColor(heartColor.getRed()/(float)255, heartColor.getGreen()/(float)255, heartColor.getBlue()/(float)255);

        // Pooled hearts may already be attached; attaching again is skipped, and the sort only
        // runs for a newly attached heart.
        if (!heart.hasParent()) {
            attachChild(heart);
            heart.setZIndex(-50);
            sortChildren();
        }
        heart.setScale(scaleFactor);
        registerTouchArea(heart);

        // A quarter of the height. For a height of 1920: band 1 covers
        // 0..479, band 2 covers 480..960 and band 3 covers 960..1440.
        int quarterHeight  = (int) (sceneHeight / 4f);


        // r selects the vertical band the heart starts in; 0 starts above the screen
        if(r == 0) {
            int range       = random.nextInt(maxX - minX + 1) + minX;
            heart.setPosition(range      ,-100);
        }else if(r == 1) {
            int xrange       = random.nextInt(maxX - minX + 1) + minX;
            int yrange       = random.nextInt(quarterHeight);
            heart.setPosition(xrange,yrange);
        }else if(r == 2) {
            int xrange       = random.nextInt(maxX - minX + 1) + minX;
            int yrange       = random.nextInt(quarterHeight * 2 - quarterHeight + 1) + quarterHeight;
            heart.setPosition(xrange,yrange);
        }else if(r == 3) {
            int xrange       = random.nextInt(maxX - minX + 1) + minX;
            int yrange       = random.nextInt(quarterHeight * 3 - quarterHeight * 2 + 1) + quarterHeight * 2;
            heart.setPosition(xrange,yrange);
        }

        heartHeight = heart.getHeight();


        final float scrollToX,scrollToY;

        // spline 0 (one chance in three) falls straight; 1 or 2 drift toward the centre.
        int spline = random.nextInt(3);
        float firstDrop = sceneWidth /5;
        // firstDrop lies between width/5 and width/3.5: for 1080 px that is 216 + nextInt(93), so
        // 216..308 px.
        firstDrop = firstDrop + random.nextInt((int) (sceneWidth /3.5 - firstDrop + 1));
        // 0: drift right, 1: drift left, 2: fall straight down
        final int splineDir;
        if(spline > 0) {
            // A heart in the left half drifts right by 20..100 px and one in the right half drifts
            // left, so drifting hearts move toward the middle.
            if (heart.getX() <= sceneWidth/2) {
                int rand =  (random.nextInt(81) + 20);
                scrollToX = heart.getX() + rand;
                scrollToY = heart.getY() + firstDrop;
                splineDir = 0;
            }else{
                int rand =  (random.nextInt(81) + 20);
                scrollToX = heart.getX() - rand;
                scrollToY = heart.getY() + firstDrop;
                splineDir = 1;
            }
        }else{

            scrollToX = heart.getX();
            scrollToY = heart.getY() + firstDrop;
            splineDir = 2;

        }


        // Each segment lasts 1.5 s with an exponential ease-out, so a heart moves fast at first
        // and settles at the end point. The endpoints are read from the heart now, after
        // positioning.
        org.andengine.entity.modifier.MoveModifier scrollPath =  new org.andengine.entity.modifier.MoveModifier(1.5f, heart.getX(), heart.getY(), scrollToX, scrollToY,flyerGroups[6][1])
        {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onSetValue(IEntity pItem, float pPercentageDone, float pValue) {
                super.onSetValue(pItem, pPercentageDone, pValue);
            }

            // Runs at the end of every segment: it spawns the flash and the photo tile at the
            // heart's current position, then either recycles the heart or chains the next segment.
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);

                // Flash sprites are pooled and attached only once; each reuse recolours it to the
                // heart's colour and starts it at scale 0.
                final HeartSprite flash = flashPool.obtainPoolItem();
                if(!flash.hasParent()) {
                    attachChild(flash);
                    flash.setZIndex(-52);
                    sortChildren();
                }
                flash.setColor(heartColor.getRed()/(float)255,heartColor.getGreen()/(float)255,heartColor.getBlue()/(float)255);
                flash.setVisible(true);
                flash.setAlpha(0.8f);
                flash.setScale(0f);
                flash.setPosition(pItem.getX(), pItem.getY());

                // The flash grows from 0.2 to scaleFactor in 0.6 s at alpha 0.8, holds alpha 0.6
                // for 0.5 s, then fades to 0 over 1.2 s, 2.3 s in all.
                final org.andengine.entity.modifier.ScaleModifier flashPulse  = new org.andengine.entity.modifier.ScaleModifier(0.6f, 0.2f, scaleFactor);
                flashPulse.setAutoUnregisterWhenFinished(true);
                org.andengine.entity.modifier.AlphaModifier alphaPulse  = new org.andengine.entity.modifier.AlphaModifier(0.5f, 0.6f, 0.6f);
                org.andengine.entity.modifier.AlphaModifier alphaDump   = new org.andengine.entity.modifier.AlphaModifier(1.2f, 0.6f, 0f);

                alphaDump.setAutoUnregisterWhenFinished(true);


                org.andengine.entity.modifier.SequenceEntityModifier path  = new org.andengine.entity.modifier.SequenceEntityModifier(flashPulse, alphaPulse, alphaDump){

                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);

                        final HeartSprite finishedFlash = (HeartSprite) pItem;
                        // Clearing modifiers and handlers is queued for the engine's update thread
                        // rather than done inside this modifier callback.
                        engine.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                finishedFlash.clearEntityModifiers();
                                finishedFlash.clearUpdateHandlers();

                            }
                        });
                        // The flash goes back to the pool right away, before the queued clearing
                        // runs.
                        flashPool.recyclePoolItem(finishedFlash);

                    }
                };

                flash.registerEntityModifier(path);
                path.setAutoUnregisterWhenFinished(true);

                /**
                 * photo tile shown together with the flash
                 */

                final TiledHeartSprite tile = tilePool.obtainPoolItem();
                if(!tile.hasParent()) {
                    attachChild(tile);
                    // Tile size is set only when the tile is first attached, 15 px smaller than
                    // the flash in each dimension.
                    tile.setHeight(flash.getHeight()-15);
                    tile.setWidth(flash.getWidth()-15);
                    tile.setScale(0f);
                    tile.setZIndex(-51);
                    sortChildren();
                }
                tile.setVisible(true);
                tile.setAlpha(0.8F);
                tile.setScale(0f);
                // Picks any photo slot at random, 0..textureRegions.length - 1, so with no photos
                // the bundled picture is always shown.
                int currentRegion = random.nextInt(textureRegions.length);
                tile.setCurrentTileIndex(currentRegion);
                tile.setPosition(pItem.getX(), pItem.getY());

                final org.andengine.entity.modifier.ScaleModifier tilePulse  = new org.andengine.entity.modifier.ScaleModifier(0.6f, 0.2f, scaleFactor);
                flashPulse.setAutoUnregisterWhenFinished(true);
                // The tile holds full opacity for 0.5 s and then fades over 1.2 s, matching the
                // flash timing so both vanish together.
                org.andengine.entity.modifier.AlphaModifier tilealphaPulse  = new org.andengine.entity.modifier.AlphaModifier(0.5f, 1, 1);
                org.andengine.entity.modifier.AlphaModifier tilealphaDump   = new org.andengine.entity.modifier.AlphaModifier(1.2f, 1, 0f);

                tilealphaDump.setAutoUnregisterWhenFinished(true);


                org.andengine.entity.modifier.SequenceEntityModifier tilepath  = new org.andengine.entity.modifier.SequenceEntityModifier(tilePulse, tilealphaPulse, tilealphaDump){

                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);

                        final TiledHeartSprite finishedTile = (TiledHeartSprite) pItem;
                        engine.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                finishedTile.clearEntityModifiers();
                                finishedTile.clearUpdateHandlers();

                            }
                        });
                        tilePool.recyclePoolItem(finishedTile);

                    }
                };

                tile.registerEntityModifier(tilepath);
                tilepath.setAutoUnregisterWhenFinished(true);

                // Once a heart has fallen past sceneHeight + 300, its tag decides which pool takes
                // it back, and the modifier is not reset, which ends its chain of segments.
                if(pItem.getY() > sceneHeight+300){
                    StarSprite heart = (StarSprite) pItem;
                    if(heart.getUserData().equals("heart1"))
                        heartPoolOne.recyclePoolItem(heart);
                    else
                        heartPoolTwo.recyclePoolItem(heart);

                }else{
                    // Each later segment falls 150..250 px (nextInt(101) + 150).
                    int randMargin = random.nextInt(251 - 150) + 150;

                    float XmoveFrom,XmoveTo;

                    // Drifting hearts keep going the same way by 50 px per segment; straight
                    // hearts keep their x.
                    if(splineDir == 0) {
                        XmoveFrom = pItem.getX();
                        XmoveTo = pItem.getX() + 50;
                    } else if(splineDir == 1) {
                        XmoveFrom = pItem.getX();
                        XmoveTo = pItem.getX() - 50;
                    } else {
                        XmoveFrom = pItem.getX();
                        XmoveTo = pItem.getX();
                    }

                    // Restarts this same modifier with new endpoints, so this callback runs again
                    // when the next 1.5 s segment ends.
                    reset(1.5f,XmoveFrom,XmoveTo,pItem.getY(),pItem.getY()+randMargin);
                }
            }
        };

        heart.registerEntityModifier(scrollPath);


    }

}
