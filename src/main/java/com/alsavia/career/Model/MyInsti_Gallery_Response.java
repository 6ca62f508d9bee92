/*
 * Gson model of the gallery reply, mapping "status" and the "result" array onto photos.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the institute gallery call: the photos of one album.
 */
public class MyInsti_Gallery_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * The field name differs from the JSON key "result"; the annotation links the two.
     */
    @SerializedName("result")
    private List<MyInsti_Gallery_Result> photos;

    public boolean isStatus() {
        return status;
    }

    public List<MyInsti_Gallery_Result> getPhotos() {
        return photos;
    }
}
