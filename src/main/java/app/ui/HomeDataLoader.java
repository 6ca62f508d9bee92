/*
 * Fetches the home payload and, in the Retrofit callback, writes it into the BriviVia host's
 * public fields, adapters, views and shared prefs. A reply counts as success only when it has a
 * body whose status is TRUE. On success, show() stores prefs, fills the side menu and every list
 * through fill(), sets up the PSC exam card and decides which dialogs to open. Any other reply,
 * and any transport failure, goes to failed(), which ends the loading state and raises the host's
 * attempt counter.
 */
package app.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.HomeResponse;
import com.alsavia.career.Model.HomeUser;
import com.alsavia.career.Model.PscExamResult;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import app.brivivia.HideExamViewListener;
import app.brivivia.HomeExamClickListener;
import app.brivivia.PscExamCountdown;
import app.brivivia.YoutubeLinkListener;
import app.expiry.ExpiryDialog;
import app.whatsnew.WhatsNewDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home data (Question/get_home_data) for the home screen and fills it: banners, daily
 * events, news, announcements, promos, achievements, the PSC exam card with its countdown, the
 * side-menu header, and the prefs the other screens read (payment and ad status, overlay values...).
 */
public class HomeDataLoader {

    /** The app's version code; a newer c_status from the server means this one must be updated. */
    public static final int APP_VERSION = 64;
    /** The expiry reminder shows once the subscription has a week or less left. */
    static final long EXPIRY_REMINDER_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /** Marker type; the host is always the home screen. */
    public interface HomeView {
    }

