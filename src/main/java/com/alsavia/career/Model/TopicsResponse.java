/*
 * Gson maps "result" to the topic list, which is null rather than empty when the key is absent;
 * isStatus returns the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the topics under "result".
 */
public class TopicsResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<TopicModel> result;

    public boolean isStatus() {
        return status;
    }

    public List<TopicModel> getResult() {
        return result;
    }
}
