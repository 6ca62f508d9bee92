/*
 * Gson fills one skipped question. Because answer holds the fourth option, no field names the
 * correct one, so this type alone cannot mark which option was right.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A question the user skipped. The fourth option comes as answer, which the adapter shows as option
 * D.
 */
public class UnAnswered_Result {
    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    /**
     * Its getter keeps the name getAnswer, but callers must not treat its value as the correct
     * choice.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("description")
    private String description;

    /**
     * Stored as hintImage, though the JSON key is "solution_image".
     */
    @SerializedName("solution_image")
    private String hintImage;

    @SerializedName("image")
    private String image;

    /**
     * 1 means the text is KaTeX and is shown in math views.
     */
    @SerializedName("formula_status")
    private int formula_status;

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDescription() {
        return description;
    }

    public String getHintImage() {
        return hintImage;
    }

    public String getImage() {
        return image;
    }

    public int getFormula_status() {
        return formula_status;
    }
}
