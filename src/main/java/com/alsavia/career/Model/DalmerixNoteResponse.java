/*
 * Like DALMERIXResponse, except "result" holds a single object rather than an array; Gson leaves
 * it null when the key is absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a status flag and a single DALMERIX note under "result".
 */
public class DalmerixNoteResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private DALMERIXResult dalmerixResult;

    public boolean getStatus() {
        return status;
    }

    public DALMERIXResult getDalmerixResult() {
        return dalmerixResult;
    }
}
