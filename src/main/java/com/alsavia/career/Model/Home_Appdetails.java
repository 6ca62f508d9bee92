package com.alsavia.career.Model;

/**
 * The "app_details" object of the home response. Nothing reads its fields yet.
 */
public class Home_Appdetails {
}
