// Stand-in for MPAndroidChart's PieChart: a plain View that holds the data it is given
// (getData()) and its settings; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private PieData data;
    private String description = "";
    private boolean drawSliceText = true;
    private int transparentCircleAlpha;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, setData computes no slices or offsets; it only keeps the reference.
     */
    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawSliceText(boolean drawSliceText) {
        this.drawSliceText = drawSliceText;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }
}
