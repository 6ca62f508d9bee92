/*
 * Filled by Gson and read-only. rank is an int, so a rank missing from the reply reads as 0 rather
 * than null, and photo holds the image value as the server sends it.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One achievement (a student's rank in an exam) on the institute profile.
 */
public class InstituteAchievements {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("exam")
    private String exam;

    @SerializedName("rank")
    private int rank;

    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public int getRank() {
        return rank;
    }

    public String getPhoto() {
        return photo;
    }
}
