/*
 * Holds only the OldExamView interface; ExamQuestionsCallback calls onQuestionsLoaded, and the
 * implementing screen decides what to show.
 */
package d.k.a.g.i0.practice;

import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TExamQuestResult;

import java.util.List;

/**
 * Contract of the old exam screen: the question callbacks hand the loaded questions to the view.
 */
public class OldExamPresenter {

    public interface OldExamView {
        /** questions is null when the server had no questions for the exam. */
        void onQuestionsLoaded(List<TExamQuestResult> questions, TExamQuestResponse res);
    }
}
