/*
 * Both keys map to Ranklist_Model, so the user's own row and the list rows share one shape. Either
 * one is null when its key is absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's own rank under "rank" and the rank list under "result".
 */
public class RankListResponse {
    @SerializedName("rank")
    private Ranklist_Model rank;

    @SerializedName("result")
    private List<Ranklist_Model> ranklistModels;

    public Ranklist_Model getRank() {
        return rank;
    }

    public List<Ranklist_Model> getRanklistModels() {
        return ranklistModels;
    }
}
