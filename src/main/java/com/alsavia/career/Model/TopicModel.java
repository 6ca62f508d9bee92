/*
 * Gson fills topics from the topics reply. The two-argument constructor builds the local entry
 * with only id and name, leaving every other field null or 0, including mainType. Code reading a
 * topic should branch on mainType first and then read only the list or flag that type carries.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One learning topic of today's tasks. main_type says which content applies: "qa", "ins", "pdf",
 * "dalmerix" carry a list, "exam", "audio", "video" carry a flag. The entry with id -1 is built
 * locally and opens the exam history.
 */
public class TopicModel {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("main_type")
    private String mainType;

    @SerializedName("sub_type")
    private String subType;

    @SerializedName("exam_type")
    private int examType;

    /**
     * Null when the key is absent, as it is for the locally built entry.
     */
    @SerializedName("data")
    private List<SubjectsResult> data;

    @SerializedName("institute_qns")
    private List<SubjectsResult> instituteQns;

    @SerializedName("study_materials")
    private List<StudyMaterialModel> studyMaterials;

    @SerializedName("dalmerix")
    private List<SubjectsResult> dalmerix;

    /**
     * todayExam, audio and video are ints where 0 stands for both "off" and "missing".
     */
    @SerializedName("today_exam")
    private int todayExam;

    @SerializedName("audio")
    private int audio;

    @SerializedName("video")
    private int video;

    /**
     * Sets only id and name. Gson does not call this constructor when it parses replies.
     */
    public TopicModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMainType() {
        return mainType;
    }

    public String getSubType() {
        return subType;
    }

    public int getExamType() {
        return examType;
    }

    public List<SubjectsResult> getData() {
        return data;
    }

    public List<SubjectsResult> getInstituteQns() {
        return instituteQns;
    }

    public List<StudyMaterialModel> getStudyMaterials() {
        return studyMaterials;
    }

    public List<SubjectsResult> getDalmerix() {
        return dalmerix;
    }

    public int getTodayExam() {
        return todayExam;
    }

    public int getAudio() {
        return audio;
    }

    public int getVideo() {
        return video;
    }
}
