// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// The scene drawn over the camera's view.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {

	public HUD() {
		super(1);
	}
}
