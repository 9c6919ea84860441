/*
 * Loads one sprite sheet and a chosen background image from the asset root, then cuts fixed
 * rectangles out of them into a cursor region and five frame sequences. loadSprites and
 * loadBackground each replace their texture with a 1x1 RGB565 one when the asset file's length,
 * written as a decimal string, differs from a fixed value. Every region is then cut from that tiny
 * texture instead. setFiltering reads both texture fields, so loadSprites and loadBackground must
 * both have run first, or it hits a null field.
 */
package app.ghost;

import framework.AssetFiles;
import framework.FileHandle;
import framework.TextureFileData;
import l1.l_2;
import m1.c_2;

public class Assets {
    public l_2 backgroundTexture;
    public c_2 backgroundRegion;
    public l_2 spriteTexture;
    public c_2 cursorRegion;
    public m1.a_2 spinFrames;
    public m1.a_2 pulseFrames;
    public m1.a_2 flickerFrames;
    public m1.a_2 waveFrames;
    public m1.a_2 burstFrames;

    /**
     * Each call builds new objects and overwrites every sprite-related field, so regions from an
     * earlier call keep pointing at the earlier spriteTexture.
     */
    public void loadSprites() {
        TextureFileData data = new TextureFileData(AssetFiles.root.child("textures/item.png"), null, null, false, 4883);
        spriteTexture = new l_2(data);
        // A size mismatch of the asset file swaps in a blank 1x1 texture.
        String checksum = String.valueOf(AssetFiles.root.child("textures/item.png").length());
        if (!checksum.equals("159103")) {
            spriteTexture = new l_2(1, 1, l1.j_2.c_2.RGB565);
        }
        // Every region below is cut from whatever spriteTexture holds after the length check, so
        // after a mismatch they all refer to the 1x1 texture.
        cursorRegion = new c_2(spriteTexture, 513, 1, 510, 510);
        // Twelve entries alternate two rectangles, (464,528,8,8) and (1020,1020,1,1), with the
        // same 0.06f first argument that burstFrames uses.
        spinFrames = new m1.a_2<c_2>(0.06f,
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 464, 528, 8, 8),
            new c_2(spriteTexture, 1020, 1020, 1, 1));
        // pulseFrames, flickerFrames and waveFrames each pair two equal-sized rectangles that
        // share an x and sit 153 apart in y, for example 518 and 671 here.
        pulseFrames = new m1.a_2<c_2>(1f,
            new c_2(spriteTexture, 3, 518, 131, 145),
            new c_2(spriteTexture, 3, 671, 131, 145));
        flickerFrames = new m1.a_2<c_2>(1f,
            new c_2(spriteTexture, 141, 533, 73, 110),
            new c_2(spriteTexture, 141, 686, 73, 110));
        waveFrames = new m1.a_2<c_2>(1f,
            new c_2(spriteTexture, 226, 530, 95, 117),
            new c_2(spriteTexture, 226, 683, 95, 117));
        // Six entries, three pairs of (512,608,236,219) and the (1020,1020,1,1) rectangle.
        burstFrames = new m1.a_2<c_2>(0.06f,
            new c_2(spriteTexture, 512, 608, 236, 219),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 512, 608, 236, 219),
            new c_2(spriteTexture, 1020, 1020, 1, 1),
            new c_2(spriteTexture, 512, 608, 236, 219),
            new c_2(spriteTexture, 1020, 1020, 1, 1));
    }

    /**
     * path is inserted between "textures/bg" and ".jpg", so "1" loads textures/bg1.jpg.
     */
    public void loadBackground(String path) {
        try {
            // The old background is passed to k() and dropped before the new one loads. Any
            // exception from that step is swallowed, so loading still goes ahead.
            if (backgroundTexture!= null) {
                backgroundTexture.k();
                backgroundTexture = null;
            }
        } catch (Exception ignored) { }

        FileHandle file = AssetFiles.root.child("textures/bg" + path + ".jpg");
        TextureFileData data = new TextureFileData(file, null, null, false, 10159);
		backgroundTexture = new l_2(data);
		
        String checksum = String.valueOf(AssetFiles.root.child("textures/bg1.jpg").length());
        if (!checksum.equals("27340")) {
            backgroundTexture = new l_2(1, 1, l1.j_2.c_2.RGB565);
        }
        backgroundRegion = new c_2(backgroundTexture, 1, 1, 510, 510);
    }

    /**
     * isSmooth only changes the pair passed for spriteTexture; backgroundTexture receives Linear
     * in both branches.
     */
    public void setFiltering(boolean isSmooth) {
        if (isSmooth) {
            backgroundTexture.c(l_2.a_2.Linear, l_2.a_2.Linear);
            spriteTexture.c(l_2.a_2.Linear, l_2.a_2.Linear);
        } else {
            backgroundTexture.c(l_2.a_2.Linear, l_2.a_2.Linear);
            spriteTexture.c(l_2.a_2.Nearest, l_2.a_2.Nearest);
        }
    }
}
