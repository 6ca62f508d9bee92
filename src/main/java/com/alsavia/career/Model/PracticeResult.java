/*
 * Gson model of a practice question that adds only an int id to the fields of QuestionBaseModel.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One practice question. The rest comes from QuestionBaseModel.
 */
public class PracticeResult extends QuestionBaseModel {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
