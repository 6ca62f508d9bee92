/*
 * Daily performance layout with the heading "This month".
 */
package app.client.core.home.sidemenu.performance.monthly;

import app.client.core.home.sidemenu.performance.daily.PerformanceFragment;

/**
 * The performance of the period "This month", shown like the daily one.
 */
public class MonthlyPerformanceFragment extends PerformanceFragment {

    @Override
    public String periodTitle() {
        return "This month";
    }
}
