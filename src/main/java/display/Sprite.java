/*
 * A sprite's mutable state: the top-left position and size given at construction, plus velocity
 * and acceleration that start at zero.
 */
package display;

import math.Vector2;

/**
 * A rectangle in world units: position is its top-left corner.
 */
public class Sprite {
	public final Vector2 position;
	public final Size size;
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();

	public Sprite(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		size = new Size(width, height);
	}

	/**
	 * Width and height stay writable even though the Size reference is final.
	 */
	public static class Size {
		public float width;
		public float height;

		public Size(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
