/*
 * Gson model of the institute album reply, with a status flag and the album list mapped from
 * "result".
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the institute album call.
 */
public class MyInsti_Album_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * The list stays null when "result" is missing, so callers must check before iterating.
     */
    @SerializedName("result")
    private List<MyInsti_Album_Result> albums;

    public boolean isStatus() {
        return status;
    }

    public List<MyInsti_Album_Result> getAlbums() {
        return albums;
    }
}
