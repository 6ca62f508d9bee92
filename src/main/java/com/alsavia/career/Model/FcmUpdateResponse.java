/*
 * Decodes status and result as Strings rather than a boolean status, and declares no getters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class FcmUpdateResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("result")
    private String result;
}
