/*
 * Gson reads only the "status" key. When the reply lacks it, isStatus returns false, just as if
 * the report had not been stored.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Question/question_issue_report: whether the report was stored.
 */
public class Q_Issue_Response {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
