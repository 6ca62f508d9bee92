/*
 * Runnable for a LearningMode screen that acts only while the screen's navigated flag is false.
 * When run, it moves questionIndex forward by one and asks the screen to show the next question.
 */
package app.learning.questions;

import com.alsavia.career.Home.LearningMode.LearningMode;

public class LearningModeTicker implements Runnable {
    public final LearningMode learningMode;

    @Override
    public void run() {
        if (!this.learningMode.navigated) {
            LearningMode learningMode = this.learningMode;
            learningMode.questionIndex = learningMode.questionIndex + 1;
            this.learningMode.showNextQuestion();
        }
    }

    public LearningModeTicker(LearningMode learningMode) {
        this.learningMode = learningMode;
    }
}
