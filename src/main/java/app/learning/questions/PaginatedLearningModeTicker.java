/*
 * Runnable for a LearningModeWithPagination screen that acts only if no answer is marked as
 * selected. When run, it adds one to questionIndex and calls resetOptionsAndShow; once
 * answerSelected is true, a run changes nothing.
 */
package app.learning.questions;

import com.alsavia.career.Home.LearningMode.LearningModeWithPagination;

public class PaginatedLearningModeTicker implements Runnable {
    public final LearningModeWithPagination paginatedMode;

    @Override
    public void run() {
        if (!this.paginatedMode.answerSelected) {
            LearningModeWithPagination paginatedMode = this.paginatedMode;
            paginatedMode.questionIndex = paginatedMode.questionIndex + 1;
            this.paginatedMode.resetOptionsAndShow();
        }
    }

    public PaginatedLearningModeTicker(LearningModeWithPagination paginatedMode) {
        this.paginatedMode = paginatedMode;
    }
}
