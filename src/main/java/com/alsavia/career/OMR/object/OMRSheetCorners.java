/*
 * Holds four OpenCV Points in the same order as getCornerTargets lists its targets; the
 * no-argument constructor leaves all four null until they are set.
 */
package com.alsavia.career.OMR.object;

import org.opencv.core.Point;

/** Centres of the four corner marks of a sheet, as found in the photographed image. */
public class OMRSheetCorners {
    public Point topLeft, topRight, bottomLeft, bottomRight;

    public OMRSheetCorners() {
    }

    public OMRSheetCorners(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
