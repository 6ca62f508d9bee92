/*
 * Holds the running totals of one scanned OMR sheet while it is scored. The scanner passes in the
 * result list and zero counts, then calls the increment methods once per marked or correct answer.
 * It can later ask for the list with time spent shared out evenly. The list is held by reference,
 * so every change goes to the caller's rows.
 */
package com.alsavia.career.Model;

import java.util.ArrayList;

/**
 * What a scanned OMR sheet gave: how many questions were marked, how many of them were right,
 * the student id read from the sheet and the result rows, one per question. The scanner builds it
 * with zero counts and counts up while it scores.
 */
public class PhysicalOMRDataModel {
    /**
     * Neither count has an upper bound or a reset; each rises by one for each increment call.
     */
    private int attendCount;
    private int correctCount;
    private ArrayList<ResultData_Model> examData;
    private String studentId;

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show up
     * here.
     */
    public PhysicalOMRDataModel(int attendCount, int correctCount, ArrayList<ResultData_Model> examData, String studentId) {
        this.attendCount = attendCount;
        this.correctCount = correctCount;
        this.examData = examData;
        this.studentId = studentId;
    }

    /**
     * Call once per marked question; calling twice for one question counts it twice.
     */
    public void incrementAttendCount() {
        attendCount++;
    }

    public void incrementCorrectCount() {
        correctCount++;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Returns the live list; changing it changes this model.
     */
    public ArrayList<ResultData_Model> getExamData() {
        return examData;
    }

    /**
     * A sheet carries no timing, so the time spent is shared out evenly: every marked question
     * (one whose selected text is neither empty nor "null") gets secondsPerQuestion as its
     * time_taken; unmarked ones keep theirs. The rows are changed in place and the same list is
     * returned. For example 600 s over 20 marked questions is passed as 30.
     */
    public ArrayList<ResultData_Model> getExamDataWithSplitTime(int secondsPerQuestion) {
        // Unmarked rows keep whatever time_taken they already had.
        for (ResultData_Model row : examData) {
            String selected = row.getSelected();
            // Null is tested first, so isEmpty and equals are never called on a null reference.
            if (selected != null && !selected.isEmpty() && !selected.equals("null")) {
                // An int, so any remainder from the caller's split is lost: 610 s over 20 passed
                // as 30 drops 10 s.
                row.setTime_taken(secondsPerQuestion);
            }
        }
        return examData;
    }

    /**
     * Null when the sheet was built without an id.
     */
    public String getStudentId() {
        return studentId;
    }

    /**
     * Unread digits stay as "_" in the id the scanner joins.
     */
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
