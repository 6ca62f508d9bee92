/*
 * Reply to one bookmark action. Unlike Bm_List_Response, its "result" is a single object rather
 * than a list.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null if the reply has no "result" object.
     */
    @SerializedName("result")
    private Bookmark_Result bookmark_result;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Bookmark_Result getBookmark_result() {
        return bookmark_result;
    }

    public void setBookmark_result(Bookmark_Result bookmark_result) {
        this.bookmark_result = bookmark_result;
    }
}
