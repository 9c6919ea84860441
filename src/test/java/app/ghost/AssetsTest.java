/*
 * Loads the sprites and background "2" from the test app's assets. It expects both textures to be
 * one pixel wide, with the cursor region cut from the sprite texture.
 */
package app.ghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import framework.AssetFiles;
import framework.FileHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	@Test
	public void filesOfAnotherSizeGiveTheBlankTexture() {
		// No engine runs in this test, so the asset root that GameEngine's onCreate would set is
		// set by hand.
		AssetFiles.root = new FileHandle(RuntimeEnvironment.getApplication().getAssets(), "");
		Assets assets = new Assets();
		assets.loadSprites();
		assets.loadBackground("2");
		assertEquals(1, assets.spriteTexture.width);
		assertEquals(1, assets.backgroundTexture.width);
		assertSame(assets.spriteTexture, assets.cursorRegion.texture);
	}
}
