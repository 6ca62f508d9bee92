/*
 * Runs the institute home screen. On create it reads the user and institute ids from shared
 * preferences, wires the banner pager, the horizontal lists and a three-column grid of twelve
 * fixed tiles, and asks HomeDataLoader to load the home data. It may then open a screen named by
 * the launch intent's "type" extra. Reloads go through reloadHomeData, which the pull to refresh,
 * some "task" broadcasts, some activity results and the static pendingPaymentRefresh flag can
 * trigger. The PSC exam path runs from the district picker into startPscExam, which checks the
 * stored payment status before opening the exam instructions.
 */
package com.alsavia.career.CGB;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Achievements.AchievementsList;
import com.alsavia.career.Home.Capsule.Capsule_4;
import com.alsavia.career.Home.Courses.MainCourses;
import com.alsavia.career.Home.Courses.PreliminaryCourse;
import com.alsavia.career.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.career.Home.InstituteProfile.InstituteProfile;
import com.alsavia.career.Home.LiveClass.ClassNew;
import com.alsavia.career.Home.News.News_2;
import com.alsavia.career.Home.Notifications.Notifications;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.PreviousQuestions.PQLevels;
import com.alsavia.career.Home.Search.Search;
import com.alsavia.career.Home.StudyMaterial.StudyMaterials;
import com.alsavia.career.Home.Subjects.Subjects;
import com.alsavia.career.Home.Subjects.Subjects_4;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Home.TodayExam.TodayExamList;
import com.alsavia.career.Model.GridViewModel;
import com.alsavia.career.Model.HomeResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;
import com.alsavia.career.PageNotFound;

import app.brivivia.DailyEventsAdapter;
import app.brivivia.HomeGridAdapter;
import app.brivivia.NewsAdapter;
import app.ui.BannerPagerAdapter;
import app.ui.ForceUpdateDialog;
import app.ui.HomeDataLoader;
import app.achievements.AchievementAdapter;
import app.announcements.AnnouncementAdapter;
import app.dialog2.PaymentAlertDialog;
import quamenix.dialog.QuamenixModeDialog;
import app.promo.list.PromoAdapter;
import app.sidemenu.SubjectDetailsHandler;
import app.sheets.widget.menu.MenuSheet;
import app.vision.cv.loader.OpenCvLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Passes itself to HomeDataLoader.loadHomeData as the view, so the loader's results come back to
 * this activity.
 */
public class BriviVia extends BaseActivity implements HomeDataLoader.HomeView {

    /**
     * Static, so it outlives this instance and is seen by every instance. startPscExam sets it
     * when the server response reports an unpaid status; onResume and a 443 result reload when it
     * is set; reloadHomeData clears it.
     */
    public static boolean pendingPaymentRefresh;
    /** Non-zero once the preliminary screening-test limit is reached (PreliminarySubjects). */
    public static int preliminaryLimitStatus;
    /**
     * Wrap point for the banner auto-advance: when currentBannerPage reaches this value it resets
     * to 0. At 1, only page 0 is ever selected by the timer. Nothing in this class changes it.
     */
    public static int bannerCount = 1;
    public static int defaultSpanCount = 1;
    public static int defaultStep = 1;
    /**
     * Created in onCreate before the first load; every later reload goes through it with the same
     * userId and instituteId.
     */
    public HomeDataLoader homePresenter;
    public NewsAdapter newsAdapter;
    public BannerPagerAdapter bannerAdapter;
    public CircularProgressBar circularProgressBar;

    /**
     * Compared against 43 in checkAttemptLimit; this class only reads it.
     */
    public int failedAttempts = 0;
    /**
     * While true, a result from the connection failure screen (request 14) does not start another
     * load.
     */
    public boolean isRetrying = false;

    public BottomSheetLayout bottomSheetLayout;
    public LinearLayout promoLayout;
    public LinearLayout announcementsLayout;
    public String bannerUrl;
    public String newsKey;
    public String testListKey;
    public String profileImageUrl;
    /**
     * startPscExam does nothing for a paid user while this is still null.
     */
    public HomeResponse homeResponse;
    public CircleImageView sideProfileImage;
    public CircleImageView bottomProfileImage;
    public DailyEventsAdapter testAdapter;
    public TextView sidePhoneText;
    public TextView sideExpiryText;
    public TextView sideUserNameText;
    public TextView sideBatchText;
    public PromoAdapter promoAdapter;
    public AnnouncementAdapter announcementsAdapter;
    public AchievementAdapter achievementsAdapter;
    public String userName;
    public String userPhone;
    public String userEmail;
    public String userAddress;
    /**
     * onClickCallInstitute opens the dialer only when this is non-null.
     */
    public String instituteNumber;
    public String studentId;
    /**
     * Read from shared preferences in onCreate, with 0 when no id has been stored.
     */
    public int userId;
    public int instituteId;
    /**
     * Set from the picked menu item's order; sent as "district_id" and stored under
     * "psc_district_id" by startPscExam.
     */
    public int selectedDistrictId;

