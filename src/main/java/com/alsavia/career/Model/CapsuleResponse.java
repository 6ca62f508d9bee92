/*
 * Gson target for a capsule list reply. The primitive status flag is exposed as getStatus rather
 * than isStatus.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the reply omits "result".
     */
    @SerializedName("result")
    private List<CapsuleResult> capsuleResults;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CapsuleResult> getCapsuleResults() {
        return capsuleResults;
    }

    public void setCapsuleResults(List<CapsuleResult> capsuleResults) {
        this.capsuleResults = capsuleResults;
    }
}
