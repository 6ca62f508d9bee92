/*
 * Builds a 256-bin histogram over the range 0 to 256, then walks the bins from dark to light,
 * summing counts until half the pixels are covered.
 */
package app.omr.scan.median;

import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.imgproc.Imgproc;

import java.util.Collections;

/** Median grey level of a single-channel 8-bit image, from its 256-bin histogram. */
public class MedianCalculator {

    public double computeMedian(Mat gray) {
        Mat hist = new Mat();
        Imgproc.calcHist(Collections.singletonList(gray), new MatOfInt(0), new Mat(), hist,
                new MatOfInt(256), new MatOfFloat(0f, 256f));
        double half = gray.total() / 2.0;
        double seen = 0;
        for (int level = 0; level < 256; level++) {
            seen += hist.get(level, 0)[0];
            // Returns the first level where the running count reaches half. For 10 pixels, 5 at
            // level 0 and 5 at 200, half is 5, so the result is 0.
            if (seen >= half) {
                return level;
            }
        }
        return 255;
    }
}
