/*
 * Gson fills it from the response and it offers getters only, so the side menu and profile read
 * the user exactly as sent. student_id is text, unlike the numeric id. An absent field stays null,
 * or 0 in the case of id.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of the home response: the signed-in user as the side menu and profile show it.
 */
public class HomeUser {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("image")
    private String image;

    @SerializedName("student_id")
    private String student_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getStudent_id() {
        return student_id;
    }
}
