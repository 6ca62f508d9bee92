/*
 * Daily performance layout with the heading "This week".
 */
package app.client.core.home.sidemenu.performance.weekly;

import app.client.core.home.sidemenu.performance.daily.PerformanceFragment;

/**
 * The performance of the period "This week", shown like the daily one.
 */
public class WeeklyPerformanceFragment extends PerformanceFragment {

    @Override
    public String periodTitle() {
        return "This week";
    }
}