    /**
     * Both callbacks cast view to BriviVia, so any other HomeView throws ClassCastException when
     * the reply arrives.
     */
    public void loadHomeData(final HomeView view, int userId, int instituteId) {
        ApiClient.getRetrofit().create(CareerApi.class).getHomeData("YOUR_API_KEY", userId, instituteId)
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        BriviVia home = (BriviVia) view;
                        HomeResponse data = response.body();
                        // A missing body (such as after an error status code), a null status and a
                        // false status all take the failure path, because
                        // Boolean.TRUE.equals(null) is false. The retry counter and flag are
                        // cleared only on a real success, before the screen is filled.
                        if (data != null && Boolean.TRUE.equals(data.getStatus())) {
                            home.failedAttempts = 0;
                            home.isRetrying = false;
                            show(home, data);
                        } else {
                            failed(home);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                        failed((BriviVia) view);
                    }
                });
    }

    void failed(BriviVia home) {
        stopLoading(home);
        home.failedAttempts++;
        // The counter is raised before checkAttemptLimit() reads it. The connection-failure
        // message shows only when that check returns false.
        if (!home.checkAttemptLimit()) {
            home.showConnectionFailure("Connection failed");
        }
    }

    /**
     * Runs on success and on failure alike, so the spinner, the fetch layout and the
     * pull-to-refresh indicator always stop, whatever the outcome.
     */
    void stopLoading(BriviVia home) {
        home.circularProgressBar.setVisibility(View.GONE);
        home.fetchDataLayout.setVisibility(View.GONE);
        home.drawerLayout.setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) home.findViewById(R.id.pullToRefresh)).setRefreshing(false);
    }

    void show(BriviVia home, HomeResponse data) {
        home.homeResponse = data;
        stopLoading(home);

        // This is the same prefs file the other screens read user_id and institute_id from, so the
        // keys written below are what they see after this load.
        SharedPreferences prefs = home.getSharedPreferences("user_and_institute_id", BriviVia.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("payment_status", data.getPayment_status());
        // With no admob object, ad_status keeps its earlier stored value instead of being reset.
        if (data.getAdmob() != null) {
            editor.putInt("ad_status", data.getAdmob().getCareer());
        }
        editor.putString("y_key", data.getyKey());
        editor.putInt("omr_book_id", data.getOmrBookId());
        editor.putInt("showOverlay", data.getShowOverlay());
        editor.putInt("videoOverlayHeight", data.getVideoOverlayHeight());
        editor.putInt("videoOverlayMarginTop", data.getVideoOverlayMarginTop());
        editor.putInt("videoOverlayMarginBottom", data.getVideoOverlayMarginBottom());
        editor.putInt("videoOverlayMarginLeft", data.getVideoOverlayMarginLeft());
        editor.putInt("videoOverlayMarginRight", data.getVideoOverlayMarginRight());

        // With no user object, the host's user fields keep their previous values, and the side
        // menu below shows those.
        HomeUser user = data.getHomeUsers();
        if (user != null) {
            home.userName = user.getName();
            home.userPhone = user.getPhone();
            home.userEmail = user.getEmail();
            home.userAddress = user.getAddress();
            home.studentId = user.getStudent_id();
            home.profileImageUrl = user.getImage();
            editor.putString("user_name", user.getName());
            editor.putString("student_id", user.getStudent_id());
            editor.putString("user_image", user.getImage());
        }
        // apply() writes to disk in the background but updates the in-memory prefs at once, so the
        // read on the next line already sees the new values. insti_number is not written here; it
        // is whatever was stored earlier, or null.
        editor.apply();
        home.instituteNumber = prefs.getString("insti_number", null);

        // side-menu header
        home.sideUserNameText.setText(home.userName);
        home.sidePhoneText.setText(home.userPhone);
        home.sideStudentIdText.setText(home.studentId);
        home.sideExpiryText.setText(TextUtils.isEmpty(data.getExpiryDate()) ? "" : "Valid till " + data.getExpiryDate());
        home.sideBatchText.setText(data.getBatchString());
        // The image name is appended to the upload base path and loaded into both the side-menu
        // avatar and the bottom avatar. With no image name, both views keep what they already
        // showed.
        if (!TextUtils.isEmpty(home.profileImageUrl)) {
            String image = "https://cdn.example/my/uploads/student_reg/" + home.profileImageUrl;
            Picasso.get().load(image).into(home.sideProfileImage, null);
            Picasso.get().load(image).into(home.bottomProfileImage, null);
        }

        // banners
        home.bannerUrl = data.getBanner_path();
        home.bannerAdapter.path = data.getBanner_path();
        fill(home.bannerAdapter.banners, data.getHomeBanners());
        // The count never drops below 1: with no banners it is 1, and with five banners it is 5.
        BriviVia.bannerCount = Math.max(1, home.bannerAdapter.banners.size());
        home.bannerAdapter.notifyDataSetChanged();

        // Each list is cleared and refilled in place, so every adapter keeps its own list object.
        // A null list from the server leaves that section empty.
        fill(home.testAdapter.items, data.getHomeCurrentAffairResults());
        home.testAdapter.notifyDataSetChanged();
        fill(home.newsAdapter.items, data.getHomeNews());
        home.newsAdapter.notifyDataSetChanged();
        fill(home.announcementsAdapter.announcements, data.getAnnouncementsResults());
        home.announcementsAdapter.notifyDataSetChanged();
        // Announcements, promos and achievements hide their whole section when the list ends up
        // empty, and show it again when a later load brings items.
        home.announcementsLayout.setVisibility(home.announcementsAdapter.announcements.isEmpty() ? View.GONE : View.VISIBLE);
        fill(home.promoAdapter.promos, data.getPromoResults());
        home.promoAdapter.notifyDataSetChanged();
        home.promoLayout.setVisibility(home.promoAdapter.promos.isEmpty() ? View.GONE : View.VISIBLE);
        fill(home.achievementsAdapter.achievements, data.getAchievementsResults());
        home.achievementsAdapter.notifyDataSetChanged();
        home.findViewById(R.id.achievementsMainLyt)
                .setVisibility(home.achievementsAdapter.achievements.isEmpty() ? View.GONE : View.VISIBLE);

        // the exam popup and the PSC exam card
        home.popupStartLayout.setOnClickListener(new HomeExamClickListener(home, data));
        home.popupCloseButton.setOnClickListener(new HideExamViewListener(home));
        showPscExam(home, data);

        // 65 against APP_VERSION 64 opens the force-update dialog; 64 or lower opens nothing.
        if (data.getVersion() > APP_VERSION) {
            new ForceUpdateDialog(home).show();
        }
        // the home data carries what is new once; the expiry reminder shows in the last week
        if (data.getWhatsNew() != null && data.getWhatsNew().getFeatures() != null) {
            // Opens whenever the reply has whatsNew with a features list; nothing here records
            // that it was already shown.
            new WhatsNewDialog(home, data.getWhatsNew()).show();
        }
        // expiry() returns 0 for a missing or bad date, which makes left negative, so no reminder
        // opens. With 3 days left, left is 259200000; that satisfies 0 < left <= 604800000, so the
        // dialog shows.
        long left = expiry(data.getExpiryDate()) - System.currentTimeMillis();
        if (left > 0 && left <= EXPIRY_REMINDER_MILLIS) {
            new ExpiryDialog(home, home.instituteNumber, data.getExpiryDate()).show();
        }
    }

    /** The end of the given expiry day ("dd-MM-yyyy"), or 0 when there is none. */
    static long expiry(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // Strict parsing rejects an out-of-range day or month instead of rolling it over into the
        // next month.
        sdf.setLenient(false);
        try {
            // Adding one day moves the parsed local midnight to the start of the next day, so the
            // whole expiry day still counts as valid. A null date makes parse throw
            // NullPointerException, which is treated as no date.
            return sdf.parse(date).getTime() + 24L * 60 * 60 * 1000;
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    void showPscExam(BriviVia home, HomeResponse data) {
        PscExamResult exam = data.getPscExam();
        View card = home.findViewById(R.id.pscExamMainLyt);
        // The old timer is cancelled before either branch, so a refresh that hides the card, or
        // one that restarts the countdown, never leaves an earlier timer running.
        if (home.examCountDownTimer != null) {
            home.examCountDownTimer.cancel();
        }
        // Only status 1 together with a non-null exam shows the card; anything else hides it.
        if (data.getPsc_exam_status() != 1 || exam == null) {
            card.setVisibility(View.GONE);
            return;
        }
        card.setVisibility(View.VISIBLE);
        home.pscExamLayout.setVisibility(View.VISIBLE);
        home.examNameText.setText(exam.getName());
        if (!TextUtils.isEmpty(data.getAllkerala_thumb())) {
            Picasso.get().load("https://cdn.example/my/uploads/allkerala/" + data.getAllkerala_thumb()).into(home.pscThumbnail, null);
        }
        // The click listener is set even when no thumbnail was loaded.
        home.pscThumbnail.setOnClickListener(new YoutubeLinkListener(home, data));
        // Like the ongoing countdown, the timer runs to the start time itself and subtracts the
        // time it was started at.
        home.examCountDownTimer = new PscExamCountdown(home, time(exam.getDateTime()), 1000,
                new long[]{System.currentTimeMillis()}, exam).start();
    }

    /**
     * Parses the exam start as an absolute epoch-millisecond instant, the value the countdown runs
     * towards. A null or unparsable value gives 0.
     */
    static long time(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        sdf.setLenient(false);
        try {
            return sdf.parse(dateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /**
     * Accepts a target list of any supertype of the source elements, so an adapter list with a
     * broader element type can take the server's list.
     */
    static <T> void fill(List<? super T> into, List<T> from) {
        into.clear();
        if (from != null) {
            into.addAll(from);
        }
    }
}
