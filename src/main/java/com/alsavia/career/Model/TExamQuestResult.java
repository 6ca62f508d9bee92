package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a today's exam. Its options and answer come from QuestionBaseModel.
 */
public class TExamQuestResult extends QuestionBaseModel {
    @SerializedName("question_id")
    private int question_id;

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

    public int getQuestion_id() {
        return question_id;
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
