/*
 * Gson fills these shared question fields for subclasses such as TExamQuestResult, which add their
 * own keys on top. Scoring compares answer with the option text, so any change to how options or
 * answer are read must keep the two in the same form.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * What exam and practice questions share: the question, its options and the correct answer. The OMR
 * scorer reads both kinds through this type; the answer is one of the option strings.
 */
public class QuestionBaseModel {
    /**
     * Left null when the reply has no "options" key.
     */
    @SerializedName("options")
    private Options options;

    @SerializedName("answer")
    private String answer;

    /**
     * Like every int key here, this defaults to 0 when it is missing, so Gson cannot tell 0 from
     * absent.
     */
    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("top_parent")
    private int top_parent;

    @SerializedName("q_type")
    private int q_type;

    @SerializedName("question")
    private String question;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * 1 means the text is KaTeX and is shown in math views.
     */
    @SerializedName("formula_status")
    private int formula_status;

    public Options getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getTop_parent() {
        return top_parent;
    }

    public int getQ_type() {
        return q_type;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getFormula_status() {
        return formula_status;
    }
}
