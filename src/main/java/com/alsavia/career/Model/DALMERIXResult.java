/*
 * Gson fills it from one DALMERIX item. Every field is read-only except the bookmark flag, whose
 * setter lets the screen update the item in place without another request.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One DALMERIX item: a titled question and answer with an optional image and hint.
 */
public class DALMERIXResult {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("description")
    private String description;

    /**
     * Read from the JSON key "solution_image"; only this annotation ties the key to the field, so
     * it must stay if the field is renamed.
     */
    @SerializedName("solution_image")
    private String hintImage;

    @SerializedName("image")
    private String image;

    /**
     * 1 means question and answer are KaTeX and shown in math views.
     */
    @SerializedName("formula_status")
    private int formula_status;

    /**
     * 1 when bookmarked; the bookmark listener flips it locally.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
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

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
