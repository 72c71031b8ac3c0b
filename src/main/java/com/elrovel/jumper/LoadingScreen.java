/*
 * Runs the title screen as an AndEngine activity and loads the shared game resources during
 * startup. The framework calls onLoadEngine, then onLoadResources, then onLoadScene in that order.
 * onLoadResources builds this screen's atlases and calls load(), which fills static maps, lists
 * and sound fields on ParticlyActivity. onLoadScene shows a fixed background, three rotating star
 * sprites, a logo and a pulsing play button. The first touch on the button posts exitRunnable to
 * exitHandler; exit() then restores saved stats, starts ParticlyActivity and finishes this
 * activity, while the back key only shows the HUD panel built in createHUD.
 */
package com.elrovel.jumper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LoadingScreen extends BaseGameActivity implements Scene.IOnAreaTouchListener {

	private Scene mScene;

	/**
	 * Fixed portrait camera size in scene units; RatioResolutionPolicy keeps this 480:800 aspect
	 * ratio on any display.
	 */
	public static final int CAMERA_WIDTH  = 480;
	public static final int CAMERA_HEIGHT = 800;
	
	protected Camera 	mCamera;
	protected TextureRegion mBackTextureRegion;
	
	/**
	 * Reused for three separate atlases in onLoadResources; each one is handed to the texture
	 * manager before the field is overwritten.
	 */
	private Texture mTexture;
	private TextureRegion mLogoRegion;
	private Sprite mLogo;
	private Texture mBackTexture;
	
	private TextureRegion mFlowerRegion;
	private TextureRegion mPlayRegion;
	
	/**
	 * Set on the first press of the play button so that later touches cannot post a second exit.
	 */
	private boolean start = false;
	private Sprite mPlay;

	
	/**
	 * Source of the random start offsets and speeds for the star sprites in initFlower.
	 */
	private Random mRandom = new Random();
	
	/**
	 * Does not call super, so the back key does not close the activity; it only calls show() on
	 * the panel created in createHUD.
	 */
	@Override
	public void onBackPressed() {
		mADboard.show();
	}
	
	/**
	 * Runs on the UI thread through exitHandler; stats are loaded first so ParticlyActivity.sStats
	 * is already set when the game activity starts.
	 */
	private void exit() {
		loadData();
		Intent nextgame = new Intent(getBaseContext(), ParticlyActivity.class);

		// The game activity always starts at chapter 1, levels 1, level 1 from this screen.
		nextgame.putExtra("chapter", 1);
		nextgame.putExtra("levels", 1);
		nextgame.putExtra("level", 1);

		startActivity(nextgame);
		// Finishing removes the title screen from the back stack, so back from the game does not
		// return here.
		finish();
	}
	
	@Override
	public Engine onLoadEngine() {
		mCamera 	= new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Touch callbacks run on the engine's update thread, which is why the play button hands UI
		// work to runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		// Keeps the screen from turning off while this activity is in front.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
						
		TextureRegionFactory.setAssetBasePath("gfx/");
		// 512x256 atlas holding only the logo, so logo.png must fit inside that size at offset
		// 0,0.
		mTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLogoRegion = TextureRegionFactory.createFromAsset(mTexture, this, "logo.png",	0, 0);
		mEngine.getTextureManager().loadTexture(mTexture);

		mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFlowerRegion =  TextureRegionFactory.createFromAsset(mTexture, this, "starlarge.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTexture);
		
		mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayRegion =  TextureRegionFactory.createFromAsset(mTexture, this, "play.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTexture);
		
		// The 512x1024 background atlas; its region is later drawn stretched to the full 480x800
		// camera.
		mBackTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackTextureRegion = TextureRegionFactory.createFromAsset(mBackTexture, this, "bg.png",	0, 0);
		mEngine.getTextureManager().loadTexture(mBackTexture);
		
		// Builds the game's shared textures and sounds here, on the engine's resource-loading
		// step, before any scene exists.
		load();
	}

	@Override
	public Scene onLoadScene() {
		mScene = new Scene(2);

		// Rate 0 and a parallax factor of 0.0 make the background static; the auto-parallax type
		// is used only as a holder for a full-screen sprite.
		final AutoParallaxBackground autoParallaxBackground = 
				new AutoParallaxBackground(0, 0, 0, 0);
		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mBackTextureRegion)));
		mScene.setBackground(autoParallaxBackground);
		
		// Stars are attached before the logo and button, so they are drawn underneath them.
		initFlower();
		
		// Centres the logo horizontally: with a 400-wide region, x = (480 - 400) / 2 = 40; y is
		// fixed at 65.
		mLogo = new Sprite((CAMERA_WIDTH - mLogoRegion.getWidth())/2, 65, mLogoRegion);
		mScene.attachChild(mLogo);
		
		mPlay = new Sprite(160, 475, mPlayRegion)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Touch events run on the update thread (see onLoadEngine), so the start flag is set
				// here, where it is read, and the scale change and the exit post are handed to the UI
				// thread; the flag makes only the first ACTION_DOWN start the exit.
				if(pSceneTouchEvent.isActionDown() == true && start == false) {
					start = true;
					LoadingScreen.this.runOnUiThread(new Runnable() {					
						public void run() {
							mPlay.setScale(1.2f);
							exitHandler.post(exitRunnable);
						}
					});
				}
					
				// Returns true for every event on the button, including moves and releases after
				// the first press.
				return true;
			}
		};
		mScene.attachChild(mPlay);		
		
        // LOOP_CONTINUOUS loops forever; one cycle takes 2 seconds, scaling 1.0 to 1.1 and back.
        final IEntityModifier modifier = new LoopEntityModifier(null ,LoopEntityModifier.LOOP_CONTINUOUS, null, 
    		    new SequenceEntityModifier(
    				new ScaleModifier(1.0f, 1.0f, 1.1f),
    				new ScaleModifier(1.0f, 1.1f, 1.0f)
    		    	));
    
        // Starts the endless pulse; the one-off setScale(1.2f) on press is applied to the same
        // sprite.
        mPlay.registerEntityModifier(modifier);
                
        // Registration is what lets the sprite's own onAreaTouched receive events; the
        // activity-level listener set next returns false and adds no handling.
        mScene.registerTouchArea(mPlay);
        mScene.setOnAreaTouchListener(this);
        
        // Needs mEngine and mCamera, both ready by the time onLoadScene runs.
        createHUD();
        
		return mScene;
	}

	private void initFlower()
	{
		// Three stars stacked at y = -100, 0 and 100; x = nextInt(100) - 100 gives -100 to -1, so
		// each starts at or past the left edge. Speed 0.8 + nextInt(3) is 0.8, 1.8 or 2.8.
		for(int i = 0; i < 3; i++) {
			final Flower flower = new Flower(mRandom.nextInt(100) - 100, i * 100 - 100, mFlowerRegion);
			flower.setCloudSpeed(0.8f + (mRandom.nextInt(3)));
			flower.rotation(1.2f);
			mScene.attachChild(flower);
		}
	}
	
	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	
	/**
	 * Restores progress for chapter 1 into the static ParticlyActivity.sStats before the game
	 * starts.
	 */
	private void loadData() {
		
		Stats stats = new Stats(this, "stats_data", "_chapter1");
		
		// A null result means no saved object, and the freshly built Stats is used instead; a
		// saved one gets its file names set again with the same values the new one was built with.
		Stats savedStats = stats.readObject(this);
		if(savedStats == null) {
			ParticlyActivity.sStats = stats;
		}
		else {
			ParticlyActivity.sStats = savedStats;
			ParticlyActivity.sStats.setFile("stats_data", "_chapter1");
		}
		
		SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);

		// A missing key reads as level 1, so a first run starts with a maximum level of 1.
		int clevel = settings.getInt("currentLevel_chapter1", 1);
		ParticlyActivity.sStats.setMaxLevel(clevel);
	    // Save settings
		SharedPreferences.Editor editor = settings.edit();
			
		// Writes back what Stats reports as the maximum level after setMaxLevel, so the preference
		// and sStats agree.
		editor.putInt("currentLevel_chapter1", ParticlyActivity.sStats.getMaxLevel());
		// commit() writes synchronously on the calling thread, which here is the UI thread during
		// exit.
		editor.commit();
	}

	private void load() {
		loadTextures();
		loadSounds();		
	}

	private void loadTextures() {
		
		// Each call replaces the shared maps and list with new empty ones, discarding any earlier
		// entries.
		ParticlyActivity.sTextures = new HashMap<>();
		ParticlyActivity.sTiledTextures = new HashMap<>();
		ParticlyActivity.sTextureHolders = new ArrayList<>();
		
		// These array lengths decide how many files loadSounds reads: 33 platform sounds m1.ogg to
		// m33.ogg and 4 lose sounds lose1.ogg to lose4.ogg.
		ParticlyActivity.sPlatformSounds = new Sound[33];
		ParticlyActivity.sLoseSounds = new Sound[4];
		
		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// Installs a new active buffer object manager before any regions for the game are created.
		BufferObjectManager.setActiveInstance(new BufferObjectManager());

		Texture t;
		// One 32x128 atlas shared by two regions: the particle at y 0 and the launcher at y 64, so
		// each image must fit in its 64-pixel band.
		t = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		ParticlyActivity.sTextures.put("particle", TextureRegionFactory.createFromAsset(t, this, "particle_point.png", 0, 0));
		ParticlyActivity.sTextures.put("particleLauncher", TextureRegionFactory.createFromAsset(t, this, "particle_launcher.png", 0, 64));
		
		// These atlases are not passed to the texture manager in this method; they are only
		// gathered in sTextureHolders alongside their regions.
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("particlerocket", TextureRegionFactory.createFromAsset(t, this, "particlerocket.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);
		
		// ############# BALL ##############
		t = new Texture(64, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled as 1 column by 4 rows; a 64x256 image would give four 64x64 frames stacked
		// vertically.
		ParticlyActivity.sTiledTextures.put("ball", TextureRegionFactory.createTiledFromAsset(t, this, "dude.png", 0, 0, 1, 4));
		ParticlyActivity.sTextureHolders.add(t);
		// #################################
		
		// ########### COIN ################
		t = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("coin", TextureRegionFactory.createFromAsset(t, this, "coin.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);
		// #################################		
				
		// ########### Platform ############
		t = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("platform", TextureRegionFactory.createFromAsset(t, this, "platform.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("platform1", TextureRegionFactory.createFromAsset(t, this, "platform1.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("platform2", TextureRegionFactory.createFromAsset(t, this, "platform2.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("platform3", TextureRegionFactory.createFromAsset(t, this, "platform3.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	

		// ########### Item ################
		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item", TextureRegionFactory.createFromAsset(t, this, "item.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(t);
		
		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item1", TextureRegionFactory.createFromAsset(t, this, "item1.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(t);
		
		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item2", TextureRegionFactory.createFromAsset(t, this, "item2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item3", TextureRegionFactory.createFromAsset(t, this, "item3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(t);
		// #################################

		t = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled as 8 columns by 1 row across a 1024-wide atlas, for example eight 128x128 frames
		// if player.png fills it.
		ParticlyActivity.sTiledTextures.put("box",	TextureRegionFactory.createTiledFromAsset(t, this, "player.png", 0, 0, 8, 1));
		ParticlyActivity.sTextureHolders.add(t);
	
		t = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("eye", 
				TextureRegionFactory.createFromAsset(t, this, "eye.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);
		
		t = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("rocket", TextureRegionFactory.createFromAsset(t, this, "rocket.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("bounce", TextureRegionFactory.createFromAsset(t, this, "bounce.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("star", TextureRegionFactory.createTiledFromAsset(t, this, "star.png", 0, 0, 3, 1));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("power", TextureRegionFactory.createFromAsset(t, this, "power.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("power00", TextureRegionFactory.createFromAsset(t, this, "power00.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("effect", TextureRegionFactory.createFromAsset(t, this, "effect.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled regions with a single 1x1 tile are stored in sTiledTextures rather than sTextures,
		// so callers must look them up in that map.
		ParticlyActivity.sTiledTextures.put("largecloud", TextureRegionFactory.createTiledFromAsset(t, this, "largecloud.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("mediumcloud", TextureRegionFactory.createTiledFromAsset(t, this, "mediumcloud.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("smallcloud", TextureRegionFactory.createTiledFromAsset(t, this, "smallcloud.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("largestone", TextureRegionFactory.createTiledFromAsset(t, this, "largestone.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("mediumstone", TextureRegionFactory.createTiledFromAsset(t, this, "mediumstone.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("smallstone", TextureRegionFactory.createTiledFromAsset(t, this, "smallstone.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Two frames side by side in one row.
		ParticlyActivity.sTiledTextures.put("plane", TextureRegionFactory.createTiledFromAsset(t, this, "plane.png", 0, 0, 2, 1));		
		ParticlyActivity.sTextureHolders.add(t);	
		
		t = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("satellite", TextureRegionFactory.createTiledFromAsset(t, this, "satellite.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("ufo", TextureRegionFactory.createTiledFromAsset(t, this, "ufo.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);		

		t = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("big", TextureRegionFactory.createTiledFromAsset(t, this, "big.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("floor", TextureRegionFactory.createFromAsset(t, this, "floor.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("starlarge", TextureRegionFactory.createTiledFromAsset(t, this, "starlarge.png", 0, 0, 1, 1));		
		ParticlyActivity.sTextureHolders.add(t);	

		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("starmid", TextureRegionFactory.createTiledFromAsset(t, this, "starmid.png", 0, 0, 1, 1));	
		ParticlyActivity.sTextureHolders.add(t);
		
		t = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("starsmall", TextureRegionFactory.createTiledFromAsset(t, this, "starsmall.png", 0, 0, 1, 1));	
		ParticlyActivity.sTextureHolders.add(t);

		t = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("planet", TextureRegionFactory.createTiledFromAsset(t, this, "planet.png", 0, 0, 1, 1));	
		ParticlyActivity.sTextureHolders.add(t);
		
		// One 512x512 atlas shared by five regions at fixed offsets: three buttons at x 0, 128 and
		// 256 on row 0, the win image at y 128 and the two-frame sound toggle at y 328; each image
		// must fit its slot without overlapping the next.
		t = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("menuReset", TextureRegionFactory.createFromAsset(t, this, "menu_reset.png", 0, 0));
		ParticlyActivity.sTextures.put("menuNext", TextureRegionFactory.createFromAsset(t, this, "menu_next.png", 128, 0));
		ParticlyActivity.sTextures.put("menuSelect", TextureRegionFactory.createFromAsset(t, this, "menu_select.png", 256, 0));
		ParticlyActivity.sTiledTextures.put("menuWin", TextureRegionFactory.createTiledFromAsset(t, this, "menu_win.png", 0, 128, 1, 1));
		ParticlyActivity.sTiledTextures.put("menuSound", TextureRegionFactory.createTiledFromAsset(t, this, "menu_sound.png", 0, 328, 2, 1));
		ParticlyActivity.sTextureHolders.add(t);
		
		t = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("largeStarGlow", TextureRegionFactory.createFromAsset(t, this, "large_star_glow.png", 0, 0));		
		ParticlyActivity.sTextureHolders.add(t);
		
	}
	
	/**
	 * Sounds go through a SoundManager local to this method and are stored on ParticlyActivity.
	 */
	private void loadSounds() {

		SoundManager soundManager = new SoundManager();
		
		SoundFactory.setAssetBasePath("sfx/");
		
		// One try covers every load, so an IOException on any file skips all later ones and leaves
		// their array slots or fields null; the error is only logged.
		try {
			int len = ParticlyActivity.sPlatformSounds.length;
			for (int i = 0; i < len; i++) {				
				// File names are built from the 1-based index, so slot 0 holds m1.ogg and slot 32
				// holds m33.ogg.
				ParticlyActivity.sPlatformSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this, "m"+(i+1)+".ogg");				
				ParticlyActivity.sPlatformSounds[i].setVolume(0.5f);
			}
			len = ParticlyActivity.sLoseSounds.length;
			for (int i = 0; i < len; i++) {				
				ParticlyActivity.sLoseSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this, "lose"+(i+1)+".ogg");				
				// Lose sounds play at 0.18, well below the 0.5 used for platform sounds.
				ParticlyActivity.sLoseSounds[i].setVolume(0.18f);				
			}
			ParticlyActivity.sBoxfallSound	= SoundFactory.createSoundFromAsset(soundManager, this, "boxfall.ogg");
			ParticlyActivity.sHugejumpSound	= SoundFactory.createSoundFromAsset(soundManager, this, "hugejump.ogg");
			ParticlyActivity.sCoinSound		= SoundFactory.createSoundFromAsset(soundManager, this, "coin.ogg");
			ParticlyActivity.sBigCoinSound	= SoundFactory.createSoundFromAsset(soundManager, this, "bigcoin.ogg");
			ParticlyActivity.sSuperSound	= SoundFactory.createSoundFromAsset(soundManager, this, "super.ogg");
			ParticlyActivity.sFogSound		= SoundFactory.createSoundFromAsset(soundManager, this, "fog.ogg");
		} catch (final IOException e) {	
			Log.i("TMX File Error", e.toString());
		}			
	}
	
	private ADBoard10 mADboard;
	private HUD hud;
	/**
	 * Builds the HUD that holds the panel shown by the back key; the HUD is attached to the camera
	 * so it stays in place regardless of scene content.
	 */
	private void createHUD()
	{
		this.hud = new HUD();		
		// The panel is 600 wide, wider than the 480 camera, and is placed at y 1000, below the
		// 800-tall view.
		mADboard = new ADBoard10(0, 0, 600f, 128f);
		mADboard.setPosition(0, 1000);
		mADboard.init(hud, mEngine, this);		
		this.hud.attachChild(mADboard);
		mCamera.setHUD(hud);	
	}
	
	/**
	 * Created during activity construction on the main thread, so it posts to the main looper and
	 * exit() runs on the UI thread, where startActivity and finish are called.
	 */
	final Handler exitHandler = new Handler();
	/**
	 * Posted once from the play button's touch handler through runOnUiThread.
	 */
	final Runnable exitRunnable = new Runnable() {
    	public void run() {
		exit();
    	}
    };	

}
