/*
 * Filled by Gson and read-only; either string is null when the reply leaves it out.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A current affairs question with its answer.
 */
public class CA_Quest_Result {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
