// Stand-in for the GPU texture: it uploads nothing, and only keeps what it was given.
package l1;

import framework.TextureFileData;

public class l_2 {
	public enum a_2 {
		Linear, Nearest;
	}

	public TextureFileData data;
	public int width;
	public int height;
	public j_2.c_2 format;
	public a_2 minFilter;
	public a_2 magFilter;

	public l_2(TextureFileData data) {
		this.data = data;
	}

	public l_2(int width, int height, j_2.c_2 format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	public void c(a_2 minFilter, a_2 magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	/** Disposes the texture: the stand-in holds nothing to free. */
	public void k() {
	}
}
