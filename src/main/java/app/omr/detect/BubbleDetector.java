package app.omr.detect;

import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetCorners;

import java.util.Arrays;

import app.omr.scan.exception.UnsupportedImageSizeException;
import app.omr.scan.median.MedianCalculator;

import m.b.a.d_2;
import m.b.a.e_2;
import m.b.a.f_2;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Reads filled bubbles from a sheet image. Cells are 0 for blank, 1 for marked and 2 for a faint
 * mark.
 */
public class BubbleDetector {
    public final OMRSheet sheet;
    public final int optionsPerQuestions;
    public int questions = 100;
    public final int questionsPerBlock;
    public byte[][] answers;
    public int idDigits = 10;
    public int blurX = 5;
    public int blurY = 5;
    public int morphHeight;
    public int morphWidth;
    public byte[][] idAnswers;
    public int threshold;
    public OMRSheetCorners corners = new OMRSheetCorners();
    /**
     * The four tables below are parallel and indexed by the same image-size slot, so they must
     * stay the same length.
     */
    public final int[] KERNEL_SIZE = {5, 5, 7, 7, 7, 15, 15, 15};
    public final int[] MORPH_SIZE = {8, 8, 12, 16, 16, 24, 26, 26};
    public final int[] THRESHOLD = {150, 50, 50, 75, 100, 150, 100, 150};
    /**
     * This must stay sorted ascending for binarySearch. Only exact matches are accepted.
     */
    public final int[] IMG_SIZE = {720, 960, 1080, 1536, 1920, 2244, 2448, 3120};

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

