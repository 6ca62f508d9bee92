/*
 * Adds question_id to the shared question fields, which Gson fills from the same JSON object
 * through the parent class.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a today's exam. The rest comes from QuestionBaseModel.
 */
public class TExamQuestResult extends QuestionBaseModel {
    @SerializedName("question_id")
    private int question_id;

    public int getQuestion_id() {
        return question_id;
    }
}
