package com.elrovel.jumper;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A star on the title screen: at each engine update it drifts right and turns, and once it is wholly past
 * the right edge of the camera it comes back in from the left.
 */
public class Flower extends Sprite {

	private float mCloudSpeed;
	private float mRotationSpeed;

	public Flower(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setCloudSpeed(float speed) {
		mCloudSpeed = speed;
	}

	public void rotation(float speed) {
		mRotationSpeed = speed;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		float x = getX() + mCloudSpeed;
		if (x > LoadingScreen.CAMERA_WIDTH) {
			x = -getWidth();
		}
		setPosition(x, getY());
		setRotation(getRotation() + mRotationSpeed);
		super.onManagedUpdate(pSecondsElapsed);
	}
}
