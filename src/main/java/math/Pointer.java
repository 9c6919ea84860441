/*
 * A mutable x, y, z point; set assigns all three and returns itself.
 */
package math;

public class Pointer {
	public float x;
	public float y;
	public float z;

	public Pointer set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
