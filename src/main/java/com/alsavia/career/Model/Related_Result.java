/*
 * Holds one related item as Gson reads it; it has no id, so rows can only be told apart by their
 * text and question_type.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A related question and answer.
 */
public class Related_Result {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    /**
     * 1 DALMERIX, 2 previous questions, 3 questions and answers, 4 current affairs.
     */
    @SerializedName("question_type")
    private int question_type;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Returns the raw number; nothing here checks that it lies between 1 and 4.
     */
    public int getQuestion_type() {
        return question_type;
    }
}
