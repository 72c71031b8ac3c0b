// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// The stand-in calls no listeners, so it takes them untyped.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {

	public static final int LOOP_CONTINUOUS = -1;

	private final int mLoopCount;
	private final IEntityModifier mEntityModifier;
	private int mLoop;

	public LoopEntityModifier(final Object pEntityModifierListener, final int pLoopCount, final Object pLoopModifierListener, final IEntityModifier pEntityModifier) {
		mLoopCount = pLoopCount;
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while(!isFinished()) {
			used += mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if(!mEntityModifier.isFinished()) {
				break;
			}
			mLoop++;
			mEntityModifier.reset();
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mEntityModifier.reset();
	}
}
