package app.ghost;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings, kept in the "settings" file that GhostWallpaperEngine reads.
 */
public class GhostSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must match the file name GhostWallpaperEngine reads, or changes here never reach the
		// running wallpaper.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
