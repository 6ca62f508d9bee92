/*
 * Reads a photographed answer sheet with OpenCV and grades it. findCornersForOmr locates the four
 * square corner marks, and straightenImage warps the photo so those marks land on their printed
 * spots at the sheet's size. detectAnswers and detectIdDigits then process a photo of a supported
 * width. Each one blurs it, converts it to gray, applies morphology and binarizes it against a
 * median-based level. It then counts pixels in a box at each bubble position computed from the
 * sheet layout, marking each cell 1 (filled), 2 (partly filled) or 0. estimateStudentId turns the
 * id grid into text. Each detect call overwrites the shared size constants and the result fields.
 */
package app.omr.detect;

import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetCorners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.omr.exception.UnsupportedImageSizeException;
import app.omr.scan.median.MedianCalculator;


import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class BubbleDetector {
    public final OMRSheet sheet;
    public final int optionsPerQuestions;
    /**
     * Default only; the constructor replaces it with the sheet's question count, which sizes the
     * rows of answers.
     */
    public int questions = 100;
    public final int questionsPerBlock;
    public byte[][] answers;
    public int idDigits = 10;
    public int blurX = 5;
    public int blurY = 5;
    public int morphHeight;
    public int morphWidth;
    public byte[][] idAnswers;
    /**
     * Minimum dark-pixel count for a partly filled cell (value 2). Both detect methods declare a
     * local Mat with the same name, so they read this field as this.threshold.
     */
    public int threshold;
    public OMRSheetCorners corners = new OMRSheetCorners();
    /**
     * KERNEL_SIZE, MORPH_SIZE and THRESHOLD are parallel tables indexed by the position of the
     * image width in IMG_SIZE. IMG_SIZE must stay sorted ascending for Arrays.binarySearch.
     * Example: width 1080 gives index 2, so kernel 7, morph 12 and threshold 50.
     */
    public final int[] KERNEL_SIZE = {5, 5, 7, 7, 7, 15, 15, 15};
    public final int[] MORPH_SIZE = {8, 8, 12, 16, 16, 24, 26, 26};
    public final int[] THRESHOLD = {150, 50, 50, 75, 100, 150, 100, 150};
    public final int[] IMG_SIZE = {720, 960, 1080, 1536, 1920, 2244, 2448, 3120};

    /**
     * Copies the layout counts from the sheet, so the defaults of questions and idDigits never
     * survive construction.
     */
    public BubbleDetector(OMRSheet sheet) {
        this.sheet = sheet;
        optionsPerQuestions = this.sheet.getOptionsPerQuestions();
        questions = this.sheet.getNumberOfQuestions();
        questionsPerBlock = this.sheet.getQuestionsPerBlock();
        idDigits = this.sheet.getStudentIdCount();
    }

    // Picks blur, morphology and threshold sizes for the matched image size
    private void setContantSize(int index) {
        threshold = THRESHOLD[index];
        morphWidth = MORPH_SIZE[index];
        morphHeight = MORPH_SIZE[index];
        blurX = KERNEL_SIZE[index];
        blurY = KERNEL_SIZE[index];
    }

    /**
     * Grades the answer grid and returns answers[questions][optionsPerQuestions]. It throws
     * UnsupportedImageSizeException unless the width equals an IMG_SIZE entry exactly, because
     * binarySearch returns a negative index for absent values.
     */
    public byte[][] detectAnswers(Mat src) throws UnsupportedImageSizeException {
        int index = Arrays.binarySearch(IMG_SIZE, src.width());
        if (index < 0) {
            throw new UnsupportedImageSizeException();
        }
        setContantSize(index);
        Mat blur = new Mat();
        // Every kernel size in the table is odd, which OpenCV's GaussianBlur requires. The sigmas
        // are 3 across and 2.5 down.
        Imgproc.GaussianBlur(src, blur, new Size(blurX, blurY), 3, 2.5);

        Mat grayScale = new Mat();
        Imgproc.cvtColor(blur, grayScale, Imgproc.COLOR_RGB2GRAY);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(morphWidth, morphHeight));
        // Opening suppresses bright details narrower than the kernel, so light gaps inside a
        // pencil mark turn dark before counting.
        Imgproc.morphologyEx(grayScale, grayScale, Imgproc.MORPH_OPEN, kernel);

        MedianCalculator medianCalculator = new MedianCalculator();
        final double median = medianCalculator.computeMedian(grayScale);
        // Binarization level: half the median, raised for bright images
        int value = (int) median / 2;
        // The cast binds before the division, so median 131.0 gives 65. Example: median 160 gives
        // 80, then secondDiff = 16 - 12 = 4, and value = 5 * 4 + 80 = 100.
        if (median >= 130) {
            double secondDiff = (median / 10) - 12;
            value = (int) ((5 * secondDiff) + value);
        }
        Mat threshold = new Mat();
        // Pixels at or above value become 255 and darker ones 0. Ink is therefore zero and paper
        // non-zero. On a one-channel image only the first Scalar component matters.
        org.opencv.core.Core.inRange(
                grayScale,
                new Scalar(value, value, value),
                new Scalar(255, 255, 255),
                threshold
        );
        // A new array is allocated on each call, so an array returned earlier is not changed by
        // later calls. Unset cells stay 0. Row n * questionsPerBlock + i must stay below
        // questions, so blocks times questionsPerBlock must not exceed it.
        answers = new byte[questions][optionsPerQuestions];

        for (int n = 0; n < sheet.getNumberOfBlocks(); ++n) {
            for (int i = 0; i < questionsPerBlock; ++i) {
                for (int j = 0; j < optionsPerQuestions; ++j) {
                    boolean isRoughlyMarked = false;
                    double coordinateX, coordinateY;

                    // Bubble centre across: each block shifts by its width plus the gap between
                    // blocks, and each option by the circle spacing. Example: width 300, offset
                    // 50, gap 20, spacing 40, n = 1, j = 2 gives 300 + 50 + 20 + 80 = 450.
                    coordinateX = (sheet.getOmrSheetBlock().getBlockWidth() * n)
                            + sheet.getOmrSheetBlock().getxFirstBlockOffset()
                            + sheet.getOmrSheetBlock().getxDistanceBetweenBlock() * n
                            + sheet.getOmrSheetBlock().getxDistanceBetweenCircles() * j;

                    // Top of the row: each question steps by circle spacing plus row spacing.
                    // Example: offset 100, block step 0, spacing 30, row gap 10, i = 3 gives 100 +
                    // 90 + 30 = 220.
                    coordinateY = sheet.getOmrSheetBlock().getyFirstBlockOffset()
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenBlock() * n)
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenCircles() * i)
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenRows() * i);

                    int halfSquareWidth = sheet.getWidthOfBoundingSquareForCircle() / 2;

                    // The box is centred on coordinateX but starts at coordinateY, trimmed 3 px on
                    // the left and 2 px on the right. Example: x 450, half width 15 gives x from
                    // 438 to 463. Its height is one circle spacing.
                    Point p1 = new Point(coordinateX - halfSquareWidth + 3, coordinateY);
                    Point p2 = new Point(coordinateX + halfSquareWidth - 2, coordinateY + sheet.getOmrSheetBlock().getyDistanceBetweenCircles());

                    final Rect roi = new Rect(p1, p2);

                    // This counts bright (paper) pixels. The box must lie inside the image for
                    // OpenCV to accept the submat.
                    int blackCount = org.opencv.core.Core.countNonZero(threshold.submat(roi));

                    // A box that is mostly non-zero is unmarked; otherwise grade by the count of dark pixels
                    if (blackCount < sheet.getTotalPixelsInBoundingSquare() * 0.75) {
                        // Dark pixels are measured against the sheet's nominal box area, not the
                        // box's actual size. Example: total 600, bright 200 gives 400 dark. That
                        // is 1 if at least the required count, or 2 if at least this.threshold.
                        int markedPixels = sheet.getTotalPixelsInBoundingSquare() - blackCount;
                        if (markedPixels >= sheet.getRequiredBlackPixelsInBoundingSquare()) {
                            answers[(n * questionsPerBlock) + i][j] = 1;
                            isRoughlyMarked = false;
                        } else if (markedPixels >= this.threshold) {
                            isRoughlyMarked = true;
                        } else {
                            isRoughlyMarked = false;
                        }
                    }
                    // Written only when the cell fell short of a full mark but passed the lower
                    // level; a full mark already set 1.
                    if (isRoughlyMarked) {
                        answers[(n * questionsPerBlock) + i][j] = 2;
                    }
                }
            }
        }
        return answers;
    }

    /**
     * Grades the student-id grid: 10 rows for digit values 0 to 9 by idDigits columns. It uses the
     * same width check and binarization as detectAnswers, with closing instead of opening and the
     * id spacings and id pixel requirement.
     */
    public byte[][] detectIdDigits(Mat src) throws UnsupportedImageSizeException {
        int index = Arrays.binarySearch(IMG_SIZE, src.width());
        if (index < 0) {
            throw new UnsupportedImageSizeException();
        }
        setContantSize(index);
        Mat blur = new Mat();
        Imgproc.GaussianBlur(src, blur, new Size(blurX, blurY), 3, 2.5);

        Mat his = new Mat();
        Mat grayScale = new Mat();
        Imgproc.cvtColor(blur, grayScale, Imgproc.COLOR_RGB2GRAY);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(morphWidth, morphHeight));
        // Closing removes dark specks smaller than the kernel, the opposite of the opening used
        // for answers.
        Imgproc.morphologyEx(grayScale, grayScale, Imgproc.MORPH_CLOSE, kernel);
        his = grayScale;

        MedianCalculator medianCalculator = new MedianCalculator();
        final double median = medianCalculator.computeMedian(his);
        // Binarization level: half the median, raised for bright images
        int value = (int) median / 2;
        if (median >= 130) {
            double secondDiff = (median / 10) - 12;
            value = (int) ((5 * secondDiff) + value);
        }
        System.out.println("Median: " + median);
        Mat threshold = new Mat();
        org.opencv.core.Core.inRange(
                his,
                new Scalar(value, value, value),
                new Scalar(255, 255, 255),
                threshold
        );

        // Indexed [digit value][digit position], which is the layout estimateStudentId reads.
        idAnswers = new byte[10][idDigits];

        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < idDigits; ++j) {

                // Column j moves across by the id circle spacing, and row i moves down by the id
                // circle spacing.
                double coordinateX = sheet.getOmrSheetBlock().getxIdFirstBlockOffset() +
                        sheet.getOmrSheetBlock().getxDistanceBetweenIdCircles() * j;
                double coordinateY = sheet.getOmrSheetBlock().getyIdFirstBlockOffset() +
                        sheet.getOmrSheetBlock().getyDistanceBetweenIdCircles() * i;

                int halfSquareWidth = sheet.getWidthOfBoundingSquareForCircle() / 2;

                Point p1 = new Point(coordinateX - halfSquareWidth + 3, coordinateY);
                Point p2 = new Point(coordinateX + halfSquareWidth - 2,
                        coordinateY + sheet.getOmrSheetBlock().getyDistanceBetweenIdCircles());
                Rect roi = new Rect(p1, p2);

                int blackCount = org.opencv.core.Core.countNonZero(threshold.submat(roi));

                // Same grading as the answer cells, but the partial mark 2 is written directly.
                if (blackCount < sheet.getTotalPixelsInBoundingSquare() * 0.75) {
                    int markedPixels = sheet.getTotalPixelsInBoundingSquare() - blackCount;
                    if (markedPixels >= sheet.getRequiredBlackPixelsInIdBoundingSquare()) {
                        idAnswers[i][j] = 1;
                    } else if (markedPixels >= this.threshold) {
                        idAnswers[i][j] = 2;
                    }
                }
            }
        }
        return idAnswers;
    }
    /**
     * Finds the square mark printed in each corner of the sheet: the dark, solid, square blobs
     * nearest to each corner of the image. Returns null when any corner has none (a blank or
     * unreadable photo).
     */
    public OMRSheetCorners findCornersForOmr(Mat src) {
        Mat gray = new Mat();
        // Four-channel input needs the RGBA conversion; anything else is treated as RGB.
        Imgproc.cvtColor(src, gray, src.channels() == 4 ? Imgproc.COLOR_RGBA2GRAY : Imgproc.COLOR_RGB2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat dark = new Mat();
        // THRESH_BINARY_INV turns pixels of 100 or darker into 255, so the printed marks become
        // white blobs for findContours.
        Imgproc.threshold(gray, dark, 100, 255, Imgproc.THRESH_BINARY_INV);
        List<MatOfPoint> contours = new ArrayList<>();
        // RETR_EXTERNAL keeps outer outlines only, so a hole in a mark does not add a separate
        // contour.
        Imgproc.findContours(dark, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

        // Expected mark side scaled by image width relative to the base width. Doubling the width
        // doubles it.
        double side = (double) OMRSheet.CORNER_SIDE * src.width() / OMRSheet.BASE_WIDTH;
        List<Point> marks = new ArrayList<>();
        for (MatOfPoint contour : contours) {
            Rect r = Imgproc.boundingRect(contour);
            double ratio = (double) r.width / r.height;
            // A candidate must be 0.3 to 2 times the expected side in both directions, near square
            // (ratio 0.6 to 1.6), and fill at least 70% of its box. Rings and letters fail the
            // fill test.
            if (r.width >= side * 0.3 && r.width <= side * 2 && r.height >= side * 0.3 && r.height <= side * 2
                    && ratio > 0.6 && ratio < 1.6 && Imgproc.contourArea(contour) >= 0.7 * r.area()) {
                marks.add(new Point(r.x + r.width / 2.0, r.y + r.height / 2.0));
            }
        }
        Point[] found = new Point[4];
        // Order is top-left, top-right, bottom-left, bottom-right, matching the OMRSheetCorners
        // constructor below and the source points in straightenImage.
        double[][] imageCorners = {{0, 0}, {src.width(), 0}, {0, src.height()}, {src.width(), src.height()}};
        for (int c = 0; c < 4; c++) {
            double best = Double.MAX_VALUE;
            for (Point p : marks) {
                // The strict half-size limits make the four quadrants disjoint, so one mark can
                // never serve two corners. The closest mark by straight-line distance wins.
                boolean inQuadrant = (Math.abs(p.x - imageCorners[c][0]) < src.width() / 2.0)
                        && (Math.abs(p.y - imageCorners[c][1]) < src.height() / 2.0);
                double d = Math.hypot(p.x - imageCorners[c][0], p.y - imageCorners[c][1]);
                if (inQuadrant && d < best) {
                    best = d;
                    found[c] = p;
                }
            }
            if (found[c] == null) {
                // Returns before assigning corners, so the field keeps its previous value.
                return null;
            }
        }
        corners = new OMRSheetCorners(found[0], found[1], found[2], found[3]);
        return corners;
    }

    /**
     * Maps the photographed sheet onto the flat sheet: the corner marks found are moved to where
     * they lie on the printed sheet, at the sheet's width and height.
     */
    public Mat straightenImage(OMRSheet sheet) {
        OMRSheetCorners c = sheet.getOmrSheetCorners();
        // getPerspectiveTransform pairs these four points with getCornerTargets by position, so
        // the targets must use the same corner order.
        MatOfPoint2f from = new MatOfPoint2f(c.topLeft, c.topRight, c.bottomLeft, c.bottomRight);
        MatOfPoint2f to = new MatOfPoint2f(sheet.getCornerTargets());
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat straight = new Mat();
        // Pixels mapped from outside the photo are filled white, so binarization later reads them
        // as unmarked paper.
        Imgproc.warpPerspective(sheet.getMatOMRSheet(), straight, transform, new Size(sheet.getWidth(), sheet.getHeight()),
                Imgproc.INTER_LINEAR, Core.BORDER_CONSTANT, new Scalar(255, 255, 255, 255));
        return straight;
    }

    /**
     * The student id read from the id grid, one part per digit position joined by commas: the
     * digit when exactly one bubble of that column is filled, "_" otherwise.
     */
    public String estimateStudentId(byte[][] idAnswers) {
        StringBuilder id = new StringBuilder();
        // Reads idAnswers[value][position]. Only 1 counts, so partial marks (2) are ignored.
        // Example: three positions with single marks 4 and 9 and a blank middle give "4,_,9".
        for (int position = 0; position < idDigits; position++) {
            int digit = -1;
            int marked = 0;
            for (int value = 0; value < 10; value++) {
                if (idAnswers[value][position] == 1) {
                    digit = value;
                    marked++;
                }
            }
            if (position > 0) {
                id.append(',');
            }
            id.append(marked == 1 ? String.valueOf(digit) : "_");
        }
        return id.toString();
    }
}
