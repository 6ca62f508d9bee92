/*
 * Filled by Gson and read-only; a missing title or image stays null, so a reader must handle both.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home response: its image file under the banner path.
 */
public class HomeBanner {

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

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
