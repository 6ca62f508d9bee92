package com.alsavia.career.Model;

/**
 * The "user" object of the home response. Nothing reads its fields yet.
 */
public class HomeUser {
}
