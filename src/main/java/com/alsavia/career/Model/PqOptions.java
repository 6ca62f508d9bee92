/*
 * Gson model of a previous question's four options, each taken as text from "option1" to
 * "option4".
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The four options of a previous question. The learning mode compares them with the answer.
 */
public class PqOptions {
    /**
     * Each option is null when its key is missing from the reply.
     */
    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("option4")
    private String option4;

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }
}
