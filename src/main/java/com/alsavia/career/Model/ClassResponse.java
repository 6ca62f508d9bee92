/*
 * Gson target splitting classes into two lists, "normal" and "scheduled", both typed Class_Model.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassResponse {

    /**
     * Boxed, so it is null when absent. Unlike the lists, it also has a setter.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("normal")
    private List<Class_Model> classModels;

    @SerializedName("scheduled")
    private List<Class_Model> scheduledModels;

    public List<Class_Model> getClassModels() {
        return classModels;
    }

    public List<Class_Model> getScheduledModels() {
        return scheduledModels;
    }

    public Boolean getStatus() {
        return status;
    }
    public void setStatus(Boolean status) {
        this.status = status;
    }
}
