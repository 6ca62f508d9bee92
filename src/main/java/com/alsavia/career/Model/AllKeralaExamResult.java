/*
 * Holds one exam row that Gson fills from JSON keys, including its attendance state and three
 * counts. Every field has a getter and a setter.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class AllKeralaExamResult {

    @SerializedName("id")
    private int id;

    @SerializedName("date")
    private String date;

    @SerializedName("name")
    private String name;

    /**
     * "total_qus" is kept as text, so any arithmetic needs parsing first. For example, "50" must
     * be converted before it is compared with a number.
     */
    @SerializedName("total_qus")
    private String totalQuest;

    /**
     * The "duration" key is stored as totalTime and also kept as text.
     */
    @SerializedName("duration")
    private String totalTime;

    /**
     * This class gives the int no meaning of its own, and a missing key yields 0.
     */
    @SerializedName("attend_status")
    private int attend_status;

    /**
     * Three counts come from separate keys, and each one reads 0 when its key is absent.
     */
    @SerializedName("institute_count")
    private int institute_count;

    @SerializedName("allkerala_count")
    private int allkerala_count;

    @SerializedName("district_count")
    private int district_count;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public int getInstitute_count() {
        return institute_count;
    }

    public int getAllkerala_count() {
        return allkerala_count;
    }

    public int getDistrict_count() {
        return district_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
    }
    public void setInstitute_count(int institute_count) {
        this.institute_count = institute_count;
    }

    public void setAllkerala_count(int allkerala_count) {
        this.allkerala_count = allkerala_count;
    }

    public void setDistrict_count(int district_count) {
        this.district_count = district_count;
    }
}
