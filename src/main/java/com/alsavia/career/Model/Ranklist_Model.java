/*
 * Gson fills rank, name and image from each row. There are no setters, so rows are read-only after
 * parsing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One rank list row.
 */
public class Ranklist_Model {
    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
