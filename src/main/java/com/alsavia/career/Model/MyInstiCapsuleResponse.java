/*
 * Gson model of the institute capsule list reply, mapping the JSON "status" flag and "result"
 * array onto two read-only fields.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps a status flag and the institute capsules under "result".
 */
public class MyInstiCapsuleResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Null, not empty, when the reply has no "result" key, because Gson leaves missing fields
     * unset.
     */
    @SerializedName("result")
    private ArrayList<MyInsti_CapsuleResult> myInsti_capsuleResults;

    public boolean getStatus() {
        return status;
    }

    public ArrayList<MyInsti_CapsuleResult> getMyInsti_capsuleResults() {
        return myInsti_capsuleResults;
    }
}
