/*
 * Gson model of one gallery photo, with an int id and two strings read through getters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute gallery image.
 */
public class MyInsti_Gallery_Result {
    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    /**
     * Null when the reply sends no "title".
     */
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
