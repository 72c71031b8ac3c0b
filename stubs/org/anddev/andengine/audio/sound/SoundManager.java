// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// The stand-in plays no sound, so it has nothing to manage.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
