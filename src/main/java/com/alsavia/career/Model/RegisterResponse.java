package com.alsavia.career.Model;

/**
 * Reply of user registration: the status and message and the account as it is now, in the same
 * fields as the OTP check.
 */
public class RegisterResponse extends OtpResponse {
}
