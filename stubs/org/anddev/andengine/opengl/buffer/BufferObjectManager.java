// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {

	private static BufferObjectManager sActiveInstance;

	public static void setActiveInstance(final BufferObjectManager pActiveInstance) {
		sActiveInstance = pActiveInstance;
	}
}
