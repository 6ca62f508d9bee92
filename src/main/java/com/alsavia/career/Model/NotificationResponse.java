/*
 * Gson model of the notifications reply, mapping "status" and the "result" array onto a list of
 * NotificationModel.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the notifications under "result".
 */
public class NotificationResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Each element is parsed by Gson into the same class used for built notifications.
     */
    @SerializedName("result")
    private List<NotificationModel> notificationModels;

    public boolean getStatus() {
        return status;
    }

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }
}
