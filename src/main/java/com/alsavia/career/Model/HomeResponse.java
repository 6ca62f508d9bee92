/*
 * Holds the whole home reply as Gson decodes it from one JSON object. It has a status flag, video
 * overlay geometry, several path strings, many lists of content items, nested objects for the
 * user, app details and ads, and a series of int status codes. Nearly every method is a plain
 * getter or setter over decoded values. getBatchString is the one that computes something, joining
 * the names of the active batches. Several Java names differ from their JSON keys, as noted at the
 * fields.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    /**
     * A Boolean wrapper, so it is null when status is absent, and unboxing it in an if or a
     * boolean expression then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;
    /**
     * The overlay margins and height are bare ints used as sent, with no unit conversion in this
     * class.
     */
    @SerializedName("video_overlay_margin_top")
    private int videoOverlayMarginTop;
    @SerializedName("video_overlay_margin_bottom")
    private int videoOverlayMarginBottom;
    @SerializedName("video_overlay_margin_right")
    private int videoOverlayMarginRight;
    @SerializedName("video_overlay_margin_left")
    private int videoOverlayMarginLeft;
    @SerializedName("video_overlay_height")
    private int videoOverlayHeight;
    /**
     * show_video_overlay decodes into an int, not a boolean, so checks must compare numbers.
     */
    @SerializedName("show_video_overlay")
    private int showOverlay;
    /**
     * The four path strings are stored apart from the lists beside them, and nothing in this class
     * joins a path to an item.
     */
    @SerializedName("banner_path")
    private String banner_path;
    @SerializedName("news_path")
    private String news_path;
    @SerializedName("institute_path")
    private String institute_path;
    @SerializedName("currentaffair_path")
    private String currentaffair_path;
    @SerializedName("institute_news")
    private String institute_news;
    /**
     * The JSON key c_status fills a field called version.
     */
    @SerializedName("c_status")
    private int version;
    @SerializedName("subscription_status")
    private int subScriptionStatus;
    /**
     * The key y_key maps to yKey, whose getter is getyKey.
     */
    @SerializedName("y_key")
    private String yKey;
    /**
     * Read from active_batch; getBatchString turns this list into one line of text.
     */
    @SerializedName("active_batch")
    private List<BatchModel> batch;
    @SerializedName("banner")
    private List<HomeBanner> homeBanners;
    /**
     * exp_date is kept as an unparsed string.
     */
    @SerializedName("exp_date")
    private String expiryDate;
    @SerializedName("troll")
    private List<TrollsResult> trollsResults;
    @SerializedName("announcement")
    private List<AnnouncementsResult> announcementsResults;
    /**
     * news and news_new decode into two separate lists of the same element type.
     */
    @SerializedName("news")
    private List<HomeNews> homeNews;
    @SerializedName("news_new")
    private List<HomeNews> homeNewsNew;
    @SerializedName("achievements")
    private List<AchievementsResult> achievementsResults;
    /**
     * currentaffair decodes into HomeCurrentAffairResult items, not Current_Affairs_Result.
     */
    @SerializedName("currentaffair")
    private List<HomeCurrentAffairResult> homeCurrentAffairResults;
    @SerializedName("user")
    private HomeUser homeUsers;
    @SerializedName("whats_new")
    private WhatsNewModel whatsNew;
    @SerializedName("app_details")
    private Home_Appdetails app_details;
    @SerializedName("admob")
    private AdStatusModel admob;
    /**
     * Link and thumbnail strings are stored as sent, with no checking.
     */
    @SerializedName("allkerala_link")
    private String allkerala_link;
    @SerializedName("allkerala_thumb")
    private String allkerala_thumb;
    @SerializedName("promo")
    private List<PromoResult> promoResults;
    @SerializedName("psc_exam")
    private PscExamResult pscExam;
    /**
     * All of these int status codes and ids have getters, but only payment_status,
     * quamenixAttendStatus and psc_exam_status have setters.
     */
    @SerializedName("omr_status")
    private int omrStatus;
    @SerializedName("quamenix_attend_status")
    private int quamenixAttendStatus;
    @SerializedName("ldc_attend_status")
    private int ldcAttendStatus;
    @SerializedName("payment_status")
    private int payment_status;
    @SerializedName("omr_book_id")
    private int omrBookId;
    @SerializedName("psc_exam_status")
    private int psc_exam_status;

    public List<AchievementsResult> getAchievementsResults() {
        return achievementsResults;
    }

    public AdStatusModel getAdmob() {
        return admob;
    }

    public String getAllkerala_link() {
        return allkerala_link;
    }

    public String getAllkerala_thumb() {
        return allkerala_thumb;
    }

    public List<AnnouncementsResult> getAnnouncementsResults() {
        return announcementsResults;
    }

    public Home_Appdetails getApp_details() {
        return app_details;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public List<BatchModel> getBatch() {
        return batch;
    }
    /**
     * Joins each batch's name with a comma and a space, keeping list order. For batches named A, B
     * and C it returns A, B, C, and for a single batch it returns just that name.
     */
    public String getBatchString() {
        // A missing list and an empty list both give an empty string. Null takes the else branch,
        // and an empty list skips the loop and returns the empty builder.
        if (batch != null) {
            StringBuilder result = new StringBuilder();
            for (BatchModel element : batch) {
                // The separator goes before every name except the first, because the builder is
                // empty only on the first pass; this leaves no trailing comma.
                if (result.length() > 0) result.append(", ");
                // A null element in the list throws NullPointerException here, and a null name is
                // appended as the text null.
                result.append(element.getName());
            }
            return result.toString();
        } else {
            return "";
        }
    }

    public String getCurrentaffair_path() {
        return currentaffair_path;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<HomeBanner> getHomeBanners() {
        return homeBanners;
    }

    public List<HomeCurrentAffairResult> getHomeCurrentAffairResults() {
        return homeCurrentAffairResults;
    }

    public List<HomeNews> getHomeNews() {
        return homeNews;
    }

    public List<HomeNews> getHomeNewsNew() {
        return homeNewsNew;
    }

    public HomeUser getHomeUsers() {
        return homeUsers;
    }

    public String getInstitute_news() {
        return institute_news;
    }

    public String getInstitute_path() {
        return institute_path;
    }

    public int getLdcAttendStatus() {
        return ldcAttendStatus;
    }

    public String getNews_path() {
        return news_path;
    }

    public int getOmrBookId() {
        return omrBookId;
    }

    public int getOmrStatus() {
        return omrStatus;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public int getQuamenixAttendStatus() {
        return quamenixAttendStatus;
    }

    public List<PromoResult> getPromoResults() {
        return promoResults;
    }

    public PscExamResult getPscExam() {
        return pscExam;
    }

    public int getPsc_exam_status() {
        return psc_exam_status;
    }

    public int getShowOverlay() {
        return showOverlay;
    }

    /**
     * Returns the wrapper itself, which may be null.
     */
    public Boolean getStatus() {
        return status;
    }

    public int getSubScriptionStatus() {
        return subScriptionStatus;
    }

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }

    public int getVersion() {
        return version;
    }

    public int getVideoOverlayHeight() {
        return videoOverlayHeight;
    }

    public int getVideoOverlayMarginBottom() {
        return videoOverlayMarginBottom;
    }

    public int getVideoOverlayMarginLeft() {
        return videoOverlayMarginLeft;
    }

    public int getVideoOverlayMarginRight() {
        return videoOverlayMarginRight;
    }

    public int getVideoOverlayMarginTop() {
        return videoOverlayMarginTop;
    }

    public WhatsNewModel getWhatsNew() {
        return whatsNew;
    }

    public String getyKey() {
        return yKey;
    }

    /**
     * Setters exist for most list and object fields but not for batch, admob, whatsNew, the
     * overlay values, version, yKey or expiryDate, which this class lets only decoding fill.
     */
    public void setAchievementsResults(List<AchievementsResult> achievementsResults) {
        this.achievementsResults = achievementsResults;
    }

    public void setAnnouncementsResults(List<AnnouncementsResult> announcementsResults) {
        this.announcementsResults = announcementsResults;
    }

    public void setApp_details(Home_Appdetails app_details) {
        this.app_details = app_details;
    }

    public void setBanner_path(String banner_path) {
        this.banner_path = banner_path;
    }

    public void setCurrentaffair_path(String currentaffair_path) {
        this.currentaffair_path = currentaffair_path;
    }

    public void setHomeBanners(List<HomeBanner> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public void setHomeCurrentAffairResults(List<HomeCurrentAffairResult> homeCurrentAffairResults) {
        this.homeCurrentAffairResults = homeCurrentAffairResults;
    }

    public void setHomeNews(List<HomeNews> homeNews) {
        this.homeNews = homeNews;
    }

    public void setHomeNewsNew(List<HomeNews> homeNewsNew) {
        this.homeNewsNew = homeNewsNew;
    }

    public void setHomeUsers(HomeUser homeUsers) {
        this.homeUsers = homeUsers;
    }

    public void setInstitute_news(String institute_news) {
        this.institute_news = institute_news;
    }

    public void setInstitute_path(String institute_path) {
        this.institute_path = institute_path;
    }

    public void setNews_path(String news_path) {
        this.news_path = news_path;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public void setQuamenixAttendStatus(int quamenixAttendStatus) {
        this.quamenixAttendStatus = quamenixAttendStatus;
    }

    public void setPromoResults(List<PromoResult> promoResults) {
        this.promoResults = promoResults;
    }

    public void setPscExam(PscExamResult pscExam) {
        this.pscExam = pscExam;
    }

    public void setPsc_exam_status(int psc_exam_status) {
        this.psc_exam_status = psc_exam_status;
    }

    /**
     * Takes a Boolean, so null can be stored back.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTrollsResults(List<TrollsResult> trollsResults) {
        this.trollsResults = trollsResults;
    }
}
