/*
 * Gson sets status from the reply; when the key is missing it stays false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an OTP request; only the status is read.
 */
public class LoginResponse {
    @SerializedName("status")
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
