/*
 * Gson model of one notification, either parsed from the list reply or built through the all-field
 * constructor. It holds plain ints and Strings, which keeps the Serializable contract satisfied
 * without custom handling. Two JSON keys map onto differently named fields, so the getter names do
 * not match the reply's keys.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification, from the notifications list or built from an FCM data message. Serializable
 * because it is passed to NotificationDetails as the "notification" extra.
 */
public class NotificationModel implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    /**
     * JSON "title" lands in text1 and "message" in text2, so code that reads getText1 is reading
     * the title.
     */
    @SerializedName("title")
    private String text1;

    @SerializedName("message")
    private String text2;

    /**
     * Decides what a tap opens; type 9 only carries a new token.
     */
    @SerializedName("type")
    private int type;

    /**
     * 0 while unread.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("author")
    private String author;

    @SerializedName("file_name")
    private String fileName;

    /**
     * Null for every type whose reply or data message carries no "token" key.
     */
    @SerializedName("token")
    private String token;

    /**
     * Takes all nine fields in declaration order. The int and String parameters sit side by side,
     * so swapping text1 with text2 or type with status still compiles, and the mistake goes
     * unnoticed.
     */
    public NotificationModel(int id, String image, String text1, String text2, int type, int status, String author, String fileName, String token) {
        this.id = id;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.type = type;
        this.status = status;
        this.author = author;
        this.fileName = fileName;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public String getFileName() {
        return fileName;
    }

    public String getToken() {
        return token;
    }
}
