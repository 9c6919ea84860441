/*
 * Plain JUnit checks on ghost, animation and scene math, run without Robolectric.
 */
package app.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import display.Viewport;
import engine.EngineContext;
import math.Pointer;
import org.junit.Test;
import scene.Scene;

/** The rules that the wallpaper rests on: respawn, touch reach, key frames and unprojection. */
public class RulesTest {
	@Test
	public void ghostRespawnsAboveTheScreenOnceItFallsOutOfView() {
		Viewport.setSize(800, 480);
		Viewport.setLandscape(false);
		Ghost ghost = new Ghost(100, 700, 50, 60);
		ghost.update(0.1f);
		assertEquals(700, ghost.position.y, 20);
		ghost.position.y = 861;
		ghost.update(0f);
		// The 800x480 portrait viewport is 800 high; at y 861 the ghost is below it and respawns
		// at -60, its own height above the top.
		assertEquals(-60, ghost.position.y, 0f);
	}

	@Test
	public void onlyTouchesWithinTheSquaredReachSteer() {
		Ghost ghost = new Ghost(0, 0, 50, 60);
		// A touch 190 units away is out of reach and one 189 away is in reach; steering pushes the
		// ghost away from the touch.
		assertFalse(ghost.steerToward(190, 0));
		assertEquals(0f, ghost.steeringVelocity.x, 0f);
		assertTrue(ghost.steerToward(0, 189));
		assertTrue(ghost.steeringVelocity.y < 0);
	}

	@Test
	public void keyFramesWrapWhenLoopingAndHoldTheLastOtherwise() {
		// With 0.5 s frames, 0.6 s gives frame 1 (b). 1.6 s gives frame 3, which wraps to 0 (a)
		// when looping or is held at 2 (c) otherwise.
		m1.a_2<String> frames = new m1.a_2<>(0.5f, "a", "b", "c");
		assertEquals("b", frames.getKeyFrame(0.6f, true));
		assertEquals("a", frames.getKeyFrame(1.6f, true));
		assertEquals("c", frames.getKeyFrame(1.6f, false));
	}

	@Test
	public void unprojectMapsSurfacePixelsToTheScene() {
		EngineContext.width = 1080;
		EngineContext.height = 1920;
		Scene scene = new Scene(480, 800);
		scene.position.set(240, 400, 0);
		// x is 0 + 270 * 480 / 1080 = 120; y is 0 + 1920 * 800 / 1920 = 800, the bottom edge.
		Pointer point = scene.unproject(new Pointer().set(270, 1920, 0));
		assertEquals(120, point.x, 0.001f);
		assertEquals(800, point.y, 0.001f);
	}
}
