// Stand-in of the AndEngine GLES1 engine (see README): draws nothing.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface ITouchArea {
		float getX();
		float getY();
		boolean contains(float pX, float pY);
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private ParallaxBackground mBackground;

	public Scene(final int pLayerCount) {
		super(0, 0);
	}

	public void setBackground(final ParallaxBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	/** Hands the touch to the topmost area under it: first the area itself, then this scene's listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Stops at the topmost area under the touch even when nothing handles it, and has no scene
		// touch listener. AndEngine's Scene goes on to further areas and then that listener.
		for(int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = mTouchAreas.get(i);
			if(area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float localX = pSceneTouchEvent.getX() - area.getX();
				final float localY = pSceneTouchEvent.getY() - area.getY();
				return area.onAreaTouched(pSceneTouchEvent, localX, localY)
						|| (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, localX, localY));
			}
		}
		return false;
	}
}
