/*
 * The frame callback, which GameEngine's render thread calls in a loop while the wallpaper is
 * visible.
 */
package render;

public interface FrameRenderer {
	void onDrawFrame();
}
