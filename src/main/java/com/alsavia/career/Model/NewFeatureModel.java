/*
 * Gson model of one update feature line, holding a single name string.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One feature line of an app update. Serializable because WhatsNewModel carries a list of them in
 * an Intent.
 */
public class NewFeatureModel implements Serializable {
    /**
     * A String, so the class stays Serializable without extra work.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
