/*
 * Gson model of one answered or skipped question in an attempt's result. It pairs the chosen text
 * with the right answer and a status code. The code is what decides the outcome, since the two
 * strings are not compared here.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of an attempt's result, in the order of its parent subject: the question, the
 * option chosen, the right answer and how it went. TodaysExam_History lists these rows.
 */
public class PracticeResult_Parentwise {
    @SerializedName("subject")
    private String subject;

    /**
     * Null when the key is missing.
     */
    @SerializedName("question")
    private String question;

    /**
     * The chosen option text; null when the question was skipped.
     */
    @SerializedName("selected")
    private String selected;

    @SerializedName("answer")
    private String answer;

    /**
     * 1 correct, 0 wrong, 2 skipped (as ResultData_Model.q_status).
     */
    @SerializedName("q_status")
    private int q_status;

    public String getSubject() {
        return subject;
    }

    public String getQuestion() {
        return question;
    }

    public String getSelected() {
        return selected;
    }

    public String getAnswer() {
        return answer;
    }

    public int getQ_status() {
        return q_status;
    }
}
