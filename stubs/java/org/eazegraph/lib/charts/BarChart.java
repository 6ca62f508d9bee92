// Stand-in for EazeGraph's BarChart: a plain View that holds the bars it is given (getData());
// it draws nothing and its animation ends at once.
package org.eazegraph.lib.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.eazegraph.lib.models.BarModel;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final List<BarModel> bars = new ArrayList<>();
    private boolean showValues = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBar(BarModel bar) {
        bars.add(bar);
        invalidate();
    }

    public void clearChart() {
        bars.clear();
        invalidate();
    }

    public List<BarModel> getData() {
        return bars;
    }

    public void startAnimation() {
        invalidate();
    }

    public void setShowValues(boolean showValues) {
        this.showValues = showValues;
    }
}
