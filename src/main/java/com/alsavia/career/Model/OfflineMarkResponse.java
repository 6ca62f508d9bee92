/*
 * Gson model that wraps an offline exam's marks object under "marks".
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the offline marks under "marks"; it is null when the exam has none.
 */
public class OfflineMarkResponse {
    @SerializedName("marks")
    private OfflineMarkModel marks;

    public OfflineMarkModel getMarks() {
        return marks;
    }
}