    public TextView examNameText;
    public TextView countDownText;
    public TextView secondsText;
    public RelativeLayout pscExamLayout;
    public ProgressBar roundProgressBar;
    public Button startButton;
    /**
     * Starts as an intent for Practice_2 and is replaced by one for PhysicalExamInstructions when
     * startPscExam runs.
     */
    public Intent examIntent;

    /**
     * Cancelled in onDestroy when non-null and on a request-65 result.
     */
    public CountDownTimer examCountDownTimer;

    public ImageView pscThumbnail;

    public CardView pscExamCard;

    /**
     * Sent to the exam screen as "isPsc"; startPscExam sets it to true.
     */
    public boolean isPscExam = false;

    /**
     * While visible, the back button hides it instead of asking to exit.
     */
    public LinearLayout examPopupLayout = null;
    public ImageButton popupCloseButton;
    public LinearLayout popupStartLayout;
    public DrawerLayout drawerLayout;
    public LinearLayout fetchDataLayout;
    public TextView sideStudentIdText;
    public Timer bannerTimer;
    /**
     * Index the banner timer selects next. The runnable post-increments it, and onPageScrolled
     * overwrites it with the scrolled position plus one, so auto-advance continues from wherever
     * the user swiped.
     */
    public int currentBannerPage = 0;

    static {
        // Runs once when the class is initialised and only logs whether the OpenCV loader reports
        // it is loaded.
        Log.d("Physical OMR", !OpenCvLoader.isLoaded() ? "OpenCV not loaded" : "OpenCV loaded");
    }

    /**
     * Builds a list-type MenuSheet from the districts_list menu and shows it in the bottom sheet.
     * Picking an item stores its order as the district id, dismisses the sheet and starts the PSC
     * exam.
     */
    public void showDistrictPicker() {
        MenuSheet picker =
                new MenuSheet(BriviVia.this, MenuSheet.Type.LIST, "Choose district...",
                        new MenuSheet.OnItemClickListener() {
                            @Override
                            public boolean onItemClick(MenuItem item) {
                                // the chosen district goes with the PSC exam
                                selectedDistrictId = item.getOrder();
                                bottomSheetLayout.dismissSheet();
                                startPscExam();
                                return true;
                            }
                        });
        // Inflates into the sheet's menu only; the visible items list is rebuilt from that menu
        // below.
        new SupportMenuInflater(picker.getContext()).inflate(com.alsavia.career.R.menu.districts_list, picker.menu);
        // rebuild the sheet items from the inflated menu
        picker.items.clear();
        // Starts at group 0, so a first plain item in group 0 gets no leading separator, while a
        // first item in any other group does.
        int lastGroupId = 0;
        for (int i = 0; i < picker.menu.size(); i++) {
            MenuItem item = picker.menu.getItem(i);
            if (item.isVisible()) {
                // A visible submenu becomes a separator, its title item when the title is
                // non-empty, then each visible child. Hidden children and submenus with no visible
                // items add nothing.
                if (item.hasSubMenu()) {
                    SubMenu subMenu = item.getSubMenu();
                    if (subMenu.hasVisibleItems()) {
                        // Separators are added only for the LIST type; this picker is always
                        // created as LIST.
                        if (picker.type == MenuSheet.Type.LIST) {
                            picker.items.add(MenuSheet.Item.SEPARATOR);
                            if (!TextUtils.isEmpty(item.getTitle())) {
                                picker.items.add(new MenuSheet.Item(item));
                            }
                        }
                        int size = subMenu.size();
                        for (int j = 0; j < size; j++) {
                            MenuItem subItem = subMenu.getItem(j);
                            if (subItem.isVisible()) {
                                picker.items.add(new MenuSheet.Item(subItem));
                            }
                        }
                        // The trailing separator is left off when the submenu is the last
                        // top-level entry, so the sheet never ends with one.
                        if (picker.type == MenuSheet.Type.LIST && i != picker.menu.size() - 1) {
                            picker.items.add(MenuSheet.Item.SEPARATOR);
                        }
                    }
                } else {
                    int groupId = item.getGroupId();
                    // A separator marks each change of group between plain items. For groups 0, 0,
                    // 1 a separator goes before the third item only.
                    if (groupId != lastGroupId && picker.type == MenuSheet.Type.LIST) {
                        picker.items.add(MenuSheet.Item.SEPARATOR);
                    }
                    picker.items.add(new MenuSheet.Item(item));
                    // Only plain items update this, so a submenu between two plain items does not
                    // reset the group comparison.
                    lastGroupId = groupId;
                }
            }
        }
        bottomSheetLayout.showWithSheetView(picker, null);
    }

