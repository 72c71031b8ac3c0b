/*
 * Tests the title screen by launching LoadingScreen through Robolectric and reading its private
 * state by reflection through field(), which walks up each superclass. The stub Engine posts its
 * updates to the main looper, so runEngine moves engine time forward by idling that looper.
 * touchPlay turns the Play sprite's centre from 480x800 camera units into view pixels, and the
 * stub Engine's onTouch turns them back into the same camera point. Results are read from
 * ParticlyActivity's static fields, the Intent the activity started, the private stats file and
 * the BoxPref preferences.
 */
package com.elrovel.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches LoadingScreen as Android does and drives it with real touches, Back presses and engine time. */
@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

	/**
	 * The subclass lets savedStatsAndLevelAreReadBack tell a read-back object from a fresh Stats,
	 * since the class is kept through serialization. File and chapter join to stats_data_chapter1,
	 * the name that test writes. A null Context works because the shown Stats constructor never
	 * uses it.
	 */
	static class SavedStats extends Stats {
		SavedStats() {
			super(null, "stats_data", "_chapter1");
		}
	}

	private ActivityController<LoadingScreen> controller;
	private LoadingScreen activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start, postCreate, resume and visible, so
		// each test begins from a resumed screen with its view attached.
		controller = Robolectric.buildActivity(LoadingScreen.class).setup();
		activity = controller.get();
	}

	@Test
	public void opensPortraitFullscreenWithTheScreenKeptOn() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// These 480x800 camera units are the divisors touchPlay uses and the width the logo and
		// star checks rely on.
		assertEquals(480, activity.mCamera.getWidth(), 0);
		assertEquals(800, activity.mCamera.getHeight(), 0);
	}

	@Test
	public void loadsEveryTextureSizedFromItsImage() throws Exception {
		// Comparing key sets makes the load order irrelevant but fails on any extra or missing
		// name.
		assertEquals(new HashSet<>(Arrays.asList("particle", "particleLauncher", "particlerocket", "coin", "platform",
				"platform1", "platform2", "platform3", "item", "item1", "item2", "item3", "eye", "rocket", "bounce", "power",
				"power00", "effect", "floor", "menuReset", "menuNext", "menuSelect", "largeStarGlow")),
				ParticlyActivity.sTextures.keySet());
		assertEquals(new HashSet<>(Arrays.asList("ball", "box", "star", "largecloud", "mediumcloud", "smallcloud",
				"largestone", "mediumstone", "smallstone", "plane", "satellite", "ufo", "big", "starlarge", "starmid",
				"starsmall", "planet", "menuWin", "menuSound")), ParticlyActivity.sTiledTextures.keySet());
		// 37 holders against 23 plain and 19 tiled names, 42 regions in all, so the holder count
		// is not one per region.
		assertEquals(37, ParticlyActivity.sTextureHolders.size());
		assertSize(ParticlyActivity.sTextures.get("particleLauncher"), 32, 32);
		assertSize(ParticlyActivity.sTextures.get("menuSelect"), 128, 128);
		// Each row is name, tile columns, tile rows; ball is 1 column by 4 rows.
		String[][] frames = {{"ball", "1", "4"}, {"box", "8", "1"}, {"star", "3", "1"}, {"plane", "2", "1"}, {"menuSound", "2", "1"}};
		for (String[] tiled : frames) {
			Object region = ParticlyActivity.sTiledTextures.get(tiled[0]);
			assertEquals(tiled[0], Integer.parseInt(tiled[1]), (int) field(region, "mTileColumns"));
			assertEquals(tiled[0], Integer.parseInt(tiled[2]), (int) field(region, "mTileRows"));
		}
		// This is the size of the whole tiled region, not of one tile.
		assertSize(ParticlyActivity.sTiledTextures.get("box"), 1024, 128);
	}

	@Test
	public void loadsEverySoundAtItsVolume() throws Exception {
		assertEquals(33, ParticlyActivity.sPlatformSounds.length);
		for (Sound sound : ParticlyActivity.sPlatformSounds) {
			// The stub Sound starts at volume 1, so 0.5 here shows that setVolume was called on
			// each platform sound.
			assertEquals(0.5f, (float) field(sound, "mVolume"), 0);
		}
		assertEquals(4, ParticlyActivity.sLoseSounds.length);
		for (Sound sound : ParticlyActivity.sLoseSounds) {
			assertEquals(0.18f, (float) field(sound, "mVolume"), 0);
		}
		// These six are only checked for being loaded, not for their volume.
		for (Sound sound : new Sound[] {ParticlyActivity.sBoxfallSound, ParticlyActivity.sHugejumpSound, ParticlyActivity.sCoinSound,
				ParticlyActivity.sBigCoinSound, ParticlyActivity.sSuperSound, ParticlyActivity.sFogSound}) {
			assertNotNull(sound);
		}
	}

	@Test
	public void showsDriftingStarsTheCentredLogoAndAPulsingPlayButton() throws Exception {
		List<Flower> stars = stars();
		assertEquals(3, stars.size());
		for (int i = 0; i < 3; i++) {
			// Every star starts left of the visible area, somewhere in [-100, 0); the rows sit at
			// y -100, 0 and 100.
			assertTrue(stars.get(i).getX() >= -100 && stars.get(i).getX() < 0);
			assertEquals(i * 100 - 100, stars.get(i).getY(), 0);
		}
		Sprite logo = field(activity, "mLogo");
		// Centred means x = (480 - width) / 2.
		assertEquals((480 - logo.getWidth()) / 2, logo.getX(), 0);
		assertEquals(65, logo.getY(), 0);
		float firstX = stars.get(0).getX();

		// One second of looper time gives about 62 stub updates at 16 ms each. Flower adds its
		// speed once per update, not per second.
		runEngine(1000);
		assertTrue(stars.get(0).getX() > firstX);
		assertTrue(stars.get(0).getRotation() > 0);
		Sprite play = field(activity, "mPlay");
		// The 0.01 tolerance allows for updates landing on 16 ms steps rather than exactly on the
		// second.
		assertEquals(1.1f, play.getScale(), 0.01f);
		runEngine(1000);
		assertEquals(1.0f, play.getScale(), 0.01f);
	}

	@Test
	public void pressingPlayStartsChapterOneLevelOne() throws Exception {
		touchPlay(MotionEvent.ACTION_DOWN);

		assertEquals(1.2f, this.<Sprite>field(activity, "mPlay").getScale(), 0);
		// getNextStartedActivity removes the Intent it returns, so a second call sees only later
		// starts.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ParticlyActivity.class.getName(), started.getComponent().getClassName());
		// getIntExtra gives 0 when the extra is absent, so 1 proves each extra was set.
		assertEquals(1, started.getIntExtra("chapter", 0));
		assertEquals(1, started.getIntExtra("levels", 0));
		assertEquals(1, started.getIntExtra("level", 0));
		assertTrue(activity.isFinishing());
		// The exact class Stats shows that a new object was made, because a fresh sandbox has no
		// stats file.
		assertEquals(Stats.class, ParticlyActivity.sStats.getClass());
		assertEquals(1, ParticlyActivity.sStats.getMaxLevel());
		assertEquals(1, activity.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).getInt("currentLevel_chapter1", 0));
	}

	@Test
	public void backShowsTheAdBoardAndKeepsTheTitleScreenOpen() throws Exception {
		ADBoard10 board = field(activity, "mADboard");
		// 1000 is below the 800-unit camera, so the board starts out of view.
		assertEquals(1000, board.getY(), 0);

		// Back is sent as a down and an up so that either can be the one handled.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		// show() puts the board's bottom on the camera's bottom edge: y = 800 - height.
		assertEquals(800 - board.getHeight(), board.getY(), 0);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theSceneStandsStillWhilePaused() throws Exception {
		Flower star = stars().get(0);
		controller.pause();
		float x = star.getX();
		// A whole second passes while paused, and x must stay exactly the same.
		runEngine(1000);
		assertEquals(x, star.getX(), 0);

		controller.resume();
		// After 100 ms, about 6 updates, the star must have moved on.
		runEngine(100);
		assertTrue(star.getX() > x);
	}

	@Test
	public void onlyTheFirstPressOnPlayStartsTheGame() throws Exception {
		// An up alone is not a press, because TouchEvent.isActionDown is false for it.
		touchPlay(MotionEvent.ACTION_UP);
		assertNull(shadowOf(activity).getNextStartedActivity());

		touchPlay(MotionEvent.ACTION_DOWN);
		// This pops the Intent from the first press so the next assertNull sees only the second
		// press.
		shadowOf(activity).getNextStartedActivity();
		touchPlay(MotionEvent.ACTION_DOWN);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void twoQuickPressesOnTheUpdateThreadStartTheGameOnce() throws Exception {
		Sprite play = field(activity, "mPlay");
		// Calls onAreaTouched directly from a second thread, as an engine update thread would, so
		// the two presses are not ordered by the main looper.
		Thread updateThread = new Thread(() -> {
			play.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 0), 0, 0);
			play.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 0), 0, 0);
		});
		updateThread.start();
		updateThread.join();
		// Runs anything the presses posted to the main thread before counting the started
		// activities.
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(shadowOf(activity).getNextStartedActivity());
		// Exactly one Intent: the first call finds it and the second finds nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void savedStatsAndLevelAreReadBack() throws Exception {
		Stats saved = new SavedStats();
		// Stats keeps its file and chapter transient, so only the object's class and its max
		// level, 0, are written.
		try (ObjectOutputStream out = new ObjectOutputStream(activity.openFileOutput("stats_data_chapter1", Context.MODE_PRIVATE))) {
			out.writeObject(saved);
		}
		// commit() writes at once, so the preference is there before the press.
		activity.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).edit().putInt("currentLevel_chapter1", 7).commit();

		touchPlay(MotionEvent.ACTION_DOWN);

		assertEquals(SavedStats.class, ParticlyActivity.sStats.getClass());
		// The saved object held max level 0, so the 7 can only come from the BoxPref value.
		assertEquals(7, ParticlyActivity.sStats.getMaxLevel());
		assertEquals(7, activity.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).getInt("currentLevel_chapter1", 0));
	}

	@Test
	public void anUnreadableStatsFileGivesFreshStats() throws Exception {
		try (OutputStream out = activity.openFileOutput("stats_data_chapter1", Context.MODE_PRIVATE)) {
			// Plain text has no serialization header, so ObjectInputStream throws an IOException
			// and Stats.readObject gives null.
			out.write("not stats".getBytes());
		}

		touchPlay(MotionEvent.ACTION_DOWN);

		assertEquals(Stats.class, ParticlyActivity.sStats.getClass());
		assertEquals(1, ParticlyActivity.sStats.getMaxLevel());
	}

	@Test
	public void aStarPastTheRightEdgeComesBackFromTheLeft() throws Exception {
		// At x 479 with speed 2, one update gives 481, which is past 480, so Flower sets x to
		// -width.
		Flower star = new Flower(479, 0, this.<TextureRegion>field(activity, "mFlowerRegion"));
		star.setCloudSpeed(2);

		star.onUpdate(0.016f);

		assertEquals(-star.getWidth(), star.getX(), 0);
	}

	private void runEngine(long millis) {
		// idleFor moves the looper clock forward and runs each posted task that comes due,
		// including the stub Engine's repeating update.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the middle of the Play button through the engine's view. */
	private void touchPlay(int action) {
		// The test takes the first child of the content frame as the view the engine listens on.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Sprite play = field(activity, "mPlay");
		// Scales camera units to pixels, the inverse of Engine.onTouch. In a 960-pixel-wide view a
		// centre at 240 becomes 480 pixels, and onTouch maps that back to 240.
		float x = (play.getX() + play.getWidth() / 2) * view.getWidth() / 480;
		float y = (play.getY() + play.getHeight() / 2) * view.getHeight() / 800;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// Runs what the touch posted to the main thread, such as starting the game, before the
		// test checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<Flower> stars() {
		List<Flower> stars = new ArrayList<>();
		// mChildren is the stub Entity's child list, in attach order; only the Flower children are
		// kept.
		for (Object child : this.<List<?>>field(field(activity, "mScene"), "mChildren")) {
			if (child instanceof Flower) {
				stars.add((Flower) child);
			}
		}
		return stars;
	}

	private static void assertSize(TextureRegion region, int width, int height) {
		assertEquals(width, region.getWidth());
		assertEquals(height, region.getHeight());
	}

	@SuppressWarnings("unchecked")
	private <T> T field(Object owner, String name) {
		// getDeclaredField sees only one class's own fields, so the loop climbs the superclasses;
		// mChildren, for one, is declared in Entity, not Scene.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				// The cast is unchecked, so a wrong T fails at the caller's use with a
				// ClassCastException.
				return (T) field.get(owner);
			} catch (ReflectiveOperationException e) {
				// Looks further up.
			}
		}
		// Reached when no class in the chain declares the name, which fails the test with that
		// name.
		throw new AssertionError("No field " + name);
	}
}
