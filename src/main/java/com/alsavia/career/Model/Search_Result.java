/*
 * Carries one search hit as Gson reads it. Every kind of hit shares the same fields, and type
 * alone decides which of them apply.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One search hit: a question, a capsule, a note or a video, told apart by type.
 */
public class Search_Result {
    @SerializedName("type")
    private int type;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * qus_description and description come from separate keys, and a hit can carry either or both.
     */
    @SerializedName("qus_description")
    private String qus_description;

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

    /**
     * A file name for capsules and notes, a video url for videos.
     */
    @SerializedName("url")
    private String url;

    /**
     * Callers switch on this raw number; nothing here names its values.
     */
    public int getType() {
        return type;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getQus_description() {
        return qus_description;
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

    public String getUrl() {
        return url;
    }
}
