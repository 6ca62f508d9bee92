/*
 * Gson model of one album entry, with fields filled from the annotated JSON keys and read through
 * getters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute album: its id, name, cover image and photo count.
 */
public class MyInsti_Album_Result {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * An int, so a missing "count" key reads as 0, the same as an empty album.
     */
    @SerializedName("count")
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
