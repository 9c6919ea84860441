package engine;

/**
 * The callbacks that GameEngine hands on from the wallpaper engine to the game.
 */
public interface EngineListener {
	void onCreate();

	void onSurfaceCreated();

	void onSurfaceChanged(int width, int height);

	/**
	 * Gets the wallpaper's desired size, which can differ from the surface size passed to
	 * onSurfaceChanged.
	 */
	void onSizeChanged(int width, int height);

	void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset);

	void onTouchStateChanged(boolean pressed);

	void onPause();

	void onDestroy();
}
