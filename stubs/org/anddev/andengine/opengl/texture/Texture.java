// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// With no GL context there is no texture memory to allocate.
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
