/*
 * Gson model shared by several replies: an OTP check, a QR book registration and a book order.
 * Every reply fills status and message. The account fields are filled only when the reply carries
 * them, and otherwise stay at the Gson defaults.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message of an OTP check, a QR book registration or a book order. A correct OTP also
 * brings the signed-in account (institute_id -1: the user still has to register details).
 */
public class OtpResponse {
    /**
     * False by default, so a reply without "status" reads as failed.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Ints default to 0 when their keys are missing, so a reply without account data gives 0 here,
     * not -1.
     */
    @SerializedName("user_id")
    private int user_id;

    @SerializedName("institute_id")
    private int institute_id;

    @SerializedName("token")
    private String token;

    /**
     * Both flags are raw ints; nothing in this class interprets their values.
     */
    @SerializedName("payment_status")
    private int payment_status;

    @SerializedName("ad_status")
    private int ad_status;

    /**
     * A String, unlike the int user_id, so it is kept exactly as sent, including any letters or
     * leading zeros.
     */
    @SerializedName("student_id")
    private String student_id;

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("user_image")
    private String user_image;

    @SerializedName("insti_name")
    private String insti_name;

    @SerializedName("insti_number")
    private String insti_number;

    @SerializedName("insti_image")
    private String insti_image;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getToken() {
        return token;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public int getAd_status() {
        return ad_status;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getInsti_name() {
        return insti_name;
    }

    public String getInsti_number() {
        return insti_number;
    }

    public String getInsti_image() {
        return insti_image;
    }
}
