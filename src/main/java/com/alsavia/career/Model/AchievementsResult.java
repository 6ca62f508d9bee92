/*
 * Holds one achievement entry, which Gson fills from the keys of the same names and which the
 * setters can also change. When a key is missing, the int fields stay 0 and the strings stay null.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class AchievementsResult {

    @SerializedName("id")
    private int id;

    @SerializedName("institute_id")
    private int institute_id;

    /**
     * If "rank" is not an integer, Gson throws during parsing rather than storing a partial value.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("exam")
    private String exam;

    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getExam() {
        return exam;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
