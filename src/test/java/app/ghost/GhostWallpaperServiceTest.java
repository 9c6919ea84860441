/*
 * Runs GhostWallpaperEngine through its WallpaperService.Engine callbacks and reaches the game
 * behind the engine to place ghosts and read results. Each test starts from a wallpaper that was
 * rendered until Running and then hidden. Between showUntil calls no frames run, so the game
 * changes only through the callbacks a test makes.
 */
package app.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as the system's wallpaper picker does: the service's engine is created,
 * gets its surface and is made visible.
 */
@RunWith(RobolectricTestRunner.class)
public class GhostWallpaperServiceTest {
	GhostWallpaperService service;
	WallpaperService.Engine engine;
	GhostWallpaperEngine game;

	@Before
	public void start() throws Exception {
		service = Robolectric.setupService(GhostWallpaperService.class);
		engine = service.onCreateEngine();
		// The anonymous Engine keeps a reference to the GameEngine that created it; reading that
		// reference gives the game the service built.
		Field outer = engine.getClass().getDeclaredField("this$0");
		outer.setAccessible(true);
		game = (GhostWallpaperEngine) outer.get(engine);
		// Null holders are enough because GameEngine's callbacks never read the SurfaceHolder.
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		showUntil(() -> game.state == GhostWallpaperEngine.State.Running);
	}

	/** Renders while visible until the condition holds, then hides the wallpaper. */
	void showUntil(BooleanSupplier condition) throws InterruptedException {
		engine.onVisibilityChanged(true);
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		// Hiding joins the render thread, so later checks run with no frame in progress. The
		// assertion comes after hiding, so a timeout fails the test instead of leaving the thread
		// running.
		engine.onVisibilityChanged(false);
		assertTrue(condition.getAsBoolean());
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sent through the engine, which passes it to each GestureDetector registered in
		// EngineContext.input.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void startBuildsTheSceneAndTheGhostsFallAndSway() throws Exception {
		assertEquals(10, game.ghosts.length);
		Ghost ghost = game.ghosts[0];
		ghost.position.set(200, 100);
		// Starting from 200,100, the ghost must fall more than 10 units, and its x must move off
		// 200 on the way.
		showUntil(() -> ghost.position.y > 110);
		assertNotEquals(200f, ghost.position.x, 0f);
	}

	@Test
	public void touchLiftedNearAGhostPushesItAway() {
		Ghost near = game.ghosts[0];
		Ghost far = game.ghosts[1];
		near.position.set(300, 400);
		far.position.set(0, 0);
		// The 1080x1920 surface shows the 480x800 portrait scene: pixel 540,960 is 240,400.
		touch(MotionEvent.ACTION_DOWN, 540, 960);
		touch(MotionEvent.ACTION_UP, 540, 960);
		// The near ghost lies 60 units to the right of the lifted touch at 240,400, so it is
		// pushed to the right.
		assertTrue(near.steeringVelocity.x > 0);
		assertEquals(0f, far.steeringVelocity.x, 0f);
	}

	@Test
	public void destroyedEngineHearsNoMoreSettingsOrTouches() {
		// After destroy, the settings change must not reset the state to Setup, and the touch must
		// not steer any ghost.
		engine.onDestroy();
		game.prefs.edit().putString("quantity", "5").commit();
		assertEquals(GhostWallpaperEngine.State.Running, game.state);
		Ghost near = game.ghosts[0];
		near.position.set(300, 400);
		touch(MotionEvent.ACTION_DOWN, 540, 960);
		touch(MotionEvent.ACTION_UP, 540, 960);
		assertEquals(0f, near.steeringVelocity.x, 0f);
	}

	@Test
	public void sidewaysDragMovesTheRailsWithinTheirRanges() throws Exception {
		float leftOrigin = game.leftRail.origin.x;
		float rightOrigin = game.rightRail.origin.x;
		for (int drag = 0; drag < 3; drag++) {
			// Each drag moves 400 px sideways in 40 steps of 10 px, making 1200 px over the three
			// drags.
			touch(MotionEvent.ACTION_DOWN, 100, 500);
			for (int i = 1; i <= 40; i++) {
				touch(MotionEvent.ACTION_MOVE, 100 + 10 * i, 500);
			}
			touch(MotionEvent.ACTION_UP, 500, 500);
		}
		// The targets stop at origin plus 60 for the left rail and origin plus 160 for the right
		// rail, whatever the total drag.
		assertEquals(leftOrigin + 60, game.leftRail.targetPosition.x, 0.01f);
		assertEquals(rightOrigin + 160, game.rightRail.targetPosition.x, 0.01f);
		showUntil(() -> game.leftRail.position.x > leftOrigin + 30);
	}

	@Test
	public void launcherOffsetsMoveTheRailsAfterThreeCallbacks() {
		float leftOrigin = game.leftRail.origin.x;
		for (int i = 0; i < 4; i++) {
			engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		}
		assertEquals(leftOrigin, game.leftRail.targetPosition.x, 0f);
		// Four identical callbacks with an x step of 0.25 left the target at its origin; this
		// fifth one turns parallax off and moves both rails to the drag test's range ends.
		engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertFalse(game.parallaxEnabled);
		assertEquals(leftOrigin + 60, game.leftRail.targetPosition.x, 0f);
		assertEquals(game.rightRail.origin.x + 160, game.rightRail.targetPosition.x, 0f);
	}

	@Test
	public void changedSettingsRebuildOrRetune() throws Exception {
		// Each commit is checked at once, so the preference listener has run by the time commit
		// returns.
		game.prefs.edit().putString("speed", "2").commit();
		assertEquals(2f, game.ghostSpeed, 0f);
		assertEquals(GhostWallpaperEngine.State.Running, game.state);
		game.prefs.edit().putString("quantity", "5").commit();
		// A speed change retunes in place, but a quantity change asks for a rebuild, which happens
		// only once frames render again.
		assertEquals(GhostWallpaperEngine.State.Setup, game.state);
		showUntil(() -> game.state == GhostWallpaperEngine.State.Running);
		assertEquals(5, game.ghosts.length);
	}

	@Test
	public void settingsScreenShowsTheDefaultsAndRetunesTheRunningWallpaper() throws Exception {
		// The settings screen writes to the preference file the engine listens to, so values set
		// here reach the running wallpaper.
		GhostSettings settings = Robolectric.buildActivity(GhostSettings.class).setup().get();
		String[][] lists = {{"quantity", "10"}, {"size", "1"}, {"speed", "1"}, {"fps", "30"}, {"color", "1"}};
		for (String[] list : lists) {
			assertEquals(list[1], ((ListPreference) settings.findPreference(list[0])).getValue());
		}
		for (String key : new String[] {"rotation", "touch", "scrolling", "smooth"}) {
			assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
		}
		((ListPreference) settings.findPreference("quantity")).setValue("20");
		((CheckBoxPreference) settings.findPreference("rotation")).setChecked(false);
		showUntil(() -> game.state == GhostWallpaperEngine.State.Running && game.ghosts.length == 20);
		Ghost ghost = game.ghosts[0];
		ghost.position.set(200, 100);
		showUntil(() -> ghost.position.y > 110);
		// With rotation unchecked, a falling ghost keeps a rotation of 0.
		assertEquals(0f, ghost.rotation, 0f);
	}
}
