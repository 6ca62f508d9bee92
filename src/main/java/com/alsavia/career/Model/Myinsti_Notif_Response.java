/*
 * Gson model of the institute notifications reply, mapping "status" and the "result" array onto a
 * list of notification rows.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the institute notifications under "result".
 */
public class Myinsti_Notif_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the reply omits "result".
     */
    @SerializedName("result")
    private List<Myinsti_Notif_Result> myinsti_notif_results;

    public boolean isStatus() {
        return status;
    }

    public List<Myinsti_Notif_Result> getMyinsti_notif_results() {
        return myinsti_notif_results;
    }
}
