/*
 * Gson model of one district entry, holding its id, its name string and an icon string.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A district that has previous questions.
 */
public class Pq_Districts_Result {
    /**
     * The JSON key is "pqdist_id"; a missing key gives 0.
     */
    @SerializedName("pqdist_id")
    private int pqdist_id;

    @SerializedName("pqdist")
    private String pqdist;

    @SerializedName("icon")
    private String icon;

    public int getPqdist_id() {
        return pqdist_id;
    }

    public String getPqdist() {
        return pqdist;
    }

    public String getIcon() {
        return icon;
    }
}
