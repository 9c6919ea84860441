package display;

/**
 * The virtual screen: a long and a short side, laid across or upright by the orientation.
 */
public class Viewport {
	/**
	 * All state is static, so every caller shares one viewport.
	 */
	public static boolean landscape;
	private static int longSide;
	private static int shortSide;
	private static int rotation;

	public static void setSize(int longSide, int shortSide) {
		Viewport.longSide = longSide;
		Viewport.shortSide = shortSide;
	}

	public static void setLandscape(boolean landscape) {
		Viewport.landscape = landscape;
	}

	public static void setRotation(int rotation) {
		Viewport.rotation = rotation;
	}

	public static int getWidth() {
		// Example: setSize(800, 480) gives width 480 upright and 800 in landscape.
		return landscape ? longSide : shortSide;
	}

	public static int getHeight() {
		return landscape ? shortSide : longSide;
	}

	/** The rails span the long side whatever the orientation. */
	public static int getVirtualWidth() {
		return longSide;
	}
}
