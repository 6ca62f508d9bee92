/*
 * Gson fills it from the JSON reply; a key missing from the reply leaves status false and the
 * update list null, so callers check both.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and a page of app updates under "result".
 */
public class UpdateHistoryResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<WhatsNewModel> updates;

    public boolean getStatus() {
        return status;
    }

    /**
     * The list is whatever Gson built for "result", or null when the reply had no such key.
     */
    public List<WhatsNewModel> getUpdates() {
        return updates;
    }
}
