// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// Keeps the textures that are loaded; with no GL context there is nothing to upload them to.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<Texture> mTexturesLoaded = new HashSet<>();

	public boolean loadTexture(final Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
