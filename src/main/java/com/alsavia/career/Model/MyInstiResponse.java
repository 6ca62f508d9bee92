/*
 * Gson model of the institute home reply, one flat object holding a status flag, the institute's
 * contact strings and three lists of child models. Each field is filled by Gson from the JSON key
 * named in its annotation and is read back through a getter. No setters exist, so values change
 * only by parsing a new reply.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the institute home call: the institute's contact details, its banners, current
 * affairs and news.
 */
public class MyInstiResponse {
    /**
     * Gson leaves any key missing from the reply at its default: false here, and null for the
     * strings and lists below.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("website")
    private String website;

    @SerializedName("address")
    private String address;

    /**
     * Kept exactly as sent; nothing here adds a base address or checks the value.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("banners")
    private List<MyInsti_Banner> banners;

    @SerializedName("current_affairs")
    private List<MyInsti_CurrentAffair> currentAffairs;

    @SerializedName("news")
    private List<MyInsti_News> news;

    public boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public List<MyInsti_Banner> getBanners() {
        return banners;
    }

    public List<MyInsti_CurrentAffair> getCurrentAffairs() {
        return currentAffairs;
    }

    public List<MyInsti_News> getNews() {
        return news;
    }
}
