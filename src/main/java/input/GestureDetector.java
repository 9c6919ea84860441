/*
 * Reduces raw MotionEvents to three listener calls: down, scroll carrying the movement since the
 * previous event, and touch-up. It never calls the other GestureListener methods.
 */
package input;

import android.view.MotionEvent;

import math.Vector2;

/**
 * Turns MotionEvents into the listener's down, scroll and touch-up calls.
 */
public class GestureDetector {
	public interface GestureListener {
		boolean onDown(float x, float y, int pointerIndex);

		boolean onTouchUp(float x, float y, int pointerIndex, int pointer);

		boolean onFling(float x, float y, int count, int pointerIndex);

		boolean onSingleTap(float x, float y);

		boolean onLongPress(float x, float y);

		boolean onScroll(float x, float y, float deltaX, float deltaY);

		void onShowPress();

		boolean onDoubleTap(float x, float y, int count, int pointerIndex);

		boolean onPinch(Vector2 v1, Vector2 v2, Vector2 v3, Vector2 v4);
	}

	private final GestureListener listener;
	/**
	 * Position of the last down or move, which is the base for the next move's deltas.
	 */
	private float lastX;
	private float lastY;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// For ACTION_MOVE the action index is 0, so only the first pointer's movement is tracked.
		int index = event.getActionIndex();
		float x = event.getX(index);
		float y = event.getY(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			return listener.onDown(x, y, index);
		case MotionEvent.ACTION_MOVE:
			// Example: a down at x 100 followed by a move to 110 gives deltaX 10; a further move
			// to 125 gives 15.
			float deltaX = x - lastX;
			float deltaY = y - lastY;
			lastX = x;
			lastY = y;
			return listener.onScroll(x, y, deltaX, deltaY);
		case MotionEvent.ACTION_UP:
			return listener.onTouchUp(x, y, index, event.getPointerId(index));
		default:
			// Pointer-down, pointer-up, cancel and all other actions are ignored and leave the
			// last position unchanged.
			return false;
		}
	}
}
