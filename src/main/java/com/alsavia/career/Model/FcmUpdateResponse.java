package com.alsavia.career.Model;

import d.g.d.b0.b_2;

/**
 * This class has no accessors. Its status is a String, unlike the boolean status in the other
 * responses.
 */
public class FcmUpdateResponse {

    @b_2("status")
    private String status;
    @b_2("result")
    private String result;
}
