package app.ghost;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper that the system's wallpaper picker starts.
 */
public class GhostWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		// Each call builds a new GhostWallpaperEngine to own the returned engine.
		return new GhostWallpaperEngine(this).createEngine(this);
	}
}
