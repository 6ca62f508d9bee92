/*
 * Gson maps the "result" array to search_results, which stays null, not empty, when the reply has
 * no such key; isStatus reads the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the search results under "result".
 */
public class Search_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Search_Result> search_results;

    public boolean isStatus() {
        return status;
    }

    public List<Search_Result> getSearch_results() {
        return search_results;
    }
}
