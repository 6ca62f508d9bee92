// Stand-in for scanlibrary's ScanActivity (the camera scanner): there is no scanning or cropping
// here; it returns the image it is given. An image Uri in the launch intent's data is returned at
// once; otherwise "selectContent" 4 asks a camera app and 5 an image picker, and the image they
// hand back is returned. The result is RESULT_OK with the image Uri under "scannedResult";
// anything else ends with RESULT_CANCELED and no data.
package com.scanlibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScanActivity extends Activity {
    private static final int CAMERA = 4;
    private static final int GALLERY = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Uri given = getIntent().getData();
        if (given != null) {
            returnImage(given);
            return;
        }
        int source = getIntent().getIntExtra("selectContent", GALLERY);
        Intent ask;
        if (source == CAMERA) {
            // No EXTRA_OUTPUT file is given, so a camera app returns only a small thumbnail in the
            // "data" extra, which saveBitmap stores. The library's scanner instead gives the
            // camera a file to write the full photo to.
            ask = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(ask, source);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            cancel();
            return;
        }
        Uri image = data.getData();
        Bitmap thumbnail = data.getParcelableExtra("data");
        if (image == null && thumbnail != null) {
            image = saveBitmap(thumbnail);
        }
        if (image == null) {
            cancel();
        } else {
            returnImage(image);
        }
    }

    private Uri saveBitmap(Bitmap bitmap) {
        File file = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    private void returnImage(Uri image) {
        Intent result = new Intent();
        result.putExtra("scannedResult", image);
        setResult(RESULT_OK, result);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
