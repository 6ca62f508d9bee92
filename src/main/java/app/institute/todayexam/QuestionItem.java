/*
 * Holds one multiple-choice question: its number, its text and exactly four option strings, all
 * stored as given, including null.
 */
package app.institute.todayexam;

public class QuestionItem {

    public String questionNo,question,option1,option2,option3,option4;

    public QuestionItem(String questionNo, String question, String option1, String option2, String option3, String option4) {
        this.questionNo = questionNo;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }
}
