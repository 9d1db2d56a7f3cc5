package com.melmevex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

/**
 * Lets the user pick an image from another app, copies it into the cache directory and returns
 * its file Uri under the result extra "image" with RESULT_OK (RESULT_CANCELED when nothing was
 * picked). The caller gets the result under REQUEST_CODE_SELECTOR. The file Uri is what
 * MelmeVexApplication.prepareFilePart reads through getPath().
 */
public class ImageSelectorActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_SELECTOR = 4001;
    private static final int REQUEST_PICK_IMAGE = 1;
    public static final String EXTRA_CROP_TYPE = "cropType";

    /**
     * The shape the caller wants. The picked image is returned as it is.
     */
    public enum ImageCropType {
        SQUAR
    }

    public static void openImageSelector(Activity activity, ImageCropType cropType) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(EXTRA_CROP_TYPE, cropType.name()), REQUEST_CODE_SELECTOR);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open, so it is not started again.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                try {
                    startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_IMAGE);
                } catch (ActivityNotFoundException e1) {
                    Toast.makeText(this, "No app to pick an image", Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File file = copyToCache(data.getData());
                setResult(RESULT_OK, new Intent().putExtra("image", Uri.fromFile(file)));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the image", Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
