/*
 * Holds one question-and-answer item as Gson reads it. Every field is read-only except
 * bookmark_status, which can change after parsing so the list shows a toggle without a reload.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question with its answer, hint and bookmark state.
 */
public class QnAResult {
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("description")
    private String description;

    /**
     * The "solution_image" key is stored here as hintImage, so the Java name differs from the JSON
     * name.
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
     * 1 when bookmarked; the bookmark listener flips it locally.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    /**
     * Passed through unchanged; setBookmark_status does not touch it.
     */
    @SerializedName("bookmark_type")
    private int bookmark_type;

    public int getId() {
        return id;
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

    public int getBookmark_type() {
        return bookmark_type;
    }

    /**
     * Changes only this in-memory copy; nothing here sends the new state to the server.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
