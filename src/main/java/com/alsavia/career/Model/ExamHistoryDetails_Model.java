package com.alsavia.career.Model;

import d.g.d.b0.b_2;

/**
 * Every count and score in this class is a String, so callers must parse it before doing
 * arithmetic. A non-numeric value then fails at the caller, not here.
 */
public class ExamHistoryDetails_Model {
    @b_2("id")
    private String id;
    @b_2("exam_id")
    private String examId;
    @b_2("name")
    private String exam_name;
    @b_2("date")
    private String date;
    /**
     * The keys cross the field names here. "duration" fills totalTime, while "total_time" fills
     * timeTaken further down.
     */
    @b_2("duration")
    private String totalTime;
    @b_2("total_qus")
    private String totalQuest;
    @b_2("total_time")
    private String timeTaken;
    @b_2("correct")
    private String correct;
    @b_2("wrong")
    private String wrong;
    /**
     * Bound to "unanswered".
     */
    @b_2("unanswered")
    private String skipped;
    @b_2("score")
    private String score;
    /**
     * markStatus, id and examId have no setters.
     */
    @b_2("mark_status")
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
