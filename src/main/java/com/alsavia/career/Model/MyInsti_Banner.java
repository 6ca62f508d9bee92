/*
 * Gson model of one banner entry, holding an int id and an image string read through getters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute banner: its image file under the banner path.
 */
public class MyInsti_Banner {

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
