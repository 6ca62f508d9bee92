/*
 * Gson target for a list reply that pairs a primitive status with a "result" array of
 * Bm_List_Result rows.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bm_List_Response {

    @SerializedName("status")
    private boolean status;

    /**
     * Stays null, not empty, when the reply omits "result".
     */
    @SerializedName("result")
    private List<Bm_List_Result> bm_list_results;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Bm_List_Result> getBm_list_results() {
        return bm_list_results;
    }

    public void setBm_list_results(List<Bm_List_Result> bm_list_results) {
        this.bm_list_results = bm_list_results;
    }
}
