// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.audio.sound;

public class Sound {

	private float mVolume = 1;

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
