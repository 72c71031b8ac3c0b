// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
// With no surface to size, the ratio it is given is not used.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