    /**
     * Registered for the local "task" action in onResume and unregistered in onPause, so
     * broadcasts are handled only while the screen is in the foreground.
     */
    public final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                // A missing "type" is screened out above; an unmatched value, such as the default
                // 0, falls through the switch and does nothing.
                int type = intent.getIntExtra("type", 0);
                switch (type) {
                    case 4:
                        // reads the unread count
                        getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
                        break;
                    case 9:
                        // Reads "token" from this activity's launch intent, not from the
                        // broadcast's intent.
                        String token = getIntent().getStringExtra("token");
                        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                        String currentToken = prefs.getString("token", "");
                        // The stored value defaults to "" and the launch value may be null. With
                        // no token in the launch intent, equals(null) is false, so the home data
                        // reloads behind the loading screen.
                        if (!currentToken.equals(token)) {
                            refreshHome(true);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Dispatches on the request code alone; resultCode is never checked. 14 comes from
     * showConnectionFailure, 114 from opening notifications at launch, and 443 from startPscExam
     * and the code given to QuamenixModeDialog. The attempt-limit check runs after every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isRetrying && requestCode == 14) {
            //Reload after the connection failure screen
            homePresenter.loadHomeData(BriviVia.this, userId, instituteId);
        } else if (requestCode == 114) {
            // reads the unread count
            getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
        } else if (requestCode == 443 && pendingPaymentRefresh) {
            // Shows the loading layout and hides the drawer content before the reload;
            // reloadHomeData then clears the pending flag.
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            reloadHomeData();
        } else if (requestCode == 65) {
            // Stops the exam countdown before both PSC exam layouts are hidden, so the countdown
            // no longer runs for the hidden card.
            examCountDownTimer.cancel();
            pscExamLayout.setVisibility(View.GONE);
            View layout = findViewById(com.alsavia.career.R.id.pscExamMainLyt);
            layout.setVisibility(View.GONE);
            reloadHomeData();
        }
        checkAttemptLimit();
    }

