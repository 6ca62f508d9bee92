/*
 * Same shape as CA_Quest_Result, filled by Gson from a current affairs entry and read-only; a
 * missing field stays null.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A question and answer attached to a current affairs entry.
 */
public class Current_Afairs_Questions {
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
