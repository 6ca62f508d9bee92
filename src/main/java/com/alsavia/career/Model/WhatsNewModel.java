/*
 * Gson fills it from each element of an UpdateHistoryResponse's "result"; as a Serializable extra
 * the whole object is written out, features included.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One app update with its features. Serializable because it is passed to UpdateDetails as the
 * "details" extra.
 */
public class WhatsNewModel implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    /**
     * Serializing the model writes this list too, so its element type must also be serializable or
     * putting the extra fails.
     */
    @SerializedName("features")
    private List<NewFeatureModel> features;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public List<NewFeatureModel> getFeatures() {
        return features;
    }
}
