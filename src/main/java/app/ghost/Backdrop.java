package app.ghost;

import framework.Sprite;
import m1.b_2;
import m1.c_2;

public class Backdrop extends Sprite {
	public float period = 8;
    public float timer = 0;
	
	public Backdrop(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	/**
	 * Both regions are drawn at the same bounds, with background5 drawn over texture.
	 */
	public void draw(b_2 spriteBatch, c_2 texture, c_2 background5) {
		spriteBatch.d(texture, spritePosition.f, spritePosition.g, spriteSize.h, spriteSize.i);
		spriteBatch.d(background5, spritePosition.f, spritePosition.g, spriteSize.h, spriteSize.i);
	}
	
	/**
	 * The call that sees timer at or past period resets it without adding deltaTime, so any
	 * overshoot is lost. With period 8 and steps of 3, timer goes 3, 6, 9, then 0.
	 */
	public void update(float deltaTime) {
		if (timer >= period) {
            timer = 0;
        } else {
            timer += deltaTime;
		}
	}
}
