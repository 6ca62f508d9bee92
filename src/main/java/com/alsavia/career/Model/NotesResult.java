/*
 * Gson model of one note, filled from the annotated JSON keys. Only the bookmark state can change
 * after parsing; every other field is read-only.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One note (a PDF file) with its bookmark state.
 */
public class NotesResult {
    /**
     * The JSON key is "notes_id"; a missing key leaves 0.
     */
    @SerializedName("notes_id")
    private int notes_id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("file_name")
    private String file_name;

    /**
     * 1 when bookmarked; the bookmark listener flips it locally.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getNotes_id() {
        return notes_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    /**
     * Changes only this object; nothing in this class sends the new value to the server or saves
     * it.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
