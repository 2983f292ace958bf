package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.Drive;

/** The crop screen: its save writes the part of the image under the frame as a JPEG and returns it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    private static CropActivity open(Uri image, File output) {
        // The output location travels under this extra key, and the result intent carries it back
        // under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).setData(image)
                .putExtra("com.kevin.crop.OutputUri", Uri.fromFile(output));
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void saveWritesTheCroppedJpegAndReturnsItsUri() throws Exception {
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            // The assertions below expect a 100×100 crop from this 200×100 image.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");
        CropActivity crop = open(Uri.fromFile(input), output);
        // The image matrix leaves identity once the image is loaded and placed; saving earlier
        // would have nothing to crop.
        Drive.await(() -> crop.cropImageView.getImageMatrix().isIdentity() == false);
        crop.findViewById(R.id.btnSave).performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(output), shadowOf(crop).getResultIntent().getParcelableExtra("com.kevin.crop.OutputUri"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to check the size.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), size);
        assertEquals(100, size.outWidth);
        assertEquals(100, size.outHeight);
    }

    @Test
    public void withNoImageTheSaveReportsTheErrorAndStays() throws Exception {
        // The relative path missing.png does not exist, so no image loads and cropping returns
        // null.
        CropActivity crop = open(Uri.fromFile(new File("missing.png")), new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg"));
        crop.findViewById(R.id.btnSave).performClick();
        assertFalse(crop.isFinishing());
        assertEquals("CropImageView.cropImage() returned null.", Drive.latestToast());
    }
}
