package app.ghost;

import framework.Sprite;
import m1.b_2;
import m1.c_2;
import p1.g_2;

public class RightRail extends Sprite {
	public final g_2 position;
	public final g_2 targetPosition;
	
	public RightRail(float x, float y, float width, float height) {
		super(x, y, width, height);
		position = new g_2(x, y);
		targetPosition = new g_2(x, y);
	}
	
	public void draw(b_2 spriteBatch, c_2 texture) {
		spriteBatch.d(texture, spritePosition.f, spritePosition.g, spriteSize.h, spriteSize.i);
	}
	
	// Eases the x coordinate a tenth of the way toward the target each call.
	public void update() {
		// Example: moving from 0 toward a target of 100 gives 10, 19, 27.1 and so on. The gap
		// shrinks by a tenth each call and never fully closes.
		spritePosition.f += (targetPosition.f - spritePosition.f) * .1f;
	}
}
