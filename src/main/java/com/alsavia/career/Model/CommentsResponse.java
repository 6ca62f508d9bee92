/*
 * Gson target with a primitive status, false when absent, and the "result" list of comments.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Comment> comments;

    public boolean getStatus() {
        return status;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
