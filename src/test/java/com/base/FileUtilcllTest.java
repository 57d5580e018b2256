/*
 * Tests both saveFile overloads. One writes raw bytes into a given folder and returns the full
 * path, or "" when the folder can't be made. The other writes a bitmap as JPEG into a newly named
 * folder under external storage.
 */
package com.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilcllTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesBytesIntoGivenFolderOrGivesEmptyOnFailure() throws Exception {
        File dir = new File(context.getFilesDir(), "shots");
        byte[] data = {1, 2, 3};
        // The "shots" folder does not exist yet, so the call must create it and return the path
        // dir/a.bin.
        String path = FileUtilcll.saveFile(context, dir.getPath(), "a.bin", data);
        assertEquals(new File(dir, "a.bin").getPath(), path);
        assertArrayEquals(data, Files.readAllBytes(new File(path).toPath()));

        File notDir = new File(context.getFilesDir(), "plain");
        // A plain file named "plain" makes the folder "plain/sub" impossible to create, which
        // gives the failure case.
        notDir.createNewFile();
        assertEquals("", FileUtilcll.saveFile(context, notDir.getPath() + "/sub", "a.bin", data));
    }

    @Test
    public void savesBitmapAsJpegInNewTimestampFolder() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String path = FileUtilcll.saveFile(context, "shot.jpg", bitmap);
        String root = Environment.getExternalStorageDirectory() + "/cxs/";
        // The path must be root, then a folder named by exactly 14 digits, then the file name,
        // e.g. root + 14 digits + "/shot.jpg".
        assertTrue(path, path.startsWith(root) && path.substring(root.length()).matches("\\d{14}/shot\\.jpg"));
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so it shows the bitmap was compressed as
        // JPEG rather than written raw.
        assertEquals((byte) 0xff, jpeg[0]);
        assertEquals((byte) 0xd8, jpeg[1]);
    }
}
