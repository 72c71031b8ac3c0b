package com.elrovel.jumper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The game screen, started by LoadingScreen with the extras chapter, levels and level. It holds what
 * LoadingScreen loads for it.
 */
public class ParticlyActivity extends Activity {

	public static Stats sStats;

	public static HashMap<String, TextureRegion> sTextures;
	public static HashMap<String, TiledTextureRegion> sTiledTextures;
	public static ArrayList<Texture> sTextureHolders;

	public static Sound[] sPlatformSounds;
	public static Sound[] sLoseSounds;
	public static Sound sBoxfallSound;
	public static Sound sHugejumpSound;
	public static Sound sCoinSound;
	public static Sound sBigCoinSound;
	public static Sound sSuperSound;
	public static Sound sFogSound;
}
