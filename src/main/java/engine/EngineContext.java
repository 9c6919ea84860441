package engine;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import input.GestureDetector;
import render.GL;

/**
 * What the running game shares: the frame clock, the GL calls, the touch input and the surface
 * size in pixels.
 */
public class EngineContext {
	/**
	 * Shared statics: every engine in the process reads and writes the same clock, input and size.
	 */
	public static final Clock clock = new Clock();
	public static final GL gl = new GL();
	public static final Input input = new Input();
	public static int width;
	public static int height;

	public static class Clock {
		private long lastTick;
		private float deltaTime;

		/** The next tick starts the count afresh, with a delta of 0. */
		public void reset() {
			lastTick = 0;
		}

		public void tick() {
			long now = System.nanoTime();
			// The first tick after a reset yields 0 rather than the time since an old frame; ticks
			// 16,666,667 ns apart give about 0.0167 s.
			deltaTime = lastTick == 0 ? 0f : (now - lastTick) / 1e9f;
			lastTick = now;
		}

		/** Seconds between the last two ticks. */
		public float getDeltaTime() {
			return deltaTime;
		}
	}

	public static class Input {
		private final List<GestureDetector> processors = new ArrayList<>();

		public void addProcessor(GestureDetector processor) {
			processors.add(processor);
		}

		public void removeProcessor(GestureDetector processor) {
			processors.remove(processor);
		}

		public void onTouchEvent(MotionEvent event) {
			for (GestureDetector processor : processors) {
				processor.onTouchEvent(event);
			}
		}
	}
}
