/*
 * Gson model of one previous question. Its options come in a nested PqOptions object, and the
 * answer, hint and image fields are plain strings. Only the bookmark state can be changed after
 * parsing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One previous question with its options, answer and hint.
 */
public class Pq_Questions_Result {
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    /**
     * A nested object from the "options" key; it is null when that key is missing.
     */
    @SerializedName("options")
    private PqOptions pqOptions;

    /**
     * Kept as text so it can be compared with the option strings.
     */
    @SerializedName("answer")
    private String answer;

    /**
     * The hint text; the hint button is hidden when it is empty.
     */
    @SerializedName("description")
    private String description;

    /**
     * The JSON key "solution_image" fills hintImage, so search for the key, not the field name,
     * when tracing the reply.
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

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public PqOptions getPqOptions() {
        return pqOptions;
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

    /**
     * Any value other than 1 leaves the text as plain text; a missing key gives 0.
     */
    public int getFormula_status() {
        return formula_status;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    /**
     * Changes only this object; nothing in this class sends the new value to the server or saves
     * it.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
