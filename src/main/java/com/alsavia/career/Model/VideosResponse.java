/*
 * Gson fills it from the reply; a missing "result" leaves getVideosResults null rather than empty,
 * and a missing "status" reads as false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the videos under "result".
 */
public class VideosResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<VideosResult> videosResults;

    public boolean getStatus() {
        return status;
    }

    public List<VideosResult> getVideosResults() {
        return videosResults;
    }
}
