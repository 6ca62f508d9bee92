/*
 * Filled by Gson and read-only. The getters return the strings exactly as sent, so a numeric type
 * still has to be parsed by its reader and may be null when absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One bookmark group. main_type is one of "pq", "qa", "ins", "dalmerix" or "pdf"; type holds a
 * number as text for "pq" and "pdf".
 */
public class BookmarkModel {
    @SerializedName("name")
    private String name;

    @SerializedName("main_type")
    private String mainType;

    @SerializedName("type")
    private String type;

    @SerializedName("sub_type")
    private String subType;

    public String getName() {
        return name;
    }

    public String getMainType() {
        return mainType;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }
}
