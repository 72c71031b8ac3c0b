// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
