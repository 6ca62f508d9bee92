/*
 * One capsule row that Gson fills, with a getter and a setter for every field.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class CapsuleResult {
    /**
     * The id comes from the "capsules_id" key, not from "id".
     */
    @SerializedName("capsules_id")
    private int capsules_id;

    @SerializedName("heading")
    private String heading;

    /**
     * Level, course and subject arrive as strings, not numeric ids.
     */
    @SerializedName("level")
    private String level;

    @SerializedName("course")
    private String course;

    @SerializedName("sub_name")
    private String sub_name;

    @SerializedName("description")
    private String description;

    /**
     * Kept exactly as the reply sends it; nothing here builds a path or URL from it.
     */
    @SerializedName("file_name")
    private String file_name;

    /**
     * An int that reads 0 when the key is missing; this class gives its values no meaning.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getCapsules_id() {
        return capsules_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getLevel() {
        return level;
    }

    public String getCourse() {
        return course;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setCapsules_id(int capsules_id) {
        this.capsules_id = capsules_id;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
