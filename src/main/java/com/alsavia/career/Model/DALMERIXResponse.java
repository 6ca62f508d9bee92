/*
 * Gson maps the JSON "result" array onto dalmerixResults; when that key is missing the list is
 * null, and status falls back to false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the DALMERIX items under "result".
 */
public class DALMERIXResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<DALMERIXResult> dalmerixResults;

    public boolean getStatus() {
        return status;
    }

    public List<DALMERIXResult> getDalmerixResults() {
        return dalmerixResults;
    }
}
