/*
 * Bridges the Android wallpaper lifecycle to a game: each Engine callback stores shared state in
 * EngineContext, then calls the matching EngineListener method. Visibility drives a render thread
 * that ticks the shared clock and calls onDrawFrame until the wallpaper is hidden or destroyed,
 * and hiding also calls onPause. onDrawFrame runs on that render thread, apart from the other
 * callbacks.
 */
package engine;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import framework.AssetFiles;
import framework.FileHandle;
import render.FrameRenderer;

/**
 * A game that runs as a live wallpaper: createEngine gives the wallpaper engine that hands its
 * callbacks on to the game and draws frames on a thread of its own while visible.
 */
public abstract class GameEngine implements EngineListener, FrameRenderer {
	private Thread renderThread;
	/**
	 * Volatile so that the render loop sees stopRendering's false and leaves after its current
	 * frame.
	 */
	private volatile boolean rendering;

	public WallpaperService.Engine createEngine(final WallpaperService service) {
		return service.new Engine() {
			@Override
			public void onCreate(SurfaceHolder surfaceHolder) {
				setTouchEventsEnabled(true);
				// Set before the game's onCreate so that asset loading there can resolve paths
				// from the asset root.
				AssetFiles.root = new FileHandle(service.getAssets(), "");
				GameEngine.this.onCreate();
			}

			@Override
			public void onSurfaceCreated(SurfaceHolder holder) {
				GameEngine.this.onSurfaceCreated();
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				// Stored before the game hears of the change, so both its callback and
				// Scene.unproject read the new size.
				EngineContext.width = width;
				EngineContext.height = height;
				GameEngine.this.onSurfaceChanged(width, height);
			}

			@Override
			public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
				GameEngine.this.onSizeChanged(desiredWidth, desiredHeight);
			}

			@Override
			public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
					float yOffsetStep, int xPixelOffset, int yPixelOffset) {
				GameEngine.this.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
						xPixelOffset, yPixelOffset);
			}

			@Override
			public void onTouchEvent(MotionEvent event) {
				EngineContext.input.onTouchEvent(event);
			}

			@Override
			public void onVisibilityChanged(boolean visible) {
				if (visible) {
					startRendering();
				} else {
					stopRendering();
					GameEngine.this.onPause();
				}
			}

			@Override
			public void onDestroy() {
				stopRendering();
				GameEngine.this.onDestroy();
			}
		};
	}

	private void startRendering() {
		// Prevents a second render thread when visibility is reported true twice.
		if (rendering) {
			return;
		}
		rendering = true;
		// After reset the first tick gives a delta of 0, so time spent hidden is not added to the
		// first frame.
		EngineContext.clock.reset();
		renderThread = new Thread(() -> {
			while (rendering) {
				EngineContext.clock.tick();
				onDrawFrame();
			}
		});
		renderThread.start();
	}

	private void stopRendering() {
		rendering = false;
		if (renderThread != null) {
			try {
				// Waits for the loop to finish its frame, so no frame is still running when
				// onPause or onDestroy is called.
				renderThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			renderThread = null;
		}
	}
}
