package framework;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A handle on a file among the app's assets.
 */
public class FileHandle {
	public final AssetManager assets;
	public final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** The handle of name below this one. */
	public FileHandle child(String name) {
		// An empty path is the root, so children get no leading slash: child("a") of the root is
		// "a".
		return new FileHandle(assets, path.isEmpty() ? name : path + "/" + name);
	}

	/** The file's length in bytes. */
	public long length() {
		try (InputStream in = assets.open(path)) {
			// Counts by reading the whole file, so the cost grows with the file's size.
			return in.transferTo(OutputStream.nullOutputStream());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
