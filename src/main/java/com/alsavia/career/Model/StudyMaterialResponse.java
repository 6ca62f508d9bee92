/*
 * Gson maps "result" to materials, which is null rather than empty when the key is absent;
 * getStatus returns the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the study materials under "result".
 */
public class StudyMaterialResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<StudyMaterialModel> materials;

    public boolean getStatus() {
        return status;
    }

    public List<StudyMaterialModel> getMaterials() {
        return materials;
    }
}
