// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity {

	private float mX;
	private float mY;
	private float mScale = 1;
	private float mRotation;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public float getScale() {
		return mScale;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getRotation() {
		return mRotation;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/**
	 * Always updates and has no update handlers. AndEngine's skips an entity that is set to ignore
	 * updates.
	 */
	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final Iterator<IEntityModifier> modifiers = mEntityModifiers.iterator(); modifiers.hasNext();) {
			final IEntityModifier modifier = modifiers.next();
			modifier.onUpdate(pSecondsElapsed, this);
			if(modifier.isFinished()) {
				modifiers.remove();
			}
		}
		for(final Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
