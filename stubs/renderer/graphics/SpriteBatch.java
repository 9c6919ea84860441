// Stand-in for the GPU renderer: it keeps no GL state and draws nothing.
package graphics;

import m1.c_2;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void enableBlending() {
	}

	public void disableBlending() {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void setProjectionMatrix(float[] projection) {
	}

	public void draw(c_2 region, float x, float y, float width, float height) {
	}

	public void draw(c_2 region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
	}
}
