/*
 * Gson maps the "result" array onto liveClassResults; when the key is missing the list is null,
 * and status falls back to false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and today's live classes under "result".
 */
public class LiveClassResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<LiveClassResult> liveClassResults;

    public boolean isStatus() {
        return status;
    }

    public List<LiveClassResult> getLiveClassResults() {
        return liveClassResults;
    }
}
