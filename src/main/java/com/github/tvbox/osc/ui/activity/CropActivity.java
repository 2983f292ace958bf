package com.github.tvbox.osc.ui.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.kevin.crop.view.GestureCropImageView;

import java.io.InputStream;

import unnamed.ClickActionListener;
import unnamed.ToastHelper;

/**
 * The crop screen: started for a result with the image as its data, the output Uri as extra
 * "com.kevin.crop.OutputUri" and optionally the frame's ratio as "com.kevin.crop.CropAspectRatio".
 * Its save (ClickActionListener kind 3) writes the cropped JPEG and returns the Uri and ratio.
 */
public class CropActivity extends BaseActivity {
    public static final int REQUEST_CODE = 69;
    public GestureCropImageView cropImageView;
    public Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.btnSave).setOnClickListener(new ClickActionListener(this, 3));
        outputUri = getIntent().getParcelableExtra("com.kevin.crop.OutputUri");
        // With no ratio extra the frame's ratio is 1, a square.
        cropImageView.setTargetAspectRatio(getIntent().getFloatExtra("com.kevin.crop.CropAspectRatio", 1f));
        // The image is the intent's data. The stream closes once decoding ends.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            onCropError(e);
        }
    }

    /** Tells the user the crop failed; the screen stays for another try. */
    public void onCropError(Throwable error) {
        ToastHelper.showToast(error.getMessage());
    }
}
