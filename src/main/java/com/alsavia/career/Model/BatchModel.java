/*
 * A holder for one batch name, filled by Gson and read-only after parsing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A batch the user belongs to; HomeResponse joins the names.
 */
public class BatchModel {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
