/*
 * Gson model of a practice exam reply: the questions, plus the exam's id and name as text.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag, the practice questions under "result" and the exam id and name.
 */
public class PracticeExamResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<PracticeResult> practiceresults;

    /**
     * A String here, though other ids in these models are ints, so compare it as text.
     */
    @SerializedName("exam_id")
    private String exam_id;

    @SerializedName("exam_name")
    private String exam_name;

    /**
     * Reads false when the reply has no "status" key.
     */
    public boolean getStatus() {
        return status;
    }

    public List<PracticeResult> getPracticeresults() {
        return practiceresults;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
