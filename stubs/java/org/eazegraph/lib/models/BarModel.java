// Stand-in for EazeGraph's BarModel: one bar of a BarChart, a value and an ARGB colour.
package org.eazegraph.lib.models;

public class BarModel extends BaseModel {
    private final float value;
    private final int color;

    public BarModel(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
