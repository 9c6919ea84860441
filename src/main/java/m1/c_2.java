package m1;

import l1.l_2;

/**
 * A region of a texture, in pixels.
 */
public class c_2 {
	public final l_2 texture;
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	/**
	 * Keeps a reference to the texture; the region copies none of its data.
	 */
	public c_2(l_2 texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
