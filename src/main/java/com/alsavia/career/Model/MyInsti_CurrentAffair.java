/*
 * Gson model of one current affairs entry, with an int id and three strings filled from the
 * annotated keys.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute current affairs entry.
 */
public class MyInsti_CurrentAffair {
    /**
     * An int, so a missing "id" reads as 0 instead of failing the parse.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
