/*
 * Moves a fading, swaying sprite down the screen and returns it above the top edge once it leaves
 * the view. Once per frame, update moves it down by its vertical speed plus any steering, sways it
 * sideways by a sine of its height, and then checks the screen bounds. steerToward adds a push
 * that fades over later updates, and reset gives the ghost fresh random speed, alpha and delay.
 * texture must be set before draw.
 */
package app.ghost;

import display.Sprite;
import display.Viewport;

import graphics.SpriteBatch;
import m1.a_2;
import m1.c_2;

import math.Vector2;

import java.util.Random;

public class Ghost extends Sprite {

    public final Vector2 origin;
    public float angularSpeed = 0f;
    public float rotation = 0f;
    public float alpha = 1;
    public a_2 texture;
    public float animTime = 0;
    /**
     * Scales y into the sway angle used in update, so at this value the sway repeats about every
     * 360 units of height.
     */
    public float radiansPerUnit = 0.017444445f;
    public float respawnDelay = 10f;
    public float dx;
    public float dy;
    public float distanceSquared;
    public double angle;
    public Vector2 steeringVelocity = new Vector2();

    public Ghost(float x, float y, float width, float height) {
        super(x, y, width, height);
        origin = new Vector2(x, y);
    }

    /**
     * Resets when the ghost is more than twice its width past the left edge, more than one width
     * past the right edge, or more than one height below the bottom; the top is not checked, since
     * reset places ghosts just above it.
     */
    public void respawnIfOffscreen() {
        if (position.x < -size.width * 2f) {
            reset();
        } else if (position.x > Viewport.getWidth() + size.width) {
            reset();
        }

        if (position.y > Viewport.getHeight() + size.height) {
            reset();
        }
    }

    /**
     * Returns true and sets steeringVelocity only when the squared distance is under 36000, about
     * 190 units. The push is position minus target plus the unit direction, times 1.6: a target
     * level with the ghost and 100 units to its right gives steeringVelocity (-158.4, 0).
     */
    public boolean steerToward(float tx, float ty) {
        dx = tx - position.x;
        dy = ty - position.y;
        distanceSquared = dx * dx + dy * dy;
        if (distanceSquared < 60f * 600f) {
            angle = Math.atan2(dy, dx);
            steeringVelocity.x = (float) (position.x + Math.cos(angle) - tx) * 1.6f;
            steeringVelocity.y = (float) (position.y + Math.sin(angle) - ty) * 1.6f;
            return true;
        }
        return false;
    }

    public void draw(SpriteBatch batch) {
        batch.setColor(1, 1, 1, alpha);
        // Loops the animation by the ghost's own animTime and draws it rotated about its centre,
        // tinted by its alpha.
        c_2 skin = (c_2) texture.getKeyFrame(animTime, true);
        batch.draw(skin, position.x, position.y, size.width / 2,
                size.height / 2, size.width, size.height, 1, 1, rotation);
    }

    /**
     * Places the ghost one height above the top at a random x that keeps it fully inside the
     * width. It gets alpha in [0.3, 0.9), x speed in [10, 50), downward speed in [60, 160) and
     * respawnDelay in [10, 50).
     */
    public void reset() {

        Random rand = new Random();

        // position at top of screen
        position.x = rand.nextFloat() * (Viewport.getWidth() - size.width);
        position.y = -size.height;

        // jitter alpha
        alpha = rand.nextFloat() * .6f + .3f;

        // rotation reset
        rotation = 0;

        // new random speed
        velocity.set(
                new Random().nextFloat() * 40f + 10f,
                new Random().nextFloat() * 100f + 60f);

        // clear acceleration
        acceleration.set(0f, 0f);

        // set respawn delay
        respawnDelay = rand.nextFloat() * 40f + 10f;
    }

    public void update(float frameDelta) {
        animTime += frameDelta;
        position.y += (velocity.y + steeringVelocity.y) * frameDelta;
        // Horizontal movement is only a sway: the sine of the scaled height times the x speed,
        // with steeringVelocity.x subtracted, so a push changes the sway's amplitude.
        position.x += Math.sin(position.y * radiansPerUnit) *
                ((velocity.x - steeringVelocity.x)) * frameDelta;
        // Steering fades by 4% per update call, not per unit of time, so how fast it fades depends
        // on the frame rate.
        steeringVelocity.scale(.96f);
        respawnIfOffscreen();
    }

    public void updateRotation(float frameDelta) {
        rotation += angularSpeed * frameDelta;
    }
}
