package com.alsavia.career.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Aggregate response that feeds the home screen. Any list or nested object here may be null when
 * its key is absent.
 */
public class HomeResponse {

    /**
     * Boxed, so it may be null. Unboxing it directly, for example in an if test, throws a
     * NullPointerException.
     */
    @b_2("status")
    private Boolean status;
    @b_2("video_overlay_margin_top")
    private int videoOverlayMarginTop;
    @b_2("video_overlay_margin_bottom")
    private int videoOverlayMarginBottom;
    @b_2("video_overlay_margin_right")
    private int videoOverlayMarginRight;
    @b_2("video_overlay_margin_left")
    private int videoOverlayMarginLeft;
    @b_2("video_overlay_height")
    private int videoOverlayHeight;
    @b_2("show_video_overlay")
    private int showOverlay;
    @b_2("banner_path")
    private String banner_path;
    @b_2("news_path")
    private String news_path;
    @b_2("institute_path")
    private String institute_path;
    @b_2("currentaffair_path")
    private String currentaffair_path;
    @b_2("institute_news")
    private String institute_news;
    /**
     * The key is "c_status", not a key named version.
     */
    @b_2("c_status")
    private int version;
    @b_2("subscription_status")
    private int subScriptionStatus;
    /**
     * Bound to "y_key". Its getter is getyKey.
     */
    @b_2("y_key")
    private String yKey;
    @b_2("active_batch")
    private List<BatchModel> batch;
    @b_2("banner")
    private List<HomeBanner> homeBanners;
    @b_2("exp_date")
    private String expiryDate;
    @b_2("troll")
    private List<TrollsResult> trollsResults;
    @b_2("announcement")
    private List<AnnouncementsResult> announcementsResults;
    @b_2("news")
    private List<HomeNews> homeNews;
    @b_2("news_new")
    private List<HomeNews> homeNewsNew;
    @b_2("achievements")
    private List<AchievementsResult> achievementsResults;
    @b_2("currentaffair")
    private List<HomeCurrentAffairResult> homeCurrentAffairResults;
    @b_2("user")
    private HomeUser homeUsers;
    @b_2("whats_new")
    private WhatsNewModel whatsNew;
    @b_2("app_details")
    private Home_Appdetails app_details;
    @b_2("admob")
    private AdStatusModel admob;
    @b_2("allkerala_link")
    private String allkerala_link;
    @b_2("allkerala_thumb")
    private String allkerala_thumb;
    @b_2("promo")
    private List<PromoResult> promoResults;
    @b_2("psc_exam")
    private PscExamResult pscExam;
    @b_2("omr_status")
    private int omrStatus;
    @b_2("quamenix_attend_status")
    private int quamenixAttendStatus;
    @b_2("ldc_attend_status")
    private int ldcAttendStatus;
    @b_2("payment_status")
    private int payment_status;
    @b_2("omr_book_id")
    private int omrBookId;
    @b_2("psc_exam_status")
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
     * Joins batch names with ", " and no trailing separator. For names A, B, C it returns "A, B,
     * C". A null list and an empty list both give "". A single batch gives its name alone. Each
     * name goes through StringBuilder.append, so a null name is written as "null".
     */
    public String getBatchString() {
        if (batch != null) {
            StringBuilder result = new StringBuilder();
            for (BatchModel element : batch) {
                if (result.length() > 0) result.append(", ");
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

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTrollsResults(List<TrollsResult> trollsResults) {
        this.trollsResults = trollsResults;
    }
}
