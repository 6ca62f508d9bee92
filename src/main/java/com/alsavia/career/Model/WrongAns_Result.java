/*
 * Gson builds one per element of a WrongAns_Response's "result"; the fields are read-only, and a
 * key missing from the reply leaves a String null and an int 0.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A question the user answered wrongly, with what was selected and how often it was answered right,
 * wrong or skipped.
 */
public class WrongAns_Result {
    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("option4")
    private String option4;

    @SerializedName("answer")
    private String answer;

    /**
     * answer and selected are both Strings exactly as the server sends them; any comparison
     * between them happens outside this class.
     */
    @SerializedName("selected")
    private String selected;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key is "solution_image" but the field and its getter are named hintImage, so search
     * the reply for the key, not the field name.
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

    /**
     * count, correct, wrong and skip are plain tallies as the server sends them; nothing here
     * checks that they add up.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skip")
    private int skip;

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

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelected() {
        return selected;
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

    public int getCount() {
        return count;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getSkip() {
        return skip;
    }
}
