/*
 * Gson model of one news item, with an id and four strings mapped one to one from the annotated
 * JSON keys.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute news item.
 */
public class MyInsti_News {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The author is plain text as sent and is not linked to any other model here.
     */
    @SerializedName("author")
    private String author;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }
}
