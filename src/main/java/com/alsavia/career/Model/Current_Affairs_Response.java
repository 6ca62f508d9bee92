/*
 * Top-level reply that Gson builds for a list of current-affairs entries, made of a success flag
 * plus the array under the key result.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Response {

    @SerializedName("status")
    private boolean status;
    /**
     * Null, not an empty list, when the JSON has no result key, so check before iterating.
     */
    @SerializedName("result")
    private List<Current_Affairs_Result> current_affairs_results;

    public List<Current_Affairs_Result> getCurrent_affairs_results() {
        return current_affairs_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCurrent_affairs_results(List<Current_Affairs_Result> current_affairs_results) {
        this.current_affairs_results = current_affairs_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
