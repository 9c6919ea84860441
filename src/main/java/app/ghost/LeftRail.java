package app.ghost;

import display.Sprite;
import graphics.SpriteBatch;
import m1.c_2;
import math.Vector2;

public class LeftRail extends Sprite {
	public final Vector2 origin;
	public final Vector2 targetPosition;
	
	public LeftRail(float x, float y, float width, float height) {
		super(x, y, width, height);
		origin = new Vector2(x, y);
		targetPosition = new Vector2(x, y);
	}
	
	public void draw(SpriteBatch spriteBatch, c_2 texture) {
		spriteBatch.draw(texture, position.x, position.y, size.width, size.height);
	}
	
	// Eases the x coordinate a tenth of the way toward the target each call.
	public void update() {
		// Example: moving from 0 toward a target of 100 gives 10, 19, 27.1 and so on. The gap
		// shrinks by a tenth each call and never fully closes.
		position.x += (targetPosition.x - position.x) * .1f;
	}
}
