// Stand-in for EazeGraph's BaseModel: what every chart model has; here only whether its label
// is shown.
package org.eazegraph.lib.models;

public abstract class BaseModel {
    private boolean showLabel;

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean isShowLabel() {
        return showLabel;
    }
}
