/*
 * A Sprite that draws two regions over the same rectangle and advances a timer that wraps back to
 * zero.
 */
package app.ghost;

import display.Sprite;
import graphics.SpriteBatch;
import m1.c_2;

public class Backdrop extends Sprite {
	public float period = 8;
    public float timer = 0;
	
	public Backdrop(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	/**
	 * background5 is drawn second, so it lands over texture.
	 */
	public void draw(SpriteBatch spriteBatch, c_2 texture, c_2 background5) {
		spriteBatch.draw(texture, position.x, position.y, size.width, size.height);
		spriteBatch.draw(background5, position.x, position.y, size.width, size.height);
	}
	
	/**
	 * The timer resets on the call after it reaches period and drops the overshoot. With period 8
	 * and steps of 3 it goes 0, 3, 6, 9, 0.
	 */
	public void update(float deltaTime) {
		if (timer >= period) {
            timer = 0;
        } else {
            timer += deltaTime;
		}
	}
}
