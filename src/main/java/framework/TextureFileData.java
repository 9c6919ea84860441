/*
 * Bundles what a texture is built from: the source file, a pixmap and format held as untyped
 * Objects, a mipmap flag and a size.
 */
package framework;

/**
 * What a texture is loaded from.
 */
public class TextureFileData {
	public final FileHandle file;
	public final Object pixmap;
	public final Object format;
	public final boolean useMipMaps;
	public final int size;

	public TextureFileData(FileHandle file, Object pixmap, Object format, boolean useMipMaps, int size) {
		this.file = file;
		this.pixmap = pixmap;
		this.format = format;
		this.useMipMaps = useMipMaps;
		this.size = size;
	}
}
