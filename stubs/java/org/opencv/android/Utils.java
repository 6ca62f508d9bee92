// Stand-in for OpenCV Android's org.opencv.android.Utils: Bitmap <-> Mat conversion done in Java
// through the bitmap's pixels (getPixels/setPixels) and Mat get/put, on the JVM OpenCV classes.
// A bitmap becomes a CV_8UC4 RGBA Mat; a CV_8UC1 (grey), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat of
// the bitmap's size is written back into the bitmap.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels gives unpremultiplied colours, while OpenCV's native bitmapToMat by default
        // copies the bitmap's premultiplied bytes, so semi-transparent pixels differ.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] bytes = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            bytes[i * 4] = (byte) (p >> 16);
            bytes[i * 4 + 1] = (byte) (p >> 8);
            bytes[i * 4 + 2] = (byte) p;
            bytes[i * 4 + 3] = (byte) (p >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, bytes);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (mat.cols() != w || mat.rows() != h) {
            // OpenCV's native matToBitmap rejects these cases with a CvException from a failed
            // assertion, not an IllegalArgumentException.
            throw new IllegalArgumentException("Mat " + mat.cols() + "x" + mat.rows()
                    + " does not match bitmap " + w + "x" + h);
        }
        if (mat.depth() != CvType.CV_8U) {
            throw new IllegalArgumentException("Mat must be 8-bit, got " + CvType.typeToString(mat.type()));
        }
        int ch = mat.channels();
        if (ch != 1 && ch != 3 && ch != 4) {
            throw new IllegalArgumentException("Mat must have 1, 3 or 4 channels, got " + ch);
        }
        Mat src = mat.isContinuous() ? mat : mat.clone();
        byte[] bytes = new byte[w * h * ch];
        src.get(0, 0, bytes);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * ch;
            int r, g, b, a;
            if (ch == 1) {
                r = g = b = bytes[o] & 0xFF;
                a = 0xFF;
            } else {
                r = bytes[o] & 0xFF;
                g = bytes[o + 1] & 0xFF;
                b = bytes[o + 2] & 0xFF;
                a = ch == 4 ? bytes[o + 3] & 0xFF : 0xFF;
            }
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
