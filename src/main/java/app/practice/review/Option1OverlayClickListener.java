/*
 * Handles clicks on the overlay view of the first option. It captures the same four objects as the
 * layout listener and calls chooseOption1 in the same way, so tapping the row or its overlay
 * records the same choice. The status check in chooseOption1 makes a second tap do nothing.
 */
package app.practice.review;

import android.view.View;

import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;

public class Option1OverlayClickListener implements View.OnClickListener {

        public final PracticeQuestionAdapter adapter;
        public final TExamQuestResult question;
        public final PracticeQuestionAdapter.QuestionViewHolder holder;
        public final ResultData_Model model;

        public Option1OverlayClickListener(PracticeQuestionAdapter adapter,
                                           TExamQuestResult question,
                                           PracticeQuestionAdapter.QuestionViewHolder holder,
                                           ResultData_Model model) {
            this.adapter = adapter;
            this.question = question;
            this.holder = holder;
            this.model = model;
        }

        @Override
        public void onClick(View v) {

            // Uses the holder and result captured at bind time, not the current adapter position.
            PracticeQuestionAdapter.chooseOption1(adapter,question,holder,model);
        }
    }
