package com.alsavia.career.Model;

/**
 * Reply of user registration. Nothing reads its fields yet.
 */
public class RegisterResponse {
}
