package framework;

/**
 * The root stays null until the wallpaper engine's onCreate sets it.
 */
public class AssetFiles {
	/** The root of the app's assets. */
	public static FileHandle root;
}
