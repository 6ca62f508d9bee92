/*
 * Every layout value is a base-sheet number passed through x() or y(), which multiply by width/720
 * or height/735 and round, so one layout fits any image size. The constructor only stores the
 * sizes. setOmrSheetBlock must run before the pixel-count methods, which read omrSheetBlock and
 * throw while it is null. It must run again after setWidth or setHeight, since the block holds
 * pixels for the old size.
 */
package com.alsavia.career.OMR.object;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import org.opencv.core.Mat;
import org.opencv.core.Point;

/**
 * The printed OMR sheet: 100 questions in 4 blocks of 25 rows with options A to D, an 8-digit
 * student id grid, and a square mark in each corner. Its layout is drawn for a 720 x 735 image and
 * scaled to the width and height of the sheet being read. It also holds the image being read (as
 * a Mat and as the Bitmap the marks are drawn on); as a ViewModel it lives as long as the screen.
 */
public class OMRSheet extends ViewModel {
    /** Size of the sheet the layout below is given for. */
    public static final int BASE_WIDTH = 720, BASE_HEIGHT = 735;
    /** Centres of the corner marks on that sheet, and their side. */
    public static final int CORNER_INSET = 30, CORNER_SIDE = 30;

    public final int numberOfQuestions;
    public final int optionsPerQuestions = 4;
    public final int questionsPerBlock = 25;
    public final int studentIdCount = 8;
    public int width, height;
    public Mat matOMRSheet;
    public Bitmap bmpOMRSheet;
    public OMRSheetBlock omrSheetBlock;
    public OMRSheetCorners omrSheetCorners;

    public OMRSheet(int numberOfQuestions, int width, int height) {
        this.numberOfQuestions = numberOfQuestions;
        this.width = width;
        this.height = height;
    }

    public int getNumberOfQuestions() { return numberOfQuestions; }
    public int getOptionsPerQuestions() { return optionsPerQuestions; }
    public int getQuestionsPerBlock() { return questionsPerBlock; }
    /**
     * Integer division: 100 questions give 4 blocks, but 90 would give 3 and leave the last 15
     * rows out of the count.
     */
    public int getNumberOfBlocks() { return numberOfQuestions / questionsPerBlock; }
    public int getStudentIdCount() { return studentIdCount; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public Mat getMatOMRSheet() { return matOMRSheet; }
    public void setMatOMRSheet(Mat matOMRSheet) { this.matOMRSheet = matOMRSheet; }
    public Bitmap getBmpOMRSheet() { return bmpOMRSheet; }
    public void setBmpOMRSheet(Bitmap bmpOMRSheet) { this.bmpOMRSheet = bmpOMRSheet; }
    public OMRSheetBlock getOmrSheetBlock() { return omrSheetBlock; }
    public OMRSheetCorners getOmrSheetCorners() { return omrSheetCorners; }
    public void setOmrSheetCorners(OMRSheetCorners corners) { this.omrSheetCorners = corners; }

    /**
     * Example: an image 1440 wide gives sx 2.0, so x(100) is 200; at the base width 720 every x()
     * value is unchanged.
     */
    private double sx() { return (double) width / BASE_WIDTH; }

    private double sy() { return (double) height / BASE_HEIGHT; }

    /** Lays the bubbles out for the current width and height. */
    public void setOmrSheetBlock() {
        OMRSheetBlock b = new OMRSheetBlock();
        b.xFirstBlockOffset = x(100);
        b.blockWidth = x(104);
        b.xDistanceBetweenBlock = x(50);
        b.xDistanceBetweenCircles = x(26);
        b.yFirstBlockOffset = y(260);
        // Blocks sit side by side, so they share one top edge and do not step down.
        b.yDistanceBetweenBlock = 0;
        b.yDistanceBetweenCircles = y(14);
        b.yDistanceBetweenRows = y(2);
        b.xIdFirstBlockOffset = x(120);
        b.xDistanceBetweenIdCircles = x(30);
        b.yIdFirstBlockOffset = y(70);
        b.yDistanceBetweenIdCircles = y(14);
        omrSheetBlock = b;
    }

    /**
     * Each value is rounded on its own, so a pitch such as blockWidth + xDistanceBetweenBlock is
     * the sum of two rounded numbers, not a rounded 154 * sx.
     */
    private int x(double v) { return (int) Math.round(v * sx()); }

    private int y(double v) { return (int) Math.round(v * sy()); }

    /** Width of the square a bubble is read in (the box is trimmed 3 px left and 2 px right). */
    public int getWidthOfBoundingSquareForCircle() { return x(18); }

    /** Pixels in a bubble's box. */
    public int getTotalPixelsInBoundingSquare() {
        // w / 2 * 2 lowers an odd width to even before the 5 trimmed pixels come off; at the base
        // size this is (18 - 5) * 14 = 182 pixels.
        return (getWidthOfBoundingSquareForCircle() / 2 * 2 - 5) * omrSheetBlock.getyDistanceBetweenCircles();
    }

    /** Dark pixels that make a bubble count as filled: half its box. */
    public int getRequiredBlackPixelsInBoundingSquare() { return getTotalPixelsInBoundingSquare() / 2; }

    /**
     * Uses the answer box size; the id rows are also spaced by y(14), so id boxes have the same
     * height.
     */
    public int getRequiredBlackPixelsInIdBoundingSquare() { return getTotalPixelsInBoundingSquare() / 2; }

    /** Where the corner marks' centres lie once the sheet is straightened. */
    public Point[] getCornerTargets() {
        // At the base size these are (30, 30), (690, 30), (30, 705) and (690, 705), in the order
        // top-left, top-right, bottom-left, bottom-right.
        return new Point[]{
                new Point(x(CORNER_INSET), y(CORNER_INSET)),
                new Point(x(BASE_WIDTH - CORNER_INSET), y(CORNER_INSET)),
                new Point(x(CORNER_INSET), y(BASE_HEIGHT - CORNER_INSET)),
                new Point(x(BASE_WIDTH - CORNER_INSET), y(BASE_HEIGHT - CORNER_INSET))};
    }
}
