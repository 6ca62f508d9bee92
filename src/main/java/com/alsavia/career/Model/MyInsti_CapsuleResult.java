/*
 * Gson model of one capsule entry; its three strings come from the annotated keys and have no
 * setters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute capsule: a heading, a description and its PDF file name.
 */
public class MyInsti_CapsuleResult {
    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key is "file_name"; the value is the bare text sent, or null when absent.
     */
    @SerializedName("file_name")
    private String file_name;

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }
}
