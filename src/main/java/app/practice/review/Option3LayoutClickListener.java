/*
 * Handles clicks on the row layout of the third option. It captures the adapter, question, view
 * holder and result row when the row is bound. A click passes them to
 * PracticeQuestionAdapter.chooseOption3, which scores only a result still at status 2, so later
 * clicks change nothing.
 */
package app.practice.review;

import android.view.View;

import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;

public class Option3LayoutClickListener implements View.OnClickListener {

        public final PracticeQuestionAdapter adapter;
        public final TExamQuestResult question;
        public final PracticeQuestionAdapter.QuestionViewHolder holder;
        public final ResultData_Model model;

        public Option3LayoutClickListener(PracticeQuestionAdapter adapter,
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


            // Shares its scoring path with Option3OverlayClickListener, so both views give the
            // same result.
            PracticeQuestionAdapter.chooseOption3(adapter,question,holder,model);
        }
    }
