/*
 * Holds the "career" integer from a reply; it reads 0 when the key is absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class AdStatusModel {

    @SerializedName("career")
    private int career;

    public int getCareer() {
        return career;
    }
}
