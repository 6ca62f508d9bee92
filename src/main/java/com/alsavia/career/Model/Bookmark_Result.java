/*
 * Result of one bookmark action, read from the same "id_of_con" and "status" keys that
 * Bm_List_Result uses. Both are ints and default to 0.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Result {
    @SerializedName("id_of_con")
    private int id_of_con;

    @SerializedName("status")
    private int status;

    public int getId_of_con() {
        return id_of_con;
    }

    public int getStatus() {
        return status;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
