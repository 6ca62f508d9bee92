/*
 * Gson target for an achievements reply. Status is a boxed Boolean, so it stays null when "status"
 * is missing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AchievementsResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("result")
    private List<AchievementsResult> achievements;

    public List<AchievementsResult> getAchievements() {
        return achievements;
    }

    public Boolean getStatus() {
        return status;
    }
}
