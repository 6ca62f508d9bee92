/*
 * Gson target pairing a boxed status, which is null when missing, with the "pages" list.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookPagesResponse {
    @SerializedName("status")
    private Boolean status;

    @SerializedName("pages")
    private List<BookPageModel> pages;

    public List<BookPageModel> getPages() {
        return pages;
    }

    public Boolean getStatus() {
        return status;
    }
}
