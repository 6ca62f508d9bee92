/*
 * Gson fills status and count from the reply. A missing "count" reads as 0, which looks the same
 * as having no questions.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a status flag and the number of questions available.
 */
public class QuestionNumberResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("count")
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
