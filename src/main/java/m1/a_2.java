package m1;

/**
 * An animation: frames shown frameDuration seconds each.
 */
public class a_2<T> {
	public final float frameDuration;
	public final T[] frames;

	@SafeVarargs
	public a_2(float frameDuration, T... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/** Looping wraps past the last frame; otherwise the last frame is held. */
	public T getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		if (looping) {
			// Example: duration 0.5 and time 1.6 give frame 3, which wraps to 0 with three frames.
			frame %= frames.length;
		} else {
			frame = Math.min(frame, frames.length - 1);
		}
		return frames[frame];
	}
}
