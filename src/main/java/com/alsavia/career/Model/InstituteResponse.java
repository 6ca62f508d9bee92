/*
 * Gson builds the whole profile in one pass: the top-level status, the nested institute object and
 * four lists, each with its own getter. A list whose key is absent from the reply stays null
 * rather than becoming empty, and status then falls back to false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The institute profile: its details and the lists of courses, achievements, videos and exams.
 * Gson fills each list as an ArrayList, which the profile callback relies on when it casts them.
 */
public class InstituteResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("institute")
    private InstituteDetails instituteDetails;

    @SerializedName("courses")
    private List<InstituteCourseDetails> courseDetails;

    @SerializedName("achievements")
    private List<InstituteAchievements> instituteAchievements;

    @SerializedName("videos")
    private List<InstituteVideos> instituteVideos;

    @SerializedName("exams")
    private List<InstituteExam> instituteExams;

    public boolean isStatus() {
        return status;
    }

    public InstituteDetails getInstituteDetails() {
        return instituteDetails;
    }

    public List<InstituteCourseDetails> getCourseDetails() {
        return courseDetails;
    }

    public List<InstituteAchievements> getInstituteAchievements() {
        return instituteAchievements;
    }

    public List<InstituteVideos> getInstituteVideos() {
        return instituteVideos;
    }

    public List<InstituteExam> getInstituteExams() {
        return instituteExams;
    }

    /**
     * Address, about text and phone number of the institute.
     */
    public static class InstituteDetails {
        /**
         * InstituteDetails is a static nested class, so Gson can build it without an enclosing
         * InstituteResponse instance.
         */
        @SerializedName("address")
        private String address;

        /**
         * May be null; the profile then hides the about heading.
         */
        @SerializedName("about")
        private String about;

        /**
         * Read from the JSON key "number" and kept as text, so leading zeros or a plus sign
         * survive parsing.
         */
        @SerializedName("number")
        private String number;

        public String getAddress() {
            return address;
        }

        public String getAbout() {
            return about;
        }

        public String getNumber() {
            return number;
        }
    }
}
