/*
 * Plain public fields with getters, written all at once by OMRSheet.setOmrSheetBlock for one image
 * size and never checked; nothing recomputes them when the sheet size changes.
 */
package com.alsavia.career.OMR.object;

/**
 * Where the bubbles sit on a straightened sheet, in pixels of that sheet. Answer bubbles form
 * blocks of rows side by side: the centre of option j of row i in block n is at
 * x = xFirstBlockOffset + n * (blockWidth + xDistanceBetweenBlock) + j * xDistanceBetweenCircles,
 * and its box starts at y = yFirstBlockOffset + n * yDistanceBetweenBlock
 * + i * (yDistanceBetweenCircles + yDistanceBetweenRows) and is yDistanceBetweenCircles high.
 * The student id grid has one column per digit and ten rows (digits 0 to 9) in the same way.
 */
public class OMRSheetBlock {
    /**
     * Worked example at the base 720 x 735 size: option 2 of block 1 is centred at x = 100 + 1 *
     * (104 + 50) + 2 * 26 = 306, and row 3's box starts at y = 260 + 3 * (14 + 2) = 308.
     */
    public int xFirstBlockOffset, yFirstBlockOffset;
    public int blockWidth;
    public int xDistanceBetweenBlock, yDistanceBetweenBlock;
    /**
     * yDistanceBetweenRows is the gap after each row's box; adding it to the box height gives the
     * row pitch, 16 px at the base size.
     */
    public int xDistanceBetweenCircles, yDistanceBetweenCircles, yDistanceBetweenRows;
    public int xIdFirstBlockOffset, yIdFirstBlockOffset;
    public int xDistanceBetweenIdCircles, yDistanceBetweenIdCircles;

    public int getxFirstBlockOffset() { return xFirstBlockOffset; }
    public int getyFirstBlockOffset() { return yFirstBlockOffset; }
    public int getBlockWidth() { return blockWidth; }
    public int getxDistanceBetweenBlock() { return xDistanceBetweenBlock; }
    public int getyDistanceBetweenBlock() { return yDistanceBetweenBlock; }
    public int getxDistanceBetweenCircles() { return xDistanceBetweenCircles; }
    public int getyDistanceBetweenCircles() { return yDistanceBetweenCircles; }
    public int getyDistanceBetweenRows() { return yDistanceBetweenRows; }
    public int getxIdFirstBlockOffset() { return xIdFirstBlockOffset; }
    public int getyIdFirstBlockOffset() { return yIdFirstBlockOffset; }
    public int getxDistanceBetweenIdCircles() { return xDistanceBetweenIdCircles; }
    public int getyDistanceBetweenIdCircles() { return yDistanceBetweenIdCircles; }
}
