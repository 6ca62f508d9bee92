/*
 * Builds a period's summary entirely in code, as a vertical stack of TextViews, from the data the
 * hosting Performance_2 holds when the view is created. The heading comes from periodTitle, which
 * the weekly and monthly subclasses override, so one layout routine serves all three periods. If
 * the host holds no result or no exams, only the heading and a "No exams in this period" line
 * appear.
 */
package app.client.core.home.sidemenu.performance.daily;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.career.Home.SideMenu.Performance.Performance_2;
import com.alsavia.career.Model.Performance_ParentWise;
import com.alsavia.career.Model.Performance_Result;

/**
 * Today's performance: the result Performance_2 loaded for the period (exams, score, answer
 * counts, accuracy) and one line per subject. The weekly and monthly fragments show their period
 * the same way.
 */
public class PerformanceFragment extends Fragment {

    /** The heading of the period shown. */
    public String periodTitle() {
        // Subclasses return their own heading; onCreateView writes it as the first line.
        return "Today";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource: every line is a TextView added to this LinearLayout.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
        layout.setPadding(16, 16, 16, 16);
        line(layout, periodTitle());
        // Null when the host is not Performance_2, which sends the fragment down the no-exams
        // branch.
        Performance_Result result = getActivity() instanceof Performance_2 ? ((Performance_2) getActivity()).performanceResult : null;
        // Zero exams counts as no data even when the result object exists.
        if (result == null || result.getExams() == 0) {
            line(layout, "No exams in this period");
            return layout;
        }
        line(layout, "Exams: " + result.getExams());
        line(layout, "Score: " + result.getScore());
        line(layout, "Correct: " + result.getCorrect() + "  Wrong: " + result.getWrong() + "  Skipped: " + result.getSkipped());
        line(layout, "Accuracy: " + result.getAccuracy() + "%");
        // This point is reached only when result came from a Performance_2 host, so the cast
        // holds; parentWiseList must not be null, and the presenter never stores null there.
        for (Performance_ParentWise subject : ((Performance_2) getActivity()).parentWiseList) {
            // The percentage comes from the server and the total is summed here: correct 8, wrong
            // 2, skipped 0 for Maths show "Maths: 80% (8/10)" if the server sends 80.
            line(layout, subject.getSubject() + ": " + subject.getPercentage() + "% (" + subject.getCorrect() + "/"
                    + (subject.getCorrect() + subject.getWrong() + subject.getSkipped()) + ")");
        }
        return layout;
    }

    /**
     * Appends one padded text line to the given layout, using the layout's own context.
     */
    public static void line(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setPadding(0, 6, 0, 6);
        layout.addView(view);
    }
}
