/*
 * One current-affairs entry decoded from JSON, with an id, heading, image, description and date as
 * sent, int codes for question type and bookmarking, and a nested questions array. Gson decodes
 * each element of that array into Current_Afairs_Questions. Every field has a setter, so a decoded
 * entry can be changed in place after it arrives.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Result {

    @SerializedName("id")
    private int id;
    @SerializedName("heading")
    private String heading;
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("question_type")
    private int question_type;
    /**
     * bookmark_status and bookmark_type are bare ints whose meanings are not defined in this
     * class, and a missing key gives 0.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;
    @SerializedName("bookmark_type")
    private int bookmark_type;


    /**
     * Decoded from the questions array; it is null when the key is absent and an empty list when
     * the array is empty.
     */
    @SerializedName("questions")
    private List<Current_Afairs_Questions> current_afairs_questions;

    public int getBookmark_status() {
        return bookmark_status;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public List<Current_Afairs_Questions> getCurrent_afairs_questions() {
        return current_afairs_questions;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setCurrent_afairs_questions(List<Current_Afairs_Questions> current_afairs_questions) {
        this.current_afairs_questions = current_afairs_questions;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
