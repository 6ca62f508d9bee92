/*
 * The list row and the details reply are both this type, so one object can carry the other. A
 * screen must check getSubResult for null before reading the details through it.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of one subject in a subject-wise summary. The list call fills sub_id and subject; the
 * details of a subject come from a second call and are kept in subResult, which stays null until
 * then.
 */
public class Subwise_Result {
    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("subject")
    private String subject;

    /**
     * Transient, so Gson neither reads nor writes it; set from the details call.
     */
    private transient Subwise_Result subResult;

    /**
     * total_qs, correct, skip and wrong come straight from the reply; nothing here checks that the
     * last three add up to the first.
     */
    @SerializedName("total_qs")
    private int total_qs;

    @SerializedName("correct")
    private int correct;

    @SerializedName("skip")
    private int skip;

    @SerializedName("wrong")
    private int wrong;

    /**
     * Text, shown as it comes.
     */
    @SerializedName("mark")
    private String mark;

    /**
     * In seconds.
     */
    @SerializedName("time")
    private int time;

    /**
     * 1 (Very Weak) to 6 (Excellent).
     */
    @SerializedName("p_status")
    private int p_status;

    public int getSub_id() {
        return sub_id;
    }

    public String getSubject() {
        return subject;
    }

    public Subwise_Result getSubResult() {
        return subResult;
    }

    public int getTotal_qs() {
        return total_qs;
    }

    public int getCorrect() {
        return correct;
    }

    public int getSkip() {
        return skip;
    }

    public int getWrong() {
        return wrong;
    }

    public String getMark() {
        return mark;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returned as stored; a value outside 1 to 6 is not checked here.
     */
    public int getP_status() {
        return p_status;
    }

    /**
     * The details can be replaced at any time, and passing null returns the row to having no
     * details.
     */
    public void setSubResult(Subwise_Result subResult) {
        this.subResult = subResult;
    }
}
