/*
 * Current-affairs entry as it appears in the home reply, decoded by Gson. It shares id, heading,
 * image, description, date and the questions list with Current_Affairs_Result. It has no bookmark
 * or question-type fields and instead carries four int ids: course_id, level_id, sub_id and
 * user_id. Every field has both a getter and a setter.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCurrentAffairResult {

    @SerializedName("id")
    private int id;
    @SerializedName("heading")
    private String heading;
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    /**
     * Raw date string, not parsed here.
     */
    @SerializedName("date")
    private String date;
    /**
     * Each array element decodes into Current_Afairs_Questions, and the list is null when the key
     * is missing.
     */
    @SerializedName("questions")
    private List<Current_Afairs_Questions> current_afairs_questions;
    /**
     * course_id, level_id, sub_id and user_id are ints, so a missing key and an explicit 0 both
     * read as 0.
     */
    @SerializedName("course_id")
    private int course_id;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("user_id")
    private int user_id;

    public int getCourse_id() {
        return course_id;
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

    public int getLevel_id() {
        return level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