    public byte[][] detectAnswers(Mat src) throws UnsupportedImageSizeException {
        // A value that is not in IMG_SIZE gives a negative index, and the image is rejected.
        int index = Arrays.binarySearch(IMG_SIZE, src.a());
        if (index < 0) {
            throw new UnsupportedImageSizeException();
        }
        // The sizes must be set before the blur and the kernel are built, because both read them.
        setContantSize(index);
        Mat blur = new Mat();
        Imgproc.GaussianBlur_1(src.nativeObj, blur.nativeObj, blurX, blurY, 3, 2.5);

        Mat grayScale = new Mat();
        Imgproc.cvtColor_1(blur.nativeObj, grayScale.nativeObj, Imgproc.COLOR_RGB2GRAY);
        Mat kernel = new Mat(Imgproc.getStructuringElement_1(Imgproc.MORPH_ELLIPSE, morphWidth, morphHeight));
        // Opening is done in place on the gray image, which the median and the threshold then both
        // use.
        Imgproc.morphologyEx_4(grayScale.nativeObj, grayScale.nativeObj, Imgproc.MORPH_OPEN, kernel.nativeObj);

        MedianCalculator medianCalculator = new MedianCalculator();
        final double median = medianCalculator.computeMedian(grayScale);
        // Binarization level: half the median, raised for bright images
        int value = (int) median / 2;
        // Examples: median 150 gives 75 + 5 * (15 - 12) = 90. Median 130 gives 65 + 5 = 70. Below
        // 130 the level is just half the median.
        if (median >= 130) {
            double secondDiff = (median / 10) - 12;
            value = (int) ((5 * secondDiff) + value);
        }
        Mat threshold = new Mat();
        org.opencv.core.Core.a(
                grayScale,
                new f_2(value, value, value),
                new f_2(255, 255, 255),
                threshold
        );
        // Rows are indexed by block * questionsPerBlock + question. Blocks times questionsPerBlock
        // must not exceed questions, or the array index overflows.
        answers = new byte[questions][optionsPerQuestions];

        for (int n = 0; n < sheet.getNumberOfBlocks(); ++n) {
            for (int i = 0; i < questionsPerBlock; ++i) {
                for (int j = 0; j < optionsPerQuestions; ++j) {
                    boolean isRoughlyMarked = false;
                    double coordinateX, coordinateY;

                    coordinateX = (sheet.getOmrSheetBlock().getBlockWidth() * n)
                            + sheet.getOmrSheetBlock().getxFirstBlockOffset()
                            + sheet.getOmrSheetBlock().getxDistanceBetweenBlock() * n
                            + sheet.getOmrSheetBlock().getxDistanceBetweenCircles() * j;

                    coordinateY = sheet.getOmrSheetBlock().getyFirstBlockOffset()
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenBlock() * n)
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenCircles() * i)
                            + (sheet.getOmrSheetBlock().getyDistanceBetweenRows() * i);

                    int halfSquareWidth = sheet.getWidthOfBoundingSquareForCircle() / 2;

                    // The box is trimmed 3 pixels on the left and 2 on the right around the circle
                    // centre, and it spans one circle distance downward.
                    d_2 p1 = new d_2(coordinateX - halfSquareWidth + 3, coordinateY);
                    d_2 p2 = new d_2(coordinateX + halfSquareWidth - 2, coordinateY + sheet.getOmrSheetBlock().getyDistanceBetweenCircles());

                    final e_2 roi = new e_2(p1, p2);

                    int blackCount = org.opencv.core.Core.countNonZero_0(
                            new Mat(Mat.n_submat(threshold.nativeObj, roi.a_4, roi.b, roi.c, roi.d_4)).nativeObj);

                    // A box that is mostly non-zero is unmarked; otherwise grade by the count of dark pixels
                    if (blackCount < sheet.getTotalPixelsInBoundingSquare() * 0.75) {
                        int markedPixels = sheet.getTotalPixelsInBoundingSquare() - blackCount;
                        // Crossing the required count marks the cell 1. Between this.threshold and
                        // the required count it is faint, 2.
                        if (markedPixels >= sheet.getRequiredBlackPixelsInBoundingSquare()) {
                            answers[(n * questionsPerBlock) + i][j] = 1;
                            isRoughlyMarked = false;
                        } else if (markedPixels >= this.threshold) {
                            isRoughlyMarked = true;
                        } else {
                            isRoughlyMarked = false;
                        }
                    }
                    if (isRoughlyMarked) {
                        answers[(n * questionsPerBlock) + i][j] = 2;
                    }
                }
            }
        }
        return answers;
    }

    /**
     * Reads the student ID grid: 10 rows for the digits 0 to 9, with one column per ID digit.
     */
    public byte[][] detectIdDigits(Mat src) throws UnsupportedImageSizeException {
        int index = Arrays.binarySearch(IMG_SIZE, src.a());
        if (index < 0) {
            throw new UnsupportedImageSizeException();
        }
        setContantSize(index);
        Mat blur = new Mat();
        Imgproc.GaussianBlur_1(src.nativeObj, blur.nativeObj, blurX, blurY, 3, 2.5);

        Mat his = new Mat();
        Mat grayScale = new Mat();
        Imgproc.cvtColor_1(blur.nativeObj, grayScale.nativeObj, Imgproc.COLOR_RGB2GRAY);
        Mat kernel = new Mat(Imgproc.getStructuringElement_1(Imgproc.MORPH_ELLIPSE, morphWidth, morphHeight));
        // This step uses closing, where answer detection uses opening, so the ID grid is binarized
        // differently.
        Imgproc.morphologyEx_4(grayScale.nativeObj, grayScale.nativeObj, Imgproc.MORPH_CLOSE, kernel.nativeObj);
        his = grayScale;

        MedianCalculator medianCalculator = new MedianCalculator();
        final double median = medianCalculator.computeMedian(his);
        // Binarization level: half the median, raised for bright images
        int value = (int) median / 2;
        // This uses the same level formula as answer detection. A median of 150 gives 90.
        if (median >= 130) {
            double secondDiff = (median / 10) - 12;
            value = (int) ((5 * secondDiff) + value);
        }
        System.out.println("Median: " + median);
        Mat threshold = new Mat();
        org.opencv.core.Core.a(
                his,
                new f_2(value, value, value),
                new f_2(255, 255, 255),
                threshold
        );

        // Indexed [digit][position]. A position with no mark keeps every row at 0.
        idAnswers = new byte[10][idDigits];

        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < idDigits; ++j) {

                double coordinateX = sheet.getOmrSheetBlock().getxIdFirstBlockOffset() +
                        sheet.getOmrSheetBlock().getxDistanceBetweenIdCircles() * j;
                double coordinateY = sheet.getOmrSheetBlock().getyIdFirstBlockOffset() +
                        sheet.getOmrSheetBlock().getyDistanceBetweenIdCircles() * i;

                int halfSquareWidth = sheet.getWidthOfBoundingSquareForCircle() / 2;

                d_2 p1 = new d_2(coordinateX - halfSquareWidth + 3, coordinateY);
                d_2 p2 = new d_2(coordinateX + halfSquareWidth - 2,
                        coordinateY + sheet.getOmrSheetBlock().getyDistanceBetweenIdCircles());
                e_2 roi = new e_2(p1, p2);

                int blackCount = org.opencv.core.Core.countNonZero_0(
                        new Mat(Mat.n_submat(threshold.nativeObj, roi.a_4, roi.b, roi.c, roi.d_4)).nativeObj);

                if (blackCount < sheet.getTotalPixelsInBoundingSquare() * 0.75) {
                    int markedPixels = sheet.getTotalPixelsInBoundingSquare() - blackCount;
                    // The ID grid has its own required count, separate from the one used for
                    // answers.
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
}
