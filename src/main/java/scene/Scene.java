package scene;

import android.opengl.Matrix;

import engine.EngineContext;
import math.Pointer;

/**
 * A 2D camera in world units, with y growing downward.
 */
public class Scene {
	public float viewportWidth;
	public float viewportHeight;
	public final Pointer position = new Pointer();
	public final float[] combined = new float[16];

	public Scene(float width, float height) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public void update() {
		// Top and bottom are swapped so that y grows downward, as touch coordinates do.
		Matrix.orthoM(combined, 0,
				position.x - viewportWidth / 2, position.x + viewportWidth / 2,
				position.y + viewportHeight / 2, position.y - viewportHeight / 2, -1, 1);
	}

	/** Maps surface pixels to world units in place. */
	public Pointer unproject(Pointer point) {
		// Example: a 480x800 scene at 240,400 on a 1080x1920 surface maps pixel 270,1920 to
		// 120,800.
		point.x = position.x - viewportWidth / 2 + point.x * viewportWidth / EngineContext.width;
		point.y = position.y - viewportHeight / 2 + point.y * viewportHeight / EngineContext.height;
		return point;
	}
}
