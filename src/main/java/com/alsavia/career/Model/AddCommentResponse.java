/*
 * Reply to adding a comment, with a success flag, a message and a "result" string. The status is
 * primitive, so a missing key reads false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private String result;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