    @Override
    public void onBackPressed() {
        // Closing an open exam popup takes precedence over the exit prompt.
        if (examPopupLayout.getVisibility() == View.VISIBLE) {
            examPopupLayout.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder
                    .setTitle("Exit")
                    .setMessage("Do you want to close " + getResources().getString(com.alsavia.career.R.string.app_name))
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishes this activity and the activities below it in the same task,
                            // so "Yes" leaves the app's current task.
                            finishAffinity();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alsavia.career.R.layout.activity_cgb_home);
        // Made visible right away as the first thing shown while the home data loads.
        circularProgressBar = findViewById(com.alsavia.career.R.id.circularProgressBar);
        //show progress bar
        circularProgressBar.setVisibility(View.VISIBLE);
        homePresenter = new HomeDataLoader();
        //init arraylists and adapters
        testAdapter = new DailyEventsAdapter(new ArrayList<>(), this, testListKey);
        sideProfileImage = findViewById(com.alsavia.career.R.id.side_profileimg);
        bottomProfileImage = findViewById(com.alsavia.career.R.id.prof_img_bottom);
        examPopupLayout = findViewById(com.alsavia.career.R.id.layoutPopUpExam);
        fetchDataLayout = findViewById(com.alsavia.career.R.id.fetchDataLyt);
        drawerLayout = findViewById(com.alsavia.career.R.id.DrawerLayout);
        Toolbar toolbar = findViewById(com.alsavia.career.R.id.toolbar);
        ImageButton profileLayout = findViewById(com.alsavia.career.R.id.pro_1);
        sidePhoneText = findViewById(com.alsavia.career.R.id.side_phone);
        sideExpiryText = findViewById(com.alsavia.career.R.id.side_expiry_date);
        sideUserNameText = findViewById(com.alsavia.career.R.id.side_user_name);
        sideBatchText = findViewById(com.alsavia.career.R.id.sideBatch);
        sideProfileImage = findViewById(com.alsavia.career.R.id.side_profileimg);
        setSupportActionBar(toolbar);
        examNameText = findViewById(com.alsavia.career.R.id.examName);
        pscExamLayout = findViewById(com.alsavia.career.R.id.pscExamLyt);
        countDownText = findViewById(com.alsavia.career.R.id.countDown);
        startButton = findViewById(com.alsavia.career.R.id.startText);
        secondsText = findViewById(com.alsavia.career.R.id.seconds);
        roundProgressBar = findViewById(com.alsavia.career.R.id.round);
        RelativeLayout examLayout = findViewById(com.alsavia.career.R.id.circle);
        bottomSheetLayout = findViewById(com.alsavia.career.R.id.bottomsheet);
        pscThumbnail = findViewById(com.alsavia.career.R.id.pscThumb);
        pscExamCard = findViewById(com.alsavia.career.R.id.pscCard);
        isPscExam = false;
        // Default exam target until startPscExam replaces it with the PSC exam intent.
        examIntent = new Intent(BriviVia.this, Practice_2.class);
        popupCloseButton = findViewById(com.alsavia.career.R.id.popup_close);
        popupStartLayout = findViewById(com.alsavia.career.R.id.popup_start);
        sideStudentIdText = findViewById(com.alsavia.career.R.id.side_student_id);
        promoLayout = findViewById(com.alsavia.career.R.id.promoMainLyt);
        promoAdapter = new PromoAdapter(new ArrayList<>(), this);
        announcementsLayout = findViewById(com.alsavia.career.R.id.announcementsMainLyt);
        announcementsAdapter = new AnnouncementAdapter(new ArrayList<>(), this);
        LinearLayout achievementsLayout = findViewById(com.alsavia.career.R.id.achievementsMainLyt);
        achievementsAdapter = new AchievementAdapter(new ArrayList<>(), this);
        // This local shadows the drawerLayout field; both look up the same view id, so the menu
        // button opens the same drawer the field refers to.
        DrawerLayout drawerLayout = findViewById(com.alsavia.career.R.id.DrawerLayout);
        ImageButton sideMenu = findViewById(com.alsavia.career.R.id.menu);
        sideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START, true);
            }
        });
        //set status bar colour
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), com.alsavia.career.R.color.white));
        //dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The same preference file holds the token, payment status and institute number read
        // elsewhere in this class.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        bannerAdapter = new BannerPagerAdapter(this, new ArrayList<>(), bannerUrl);
        final ViewPager pager = findViewById(com.alsavia.career.R.id.pager);
        pager.setAdapter(bannerAdapter);
        TabLayout tabLayout = findViewById(com.alsavia.career.R.id.tab_layout);
        tabLayout.setupWithViewPager(pager, true);

        // Created on the main thread, so the runnable it posts runs there, where the ViewPager can
        // be changed.
        final Handler handler = new Handler();
        final Runnable pageRunnable = new Runnable() {
            @Override
            public void run() {
                // Example with bannerCount 3: the timer selects pages 0, 1, 2, and on the fourth
                // tick the index equals 3, resets to 0, and page 0 is selected again.
                if (currentBannerPage == bannerCount) {
                    currentBannerPage = 0;
                }
                pager.setCurrentItem(currentBannerPage++, true);
            }
        };
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                currentBannerPage = i + 1;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Fires at once and then every 8000 ms on the Timer's own thread. It only posts the
        // runnable to the handler, and it is cancelled in onDestroy.
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(pageRunnable);
            }
        }, 0, 8000);

        RecyclerView testRecycler = findViewById(com.alsavia.career.R.id.testRV);
        testRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        testRecycler.setAdapter(testAdapter);

        RecyclerView annoucmentsRecycler = findViewById(com.alsavia.career.R.id.announcementsRV);
        annoucmentsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        annoucmentsRecycler.setAdapter(announcementsAdapter);

        RecyclerView promoRv = findViewById(com.alsavia.career.R.id.promoRV);
        promoRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        promoRv.setAdapter(promoAdapter);

        RecyclerView recyclerView = findViewById(com.alsavia.career.R.id.gridRV);
        // grid layout
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        RecyclerView annoucmentRv = findViewById(com.alsavia.career.R.id.achievementsRV);
        annoucmentRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        annoucmentRv.setAdapter(achievementsAdapter);

        // Fixed tile list with ids 1 to 12 in display order; HomeGridAdapter receives it as is.
        ArrayList<GridViewModel> itemsList = new ArrayList<>();
        itemsList.add(new GridViewModel(1, com.alsavia.career.R.drawable.todayexam_bg, getResources().getString(com.alsavia.career.R.string.todays_tasks), "#3228bc", com.alsavia.career.R.drawable.today_exam_36));
        itemsList.add(new GridViewModel(2, com.alsavia.career.R.drawable.dalmerix_bg, getResources().getString(com.alsavia.career.R.string.dalmerix), "#b96423", com.alsavia.career.R.drawable.dalmerix_36));
        itemsList.add(new GridViewModel(3, com.alsavia.career.R.drawable.qna_bg, getResources().getString(com.alsavia.career.R.string.qAndA), "#456ce1", com.alsavia.career.R.drawable.qna_36));
        itemsList.add(new GridViewModel(4, com.alsavia.career.R.drawable.capsule_bg2, getResources().getString(com.alsavia.career.R.string.capsule), "#9d23e8", com.alsavia.career.R.drawable.capsule_36));
        itemsList.add(new GridViewModel(5, com.alsavia.career.R.drawable.practice_bg, getResources().getString(com.alsavia.career.R.string.omr_practice), "#727272", com.alsavia.career.R.drawable.practice_36));
        itemsList.add(new GridViewModel(6, com.alsavia.career.R.drawable.pq_bg, getResources().getString(com.alsavia.career.R.string.previous), "#de44b6", com.alsavia.career.R.drawable.pq_36));
        itemsList.add(new GridViewModel(7, com.alsavia.career.R.drawable.videos_bg, getResources().getString(com.alsavia.career.R.string.videoClass), "#eb1749", com.alsavia.career.R.drawable.videos_36));
        itemsList.add(new GridViewModel(8, com.alsavia.career.R.drawable.notes_bg, getResources().getString(com.alsavia.career.R.string.notes), "#22a5db", com.alsavia.career.R.drawable.notes_36));
        itemsList.add(new GridViewModel(9, com.alsavia.career.R.drawable.c_bg, getResources().getString(com.alsavia.career.R.string.current), "#4fb07b", com.alsavia.career.R.drawable.ca_36));
        itemsList.add(new GridViewModel(10, com.alsavia.career.R.drawable.qna_bg, getResources().getString(com.alsavia.career.R.string.dalmerix_notes), "#456ce1", com.alsavia.career.R.drawable.materials_36_pragathi));
        itemsList.add(new GridViewModel(11, com.alsavia.career.R.drawable.capsule_bg2, getResources().getString(com.alsavia.career.R.string.ranklist), "#9d23e8", com.alsavia.career.R.drawable.ranklist_36));
        itemsList.add(new GridViewModel(12, com.alsavia.career.R.drawable.practice_bg, getResources().getString(com.alsavia.career.R.string.performance), "#727272", com.alsavia.career.R.drawable.performance_36));

        HomeGridAdapter adapter = new HomeGridAdapter(itemsList, this);
        recyclerView.setAdapter(adapter);

        newsAdapter = new NewsAdapter(new ArrayList<>(), this, newsKey);
        RecyclerView newsRv = findViewById(com.alsavia.career.R.id.newsRV);
        newsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        newsRv.setAdapter(newsAdapter);

        SubjectDetailsHandler sideMenuController = new SubjectDetailsHandler(this, userName, userPhone, userEmail, userAddress);

        // First load of the home data, using the ids read above (0 when not stored).
        homePresenter.loadHomeData(BriviVia.this, userId, instituteId);

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(com.alsavia.career.R.id.pullToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, so the content stays visible during a pull to refresh instead of
                // switching to the loading layout.
                refreshHome(false);
            }
        });
        //open the screen named by the launch intent's type
        if (getIntent().hasExtra("type")) {
            Intent intent = null;
            // True means the screen is opened with startActivityForResult and request 114. Only
            // type 4 (notifications) keeps it true; every other case opens a plain activity.
            boolean startActivity = true;
            switch (getIntent().getIntExtra("type", 0)) {
                case 1:
                    intent = new Intent(this, TodayExamList.class);
                    startActivity = false;
                    break;

                case 2:
                    intent = new Intent(this, News_2.class);
                    startActivity = false;
                    break;

                case 4:
                    intent = new Intent(this, Notifications.class);
                    break;

                case 5:
                    intent = new Intent(this, Capsule_4.class);
                    startActivity = false;
                    break;

                case 6:
                    intent = new Intent(this, Subjects_4.class);
                    intent.putExtra("is_study", false);
                    startActivity = false;
                    break;

                case 7:
                    intent = new Intent(this, Subjects_4.class);
                    intent.putExtra("is_study", true);
                    startActivity = false;
                    break;

                case 8:
                    intent = new Intent(this, com.alsavia.career.Home.Class.Class.class);
                    startActivity = false;
                    break;
            }
            // Types with no case, such as 3, 9 or the default 0, leave intent null, so nothing is
            // opened.
            if (intent != null) {
                intent.putExtra("title", getIntent().getStringExtra("title"));
                intent.putExtra("description", getIntent().getStringExtra("description"));
                intent.putExtra("image", getIntent().getStringExtra("image"));
                intent.putExtra("author", getIntent().getStringExtra("author"));
                // The id defaults to 0 when the launch intent has none.
                intent.putExtra("id", getIntent().getIntExtra("id", 0));
                intent.putExtra("heading", getIntent().getStringExtra("heading"));
                // For types 6 and 7 the launch intent's is_study value is used when present;
                // otherwise the value set in the switch is kept.
                intent.putExtra("is_study", getIntent().getBooleanExtra("is_study", intent.getBooleanExtra("is_study", false)));
                intent.putExtra("file_name", getIntent().getStringExtra("file_name"));
                if (startActivity) {
                    startActivityForResult(intent, 114);
                } else {
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops it posting banner changes to a destroyed activity.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        if (examCountDownTimer != null) {
            examCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver is registered only between resume
        // and pause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.taskReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(taskReceiver, new IntentFilter("task"));
        // Runs on every resume, so the update dialog can appear again each time the limit is
        // exceeded.
        checkAttemptLimit();
        //Reload Full Home Screen
        if (pendingPaymentRefresh) {
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            reloadHomeData();
        }
    }

    /**
     * Loads the home data again: after a pull to refresh, or (showLoading) behind the loading
     * screen when a "task" broadcast brings a token other than this screen's.
     */
    public void refreshHome(boolean showLoading) {
        if (showLoading) {
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
        }
        reloadHomeData();
    }

    /**
     * Clears the pending flag as soon as the load is requested, without waiting for the load to
     * finish, so a later resume does not trigger a second reload.
     */
    public final void reloadHomeData() {
        homePresenter.loadHomeData(BriviVia.this, userId, instituteId);
        pendingPaymentRefresh = false;
    }

    public void onClickCallInstitute(View view) {
        if (instituteNumber != null) {
            // ACTION_DIAL opens the dialer with the number filled in; the call is not placed by
            // this code.
            final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", instituteNumber, null));
            startActivity(callIntent);
        }
    }

    public void onClickClass(View view) {
        Intent intent = new Intent(BriviVia.this, Subjects.class);
        // Opens Subjects with type 10.
        intent.putExtra("type", 10);
        startActivity(intent);
    }

    public void onClickInstiProfile(View view) {
        startActivity(new Intent(BriviVia.this, InstituteProfile.class));
    }

    public void onClickLive(View view) {
        startActivity(new Intent(BriviVia.this, ClassNew.class));
    }

    public void onClickMains(View view) {
        startActivity(new Intent(BriviVia.this, MainCourses.class));
    }

    public void onClickMaterial(View view) {
        startActivity(new Intent(BriviVia.this, StudyMaterials.class));
    }

    public void onClickNotifications(View view) {
        startActivity(new Intent(BriviVia.this, Notifications.class));
    }

    public void onClickOMRBooks(View view) {
        startActivity(new Intent(BriviVia.this, OMRBooks.class));
    }

    public void onClickPQ(View view) {
        // Opens previous-question levels in practice mode; onClickPqExamPaper starts the same
        // screen with the same extra.
        startActivity(new Intent(BriviVia.this, PQLevels.class).putExtra("isPractice", true));
    }

    public void onClickPageNotFound(View view) {
        startActivity(new Intent(BriviVia.this, PageNotFound.class));
    }

    public void onClickPqExamPaper(View view) {
        startActivity(new Intent(BriviVia.this, PQLevels.class).putExtra("isPractice", true));
    }

    public void onClickPreliminary(View view) {
        // Request code 443 is passed to the dialog, the same code onActivityResult checks for the
        // payment and exam reload.
        new QuamenixModeDialog(this, 443).show();
    }

    public void onClickPrelims(View view) {
        startActivity(new Intent(BriviVia.this, PreliminaryCourse.class));
    }

    public void onClickProfile(View view) {
        //Add Details To New Activity
        Intent intent = new Intent(BriviVia.this, CgbProfile.class);
        // Sends the values loaded so far; any field not yet set by the home data goes out as null.
        intent.putExtra("user_name", userName);
        intent.putExtra("phone", userPhone);
        intent.putExtra("email", userEmail);
        intent.putExtra("prof_image", profileImageUrl);
        intent.putExtra("address", userAddress);
        intent.putExtra("student_id", studentId);
        startActivity(intent);
    }

    public void onClickSearch(View view) {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = preferences.getInt("payment_status", 0);
        // Only a stored payment_status of 1 opens search. Any other value, including a missing one
        // (0), shows the payment dialog, which gets a null number when none is stored.
        if (payment_status == 1) {
            startActivity(new Intent(BriviVia.this, Search.class));
        } else {
            String insti_number = preferences.getString("insti_number", null);
            new PaymentAlertDialog(BriviVia.this, insti_number).show();
        }
    }

    public void onClickViewAll(View view) {
        startActivity(new Intent(BriviVia.this, CurrentAffairs.class));
    }

    public void showConnectionFailure(String message) {
        // The message is not used. Request 14 makes onActivityResult load the home data again
        // unless isRetrying is set.
        startActivityForResult(new Intent(this, ConnectionFail.class), 14);
    }

    public void registerReceivers() {
        // Registers the same receiver for the same "task" action that onResume does.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.taskReceiver, new IntentFilter("task"));
    }

    public void viewAllAchievements(View view) {
        startActivity(new Intent(BriviVia.this, AchievementsList.class));
    }

    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.taskReceiver);
    }

    //Check Is Attempt Limited
    public final boolean checkAttemptLimit() {
        boolean isLimited = false;
        if (failedAttempts > 43) {
            new ForceUpdateDialog(this).show();
            isLimited = true;
        }
        return isLimited;
    }

    /**
     * Uses the stored payment status, not the one in the home response, to decide between starting
     * the exam and showing the payment dialog.
     */
    public void startPscExam() {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = preferences.getInt("payment_status", 0);
        if (payment_status == 1) {
            // For a paid user with no home response loaded yet, this method does nothing.
            if (homeResponse != null) {
                examIntent = new Intent(BriviVia.this, PhysicalExamInstructions.class);
                isPscExam = true;
                // Every exam detail comes from the PSC exam in the loaded home response.
                examIntent.putExtra("exam_name", homeResponse.getPscExam().getName());
                examIntent.putExtra("exam_id", homeResponse.getPscExam().getId());
                examIntent.putExtra("total_ques", homeResponse.getPscExam().getTotal_ques());
                examIntent.putExtra("total_mark", homeResponse.getPscExam().getTotal_mark());
                examIntent.putExtra("duration", homeResponse.getPscExam().getDuration());
                examIntent.putExtra("end_time", homeResponse.getPscExam().getEndtime());
                examIntent.putExtra("isPsc", isPscExam);
                examIntent.putExtra("level", 5);
                examIntent.putExtra("district_id", selectedDistrictId);
                examIntent.putExtra("exam_type", 7);

                // When the stored status says paid but the response does not, the flag is set so
                // the home data reloads after the exam screen returns.
                if (homeResponse.getPayment_status() != 1) {
                    pendingPaymentRefresh = true;
                }

                //Set Shared Preference
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("psc_district_id", selectedDistrictId);
                editor.apply();

                // Request 443 sends the result back to onActivityResult, where the pending flag
                // decides whether to reload.
                startActivityForResult(examIntent, 443);
            }
        } else {
            String insti_number = preferences.getString("insti_number", null);
            new PaymentAlertDialog(BriviVia.this, insti_number).show();
        }
    }
}
