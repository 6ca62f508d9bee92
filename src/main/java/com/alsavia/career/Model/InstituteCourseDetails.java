/*
 * Filled by Gson and read-only: a course name and its icon value, each null when absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A course the institute offers.
 */
public class InstituteCourseDetails {
    @SerializedName("course")
    private String course;

    @SerializedName("icon")
    private String icon;

    public String getCourse() {
        return course;
    }

    public String getIcon() {
        return icon;
    }
}
