/*
 * One row of exam history as Gson decodes it from JSON. Almost every value, including counts,
 * score and durations, is stored as a String exactly as sent, so any arithmetic or comparison
 * needs parsing first; only mark_status is an int. Several Java names differ from their JSON keys,
 * as noted at the fields.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class ExamHistoryDetails_Model {
    @SerializedName("id")
    private String id;
    @SerializedName("exam_id")
    private String examId;
    /**
     * The JSON key name fills exam_name.
     */
    @SerializedName("name")
    private String exam_name;
    @SerializedName("date")
    private String date;
    /**
     * Read from duration, while timeTaken is read from total_time. The names are easy to swap, so
     * go by the keys rather than the field names.
     */
    @SerializedName("duration")
    private String totalTime;
    @SerializedName("total_qus")
    private String totalQuest;
    @SerializedName("total_time")
    private String timeTaken;
    @SerializedName("correct")
    private String correct;
    @SerializedName("wrong")
    private String wrong;
    /**
     * The count of unanswered questions is stored under the name skipped.
     */
    @SerializedName("unanswered")
    private String skipped;
    @SerializedName("score")
    private String score;
    /**
     * Unlike the other fields it is an int, and a missing key leaves it at 0.
     */
    @SerializedName("mark_status")
    private int markStatus;

    public String getCorrect() {
        return correct;
    }

    public String getDate() {
        return date;
    }

    public String getExamId() {
        return examId;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getId() {
        return id;
    }

    public int getMarkStatus() {
        return markStatus;
    }

    public String getScore() {
        return score;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getWrong() {
        return wrong;
    }

    /**
     * id, examId and markStatus have no setters, while every other field can be overwritten after
     * decoding.
     */
    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSkipped(String skipped) {
        this.skipped = skipped;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }
}
