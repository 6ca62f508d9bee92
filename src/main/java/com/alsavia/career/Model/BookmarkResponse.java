/*
 * Gson target whose primitive status and "result" list of BookmarkModel entries are read-only.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<BookmarkModel> result;

    public boolean isStatus() {
        return status;
    }

    public List<BookmarkModel> getResult() {
        return result;
    }
}
