/*
 * Holds the answer record for one question. It is built once through the long constructor with
 * every field, then changed only through three setters: the choice, the status and the time taken.
 * Everything else, including the question text, options and answer, goes unchanged to the server
 * through Gson and to other screens through Java serialization. It is Serializable without a
 * serialVersionUID, so the runtime derives one from the class shape and adding or changing fields
 * changes it.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer record of one question in a practice or an exam. One record per question is made
 * before the user answers; the screens then write the choice, its status and the time taken, and
 * the whole list is sent to the server as JSON (and passed between screens as the "result" extra,
 * hence Serializable).
 */
public class ResultData_Model implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("top_parent")
    private int top_parent;

    /**
     * Seconds spent on the question.
     */
    @SerializedName("time_taken")
    private long time_taken;

    /**
     * 2 while unanswered, 1 when the choice is the answer, 0 when it is not (or when an OMR row
     * has more than one mark).
     */
    @SerializedName("q_status")
    private int q_status;

    /**
     * The chosen option text. It starts as the text "null"; several OMR marks are joined with
     * "##@".
     */
    @SerializedName("selected")
    private String selected;

    /**
     * Every caller passes null here and nothing reads it.
     */
    @SerializedName("note")
    private String note;

    /**
     * The kind of exam or practice the record belongs to, as the screen that makes it decides.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("q_type")
    private int q_type;

    /**
     * A second number the screen that makes the record passes along (a mode, the subject or the
     * user, depending on the screen).
     */
    @SerializedName("mode")
    private int mode;

    /**
     * Text, unlike the int ids around it.
     */
    @SerializedName("exam_id")
    private String exam_id;

    @SerializedName("question")
    private String question;

    @SerializedName("description")
    private String description;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("option4")
    private String option4;

    /**
     * Kept as text so it can be matched against selected, which also holds option text.
     */
    @SerializedName("answer")
    private String answer;

    /**
     * Many neighbouring parameters are ints, so swapping two of them still compiles but stores
     * values in the wrong fields.
     */
    public ResultData_Model(int id, int sub_id, int top_parent, long time_taken, int q_status, String selected,
                            String note, int type, int q_type, int mode, String exam_id, String question,
                            String description, String option1, String option2, String option3, String option4,
                            String answer) {
        // Copies each argument as given with no checks, so a null option or answer is stored as
        // null.
        this.id = id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.time_taken = time_taken;
        this.q_status = q_status;
        this.selected = selected;
        this.note = note;
        this.type = type;
        this.q_type = q_type;
        this.mode = mode;
        this.exam_id = exam_id;
        this.question = question;
        this.description = description;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public int getQ_status() {
        return q_status;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Nothing here ties this to selected, so the caller must set both. For example, it sets 1
     * after choosing the option equal to answer.
     */
    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Replaces the old value rather than adding to it, so a screen that returns to a question must
     * pass the running total itself.
     */
    public void setTime_taken(long time_taken) {
        this.time_taken = time_taken;
    }
}
