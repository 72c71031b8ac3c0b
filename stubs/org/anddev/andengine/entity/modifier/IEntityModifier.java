// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/** Runs for at most pSecondsElapsed and returns the seconds that it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);
	boolean isFinished();
	void reset();
}
