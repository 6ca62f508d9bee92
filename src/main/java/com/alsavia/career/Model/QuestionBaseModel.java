package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * What exam and practice questions share: the options and the correct answer. The OMR scorer reads
 * both kinds through this type; the answer is one of the option strings.
 */
public class QuestionBaseModel {
    @SerializedName("options")
    private Options options;

    @SerializedName("answer")
    private String answer;

    public Options getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }
}
