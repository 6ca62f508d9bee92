/*
 * Gson model of the notes reply, mapping "status" and the "result" array onto a list of notes.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the notes under "result".
 */
public class NotesResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the reply omits "result".
     */
    @SerializedName("result")
    private List<NotesResult> notesResults;

    public boolean getStatus() {
        return status;
    }

    public List<NotesResult> getNotesResults() {
        return notesResults;
    }
}
