package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One practice question. Its options and answer come from QuestionBaseModel.
 */
public class PracticeResult extends QuestionBaseModel {
    @SerializedName("id")
    private int id;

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

    public int getId() {
        return id;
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
