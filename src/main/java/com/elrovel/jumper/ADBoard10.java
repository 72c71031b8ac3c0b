package com.elrovel.jumper;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * The ad board in the HUD. No ad network is rebuilt: it is a plain placeholder that show() brings into
 * view at the bottom of the camera.
 */
public class ADBoard10 extends Rectangle {

	private Engine mEngine;

	public ADBoard10(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void init(HUD hud, Engine engine, Activity activity) {
		mEngine = engine;
	}

	public void show() {
		setPosition(getX(), mEngine.getCamera().getHeight() - getHeight());
	}
}
