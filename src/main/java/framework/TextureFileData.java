package framework;

import k1.a_2;

/**
 * What a texture is loaded from.
 */
public class TextureFileData {
	public final a_2 file;
	public final Object pixmap;
	public final Object format;
	public final boolean useMipMaps;
	public final int size;

	public TextureFileData(a_2 file, Object pixmap, Object format, boolean useMipMaps, int size) {
		this.file = file;
		this.pixmap = pixmap;
		this.format = format;
		this.useMipMaps = useMipMaps;
		this.size = size;
	}
}
