package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message of an OTP check, a QR book registration or a book order.
 */
public class OtpResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
