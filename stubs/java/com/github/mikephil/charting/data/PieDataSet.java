// Stand-in for MPAndroidChart's PieDataSet: holds the entries, the label and the slice colours
// it is given; the drawing settings are kept but nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;
    /**
     * This list starts empty here, so a set with no colours added has none; the library starts it
     * with one default colour.
     */
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float valueTextSize;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }
}
