/*
 * Gson target for a book list reply, holding a boxed status, the "books" array and an "exam_count"
 * integer.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookResponse {
    @SerializedName("status")
    private Boolean status;

    @SerializedName("books")
    private List<BookModel> Books;

    /**
     * Reads 0 if "exam_count" is missing.
     */
    @SerializedName("exam_count")
    private int examCount;

    public List<BookModel> getBooks() {
        return Books;
    }

    public int getExamCount() {
        return examCount;
    }

    public Boolean getStatus() {
        return status;
    }


}
