/*
 * Gson fills every field from a course. The two-argument constructor builds the local entry, which
 * leaves image, syllabus and pscType null and the int fields 0.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course (LDC mains or prelims type). It is Serializable because it is passed to CourseSyllabus
 * as the "course" extra. The entry with id -1 is built locally and opens the exam history.
 */
public class MainCourseModel implements Serializable {
    /**
     * Because the class is Serializable, every field travels with the "course" extra, the syllabus
     * HTML included.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("summary_type")
    private int summaryType;

    @SerializedName("psc_type")
    private String pscType;

    @SerializedName("exam_type")
    private int examType;

    /**
     * HTML shown in a WebView.
     */
    @SerializedName("syllabus")
    private String syllabus;

    /**
     * Gson does not call this constructor, since no no-argument one exists; it allocates the
     * object and sets the fields directly.
     */
    public MainCourseModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getSummaryType() {
        return summaryType;
    }

    public String getPscType() {
        return pscType;
    }

    public int getExamType() {
        return examType;
    }

    public String getSyllabus() {
        return syllabus;
    }
}
