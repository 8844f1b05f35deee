/*
 * Loads and holds the textures and font the wallpaper draws with, as one process-wide instance.
 * prepareManager must first store the engine, activity, camera and vertex buffer manager, because
 * the loading code reads the activity's texture, font and asset managers. loadMenuResources then
 * runs in a fixed order: the font, the background chosen from stored preferences and screen
 * orientation, the sprite texture pack, and finally the regions cut from that pack. Other classes
 * read the public region and font fields afterwards, and the sprite pools read
 * vertexBufferManager.
 */
package com.midevex.resource;

import android.graphics.Color;
import android.graphics.Typeface;

import com.midevex.photoflylivewallpaper.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager	{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final ResourceManager instance = new ResourceManager();
    /**
     * These four fields are null until prepareManager fills them. Pools and scenes read them
     * directly, so that call must come first.
     */
    public org.andengine.engine.Engine engine;
    public MainActivity activity;
    public org.andengine.engine.camera.Camera camera;
    public VertexBufferObjectManager vertexBufferManager;
  //--------------
    // Texture Packs
    //--------------
    org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack texturePack = null;
    /**
     * Both fields are set by loadTexturePack and stay null if it never succeeds. loadHeartRegions
     * and createTiledRegion read them without a check.
     */
    org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary texturePackRegions = null;

    //--------------
    // Gameplay Resources
    //--------------

    public org.andengine.opengl.texture.region.ITextureRegion backgroundRegion;
    /**
     * The region fields are filled only by loadMenuResources and loadHeartRegions, and until then
     * they keep their previous values, which are null at first.
     */
    public org.andengine.opengl.texture.region.ITextureRegion circleRegion;
    public org.andengine.opengl.texture.region.ITextureRegion heartRegion;

    public org.andengine.opengl.texture.region.ITextureRegion heart2Region;
    public org.andengine.opengl.texture.region.ITextureRegion starRegion;
    /**
     * A two-frame region built by createTiledRegion from the pack's s1 and s2 images, in that
     * order.
     */
    public ITiledTextureRegion tiledHeartsRegion;
    /**
     * A new atlas replaces this one on each loadMenuResources call.
     */
    private org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas backgroundTexture;

    /**
     * For AndEngine's BlackPawn builder these arguments mean no border around the atlas, one pixel
     * between packed sources and no padding. The build step uses it to place the background image.
     */
    public org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder<org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource, org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas> backgroundBuildSources = new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder<>(0, 1, 0);

    public org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder<org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource, org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas> unusedBuildSources = new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder<>(0, 1, 0);
    public org.andengine.opengl.font.Font font;

	//---------------------------------------------
	// LOADING
	//---------------------------------------------
	
	private void loadFonts() {
        org.andengine.opengl.font.FontFactory.setAssetBasePath("font/");
        // The 256 by 256 atlas holds the rendered glyphs and is filtered bilinearly with
        // premultiplied alpha.
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(activity.getTextureManager(),
                256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A bold version of the default typeface at size 32, antialiased, in white.
        this.font = new org.andengine.opengl.font.Font(activity.getFontManager(), fontTexture,
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE);
        // Loading the font also loads its atlas texture so the glyphs can be drawn.
        this.font.load();
    }
    /**
     * Reads gfx/common_res/<name>.xml from the assets, loads the pack's texture and keeps its
     * named region library for the lookups that follow.
     */
    private void loadTexturePack(String texturePackName) {
        try {
            texturePack = new org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader(
                    activity.getTextureManager(), "gfx/common_res/")
                    .loadFromAsset(activity.getAssets(), texturePackName + ".xml");

            // The texture must be loaded before regions cut from it are drawn.
            texturePack.loadTexture();
            texturePackRegions = texturePack
                    .getTexturePackTextureRegionLibrary();
        } catch (final org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException e) {
            // A parse failure is only logged. texturePack and texturePackRegions then keep their
            // earlier values, which are null on first use, so loadHeartRegions fails next with a
            // NullPointerException.
            org.andengine.util.debug.Debug.e(e);
        }
    }

    /**
     * Looks regions up by their file names inside the pack, so it must run after loadTexturePack,
     * and the names must match the pack's XML exactly.
     */
    private void loadHeartRegions() {
        heartRegion = texturePackRegions.get("heart1.png");
        circleRegion = texturePackRegions.get("circle.png");

        heart2Region = texturePackRegions.get("hear2.png");
        starRegion = texturePackRegions.get("star1.png");
        
        // The tiled region is built last because it draws from the same library and from the
        // pack's texture.
        tiledHeartsRegion = createTiledRegion();
    }

    private ITiledTextureRegion createTiledRegion() {
        // Frame order follows the array: s1.png becomes tile 0 and s2.png becomes tile 1, and both
        // share the pack's single texture.
        final org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion[] tpTextureRegions =
                new org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion[] {
                        texturePackRegions.get("s1.png"),
                		texturePackRegions.get("s2.png")};
        
        return new org.andengine.opengl.texture.region.TiledTextureRegion(texturePack.getTexture(), tpTextureRegions);
    }
    //---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
	
	public static ResourceManager getInstance() {
		// Returns the one instance created eagerly when the class loads, so it is never null.
		return instance;
	}
	/**
	 * Must run before loadMenuResources, the pools, any BaseScene or the first use of
	 * SceneManager, because all of them read these fields. Calling it again overwrites them.
	 */
	public static void prepareManager(org.andengine.engine.Engine engine, MainActivity activity, org.andengine.engine.camera.Camera camera, VertexBufferObjectManager vertexBufferManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vertexBufferManager = vertexBufferManager;
    }
    /**
     * Builds a fresh 1280 by 1280 background atlas on each call, then loads the texture pack and
     * its regions. The font is also recreated each time.
     */
    public void loadMenuResources() {
    	loadFonts();
    	backgroundTexture = new org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas(activity.getTextureManager(),
                1280,
                1280,
                TextureOptions.BILINEAR);
    	// The stored background index defaults to 0 when nothing is saved. The cast requires
    	// MainActivity.context to hold a MainActivity.
    	int selectedbg=((MainActivity)MainActivity.context).preferences.getInt("bgSelected", 0);
    	// Portrait screens use the plain image, landscape screens the "_l" variant.
    	switch(selectedbg){
	    	// Any index outside 0 to 11 matches no case. backgroundRegion then stays unchanged,
	    	// which is null on a first load, and the atlas is built with no sources.
	    	case 0:
	    		// The comparison is strict, so a square screen takes the landscape image. For
	    		// example, with index 3 a 720 by 1280 screen loads bg3.webp and a 1280 by 720
	    		// screen loads bg3_l.webp.
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
	    				backgroundTexture, activity, "bg.webp");
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg_l.webp");
	    		}
	    		break;
	    	case 1:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
	    				backgroundTexture, activity, "bg1.webp");
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg1_l.webp");
	    		}
	    		break;
	    	case 2:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg2.webp");
	    		}
	    		else
	    		{	    			
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg2_l.webp");
	    		}
	    		break;
	    	case 3:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg3.webp");
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
	    				backgroundTexture, activity, "bg3_l.webp");
	    		}
	    		break;
	    	// Indexes 4 and 5 use the resizenew files, and 6 to 11 map to bg4 through bg7, bg10
	    	// and bg13, so from here on the index and the file number do not line up.
	    	case 4:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "resizenew_bg.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "resizenew_bg_l.webp");
	    		}
	    		break;
	    	case 5:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "resizenew_bg1.webp");	    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "resizenew_bg1_l.webp");
	    		}
	    		break;
	    	case 6:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg4.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg4_l.webp");
	    		}
	    		break;
	    	case 7:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg5.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg5_l.webp");
	    		}
	    		break;
	    	case 8:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg6.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg6_l.webp");
	    		}
	    		break;
	    	case 9:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg7.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg7_l.webp");
	    		}
	    		break;
	    	case 10:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg10.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg10_l.webp");
	    		}
	    		break;
	    	case 11:
	    		if (MainActivity.screenWidth < MainActivity.screenHeight) {
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg13.webp");	    				    		
	    		}
	    		else
	    		{
	    			this.backgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(
		    				backgroundTexture, activity, "bg13_l.webp");
	    		}
	    		break;
	    	
    	}
        
        // createFromAsset only records the image as a source. build places it in the atlas and
        // sets the region's coordinates, so it must come before load, which sends the texture to
        // the GPU.
        try {
            //--------------
            // Building Textures:
            //--------------
            this.backgroundTexture.build(backgroundBuildSources);

            //--------------
            // Loading Textures:
            //--------------
            this.backgroundTexture.load();
        } catch (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // The builder throws when the chosen image cannot fit in the 1280 by 1280 atlas. The
            // error is only logged, load is skipped, and the method carries on to the texture
            // pack.
            org.andengine.util.debug.Debug.e(e);
        }

        // Load general resources for this scene.

        loadTexturePack("hearts_packer");

        // Region lookups need the pack loaded on the line above.
        loadHeartRegions();
    }

}
