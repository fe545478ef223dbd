/*
 * Runs the home screen: a navigation drawer, six exam-category tiles, a Firestore-driven banner
 * carousel, a banner ad and a blinking subscribe prompt. onCreate binds views and listeners, asks
 * for notification permission on Android 13 and later, loads the ad and starts the banner fetch.
 * downloadNotifications reads a banner count from the app_config/pqp document, loads that many of
 * the newest notifications and builds the pager with its dots; AutoSwipeBanner then starts a Timer
 * that advances pages. The inherited isPaidUser flag, refreshed by updateSubscribeText, decides
 * whether the subscribe prompt shows, whether My Downloads opens and whether the daily
 * subscription popup appears.
 */
package app.pqp.com.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.pqp.com.R;
import app.pqp.com.adapter.BannerPagerAdapter;
import app.pqp.com.databinding.ActivityDashBoardBinding;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.notifications.NotificationVO;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.custom.CustomFontTextView;
import app.pqp.com.view.mydownloads.MyDownloadsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own drawer item listener and Dexter permission listener; isPaidUser,
 * sharedPreferences and handleSubscription are not declared here and come from BaseActivity or
 * above.
 */
public class DashBoardActivity extends BaseActivity implements DashBoardView, NavigationView.OnNavigationItemSelectedListener, MultiplePermissionsListener {
    private static final String TAG = "DashBoardActivity";
    ImageView allExamsIv;
    CustomFontTextView allExamsTv;
    ImageView academicexamsIv;
    CustomFontTextView academicexamsTv;
    ImageView competitiveexamsIv;
    CustomFontTextView competitiveexamsTv;
    ImageView entranceexamsIv;
    CustomFontTextView entranceexamsTv;
    ImageView eligibilityexamsIv;
    CustomFontTextView eligibilityexamsTv;
    ImageView otherexamsIv;
    CustomFontTextView otherexamsTv;
    Toolbar toolbar;
    public NavigationView navView;
    DrawerLayout drawerLayout;
    ActivityDashBoardBinding binding;
    private AdView mAdView;
    private FirebaseAuth mAuth;
    TextView getSubscribeTv;
    private ViewPager mBannerViewPager;
    private BannerPagerAdapter mBannerPagerAdapter;
    private LinearLayout mBannerDotsLayout;
    /**
     * Holds one dot per loaded banner, indexed like the pager pages, and stays null until the
     * notification query returns at least one result, which changeDotBG checks before touching it.
     */
    private View[] mBannerDotViews;
    private ArrayList<NotificationVO> notificationVOArrayList;
    /**
     * Holds the count of loaded banners, zero until the query finishes; the dot loop and the
     * wrap-around in AutoSwipeBanner both read it.
     */
    private int numberOfBannerImage;
    /**
     * Created only once banners exist, and canceled in onDestroy so its thread stops posting page
     * changes.
     */
    private Timer bannerTimer;
    /**
     * Holds the carousel container, which is made visible only when at least one notification
     * comes back.
     */
    private View bannerNotificationsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.drawerLayout.findViewById(R.id.toolbar);

        allExamsIv = binding.drawerLayout.findViewById(R.id.all_exams_iv);
        allExamsTv = binding.drawerLayout.findViewById(R.id.all_exams_tv);
        academicexamsIv = binding.drawerLayout.findViewById(R.id.academicexams_iv);
        academicexamsTv = binding.drawerLayout.findViewById(R.id.academicexams_tv);
        competitiveexamsIv = binding.drawerLayout.findViewById(R.id.competitiveexams_iv);
        competitiveexamsTv = binding.drawerLayout.findViewById(R.id.competitiveexams_tv);
        entranceexamsIv = binding.drawerLayout.findViewById(R.id.entranceexams_iv);
        entranceexamsTv = binding.drawerLayout.findViewById(R.id.entranceexams_tv);
        eligibilityexamsIv = binding.drawerLayout.findViewById(R.id.eligibilityexams_iv);
        eligibilityexamsTv = binding.drawerLayout.findViewById(R.id.eligibilityexams_tv);
        otherexamsIv = binding.drawerLayout.findViewById(R.id.otherexams_iv);
        otherexamsTv = binding.drawerLayout.findViewById(R.id.otherexams_tv);
        navView = binding.drawerLayout.findViewById(R.id.nav_view);
        drawerLayout = binding.drawerLayout.findViewById(R.id.drawer_layout);
        getSubscribeTv = binding.drawerLayout.findViewById(R.id.tv_get_subscribe);


        // Setting the toolbar as the support action bar makes taps on its menu icon arrive in
        // onOptionsItemSelected as android.R.id.home, where they toggle the drawer.
        toolbar.setTitle(getString(R.string.app_name_full));
        toolbar.setNavigationIcon(R.drawable.ic_action_menu);
        setSupportActionBar(toolbar);

        navView.setNavigationItemSelectedListener(this);

        mAdView = binding.getRoot().findViewById(R.id.adView);

        // Each tile's icon and label share onViewClick, which tells them apart by view id.
        allExamsIv.setOnClickListener(this::onViewClick);
        allExamsTv.setOnClickListener(this::onViewClick);

        academicexamsIv.setOnClickListener(this::onViewClick);
        academicexamsTv.setOnClickListener(this::onViewClick);
        competitiveexamsIv.setOnClickListener((this::onViewClick));
        competitiveexamsTv.setOnClickListener((this::onViewClick));
        entranceexamsIv.setOnClickListener(this::onViewClick);
        entranceexamsTv.setOnClickListener(this::onViewClick);
        eligibilityexamsIv.setOnClickListener((this::onViewClick));
        eligibilityexamsTv.setOnClickListener((this::onViewClick));
        otherexamsIv.setOnClickListener((this::onViewClick));
        otherexamsTv.setOnClickListener((this::onViewClick));

        // The subscribe prompt goes through the same handler, which sends it to handleSubscription
        // instead of opening a category.
        getSubscribeTv.setOnClickListener(this::onViewClick);
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request; onSameThread delivers Dexter's callbacks on this thread, and
        // onPermissionsChecked does nothing with the report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this).withPermissions(
                    Manifest.permission.POST_NOTIFICATIONS).withListener(
                    DashBoardActivity.this
            ).onSameThread().check();
        }


        // loadAd first refreshes isPaidUser and the subscribe prompt's visibility, then requests a
        // banner ad.
        loadAd();


        // The fetch is asynchronous, and its callbacks are posted to the main thread, so they run
        // only after onCreate returns; by then the pager, dots layout and banner view assigned
        // below are set.
        downloadNotifications();
        mBannerViewPager = findViewById(R.id.bannerViewPager);
        mBannerDotsLayout = findViewById(R.id.bannerDotsLayout);
        bannerNotificationsView = findViewById(R.id.bannerView);


        // Keeps the dot indicators in step with the visible page, whether it was swiped by hand or
        // moved by the timer.
        mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeDotBG(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        // Fades the subscribe prompt from invisible to fully opaque and back, repeating forever,
        // so it blinks.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        getSubscribeTv.startAnimation(anim);
    }


    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without showing a rationale lets the system permission dialog appear again
        // straight away.
        token.continuePermissionRequest();
    }

    /**
     * Runs two chained Firestore reads: bannerCount from app_config/pqp caps how many
     * notifications are fetched, ordered newest modifiedTime first. If the config document lacks
     * bannerCount nothing more is loaded; if the notification query fails, the error is only
     * logged and the carousel stays as laid out.
     */
    private void downloadNotifications() {
        FirebaseFirestore.getInstance()
                .collection("app_config")
                .document("pqp")
                .get()
                .addOnSuccessListener(appDocSnapshot -> {
                    if (appDocSnapshot != null && appDocSnapshot.contains("bannerCount")) {
                        long bannerCount = appDocSnapshot.getLong("bannerCount");
                        FirebaseFirestore.getInstance().collection("notifications")
                                .orderBy("modifiedTime", Query.Direction.DESCENDING)
                                .limit(bannerCount)
                                .get()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Builds a fresh list on each successful query, so the
                                        // adapter sees only this query's results.
                                        notificationVOArrayList = new ArrayList<>();
                                        for (QueryDocumentSnapshot document : task.getResult()) {
                                            NotificationVO vo = document.toObject(NotificationVO.class);
                                            vo.id = document.getId();
                                            notificationVOArrayList.add(vo);
                                            Logger.d(document.getId() + " => " + vo.getModifiedTime());
                                        }
                                        // With bannerCount 3 and five notifications stored this is
                                        // 3; it is smaller when fewer notifications exist.
                                        numberOfBannerImage = notificationVOArrayList.size();
                                        if (!notificationVOArrayList.isEmpty()) {
                                            bannerNotificationsView.setVisibility(View.VISIBLE);
                                            mBannerDotViews = new View[numberOfBannerImage];
                                            mBannerPagerAdapter = new BannerPagerAdapter(DashBoardActivity.this, notificationVOArrayList);
                                            mBannerViewPager.setAdapter(mBannerPagerAdapter);
                                            // Adds one small dot per banner, each starting with
                                            // the deselected shape; standard_6 sets both its width
                                            // and height and standard_2 the left gap before it.
                                            for (int i = 0; i < numberOfBannerImage; i++) {
                                                View view = new View(DashBoardActivity.this);
                                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                lp.height = getResources().getDimensionPixelSize(R.dimen.standard_6);
                                                lp.width = getResources().getDimensionPixelSize(R.dimen.standard_6);
                                                lp.setMargins(getResources().getDimensionPixelSize(R.dimen.standard_2), 0, 0, 0);
                                                view.setLayoutParams(lp);
                                                view.setBackground(getResources().getDrawable(R.drawable.shape_deselected_dot));
                                                mBannerDotsLayout.addView(view);
                                                mBannerDotViews[i] = view;
                                            }
                                            // Auto-swipe starts only when there is at least one
                                            // banner to show.
                                            AutoSwipeBanner();
                                        }
                                    } else {
                                        Logger.d("Error getting documents: ", task.getException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads app_config/pqp again for bannerShowTime, the interval in milliseconds between page
     * changes; without both fields no timer starts. The Timer runs on its own thread, so each tick
     * posts to a Handler created here on the main thread, where the ViewPager may be changed.
     */
    public void AutoSwipeBanner() {
        FirebaseFirestore.getInstance()
                .collection("app_config")
                .document("pqp")
                .get()
                .addOnSuccessListener(appDocSnapshot -> {
                    if (appDocSnapshot != null && appDocSnapshot.contains("bannerCount") && appDocSnapshot.contains("bannerShowTime")) {
                        long bannerCount = appDocSnapshot.getLong("bannerCount");
                        long bannerShowTime = appDocSnapshot.getLong("bannerShowTime");
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                int curPos = mBannerViewPager.getCurrentItem();
                                // Wraps around to the first page: with 4 banners, current page 3
                                // gives -1 and so item 0, while page 1 gives item 2.
                                int nextPos = (curPos == numberOfBannerImage - 1) ? -1 : curPos;
                                mBannerViewPager.setCurrentItem(nextPos + 1, true);
                            }
                        };
                        bannerTimer = new Timer();
                        bannerTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 500, bannerShowTime);
                    }
                });
    }

    /**
     * Marks only the dot at position as selected and resets every other dot; it returns early if
     * the dots are not built yet, as when a page event arrives before the banner query finishes.
     */
    private void changeDotBG(int position) {
        for (int i = 0; i < numberOfBannerImage; i++) {
            if (mBannerDotViews == null) {
                return;
            }
            View view = mBannerDotViews[i];
            if (view == null) {
                return;
            }
            if (position == i) {
                view.setBackground(getResources().getDrawable(R.drawable.shape_selected_dot));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.shape_deselected_dot));
            }
        }
    }


    /**
     * Returns true without adding any items, so the toolbar carries no options menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Refreshes the inherited isPaidUser from the userSubscribed preference, defaulting to false;
     * the drawer's My Downloads check and the popup logic in onResume read the value set here.
     */
    private void updateSubscribeText() {
        isPaidUser = sharedPreferences.getBoolean("userSubscribed", false);
        Logger.d("Dashboard updateSubscribeText() isPaidUser: " + isPaidUser);
        binding.drawerLayout.findViewById(R.id.tv_get_subscribe).setVisibility(isPaidUser ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from onCreate, refreshSubscriptionsUI and onConsumeFinished, so each subscription
     * change re-reads the paid flag, updates the prompt and requests a new ad.
     */
    private void loadAd() {
        updateSubscribeText();
        mAdView.setAdListener(new AdLoader(this, mAdView));
        AdRequest.Builder builder = new AdRequest.Builder();
        mAdView.loadAd(builder.build());
    }

    @Override
    public void refreshSubscriptionsUI() {
        super.refreshSubscriptionsUI();
        loadAd();
    }

    /**
     * Back first closes an open drawer and leaves the screen only when the drawer is already shut.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon opens the drawer when it is closed and closes it when
            // it is open.
            case android.R.id.home:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every branch falls through to closing the drawer and returning true, which shows the tapped
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.logout_user) {
            logoutUser();
        } else if (id == R.id.my_downloads) {
            // Access depends on the paid flag as it was last refreshed by updateSubscribeText.
            if (isPaidUser) {
                Intent intent = new Intent(this, MyDownloadsActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Get subscription to check offline Questions", Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.subscribe) {
            // login type 3 is the only one allowed to subscribe
            if (sharedPreferences.getInt("loginType", 0) == 3) {
                handleSubscription();
            } else {
                Toast.makeText(getApplicationContext(), "Login is required to be subscribed", Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.favorites) {
            // With no saved favourites nothing opens and no message appears; the drawer still
            // closes.
            int itemsSize = DBUtilities.getInstance().getAllFavourites().size();
            if (itemsSize > 0) {
                Intent intent = new Intent(this, FavouriteActivity.class);
                intent.putExtra("from", "favorites");
                startActivity(intent);
            }

        }
        else if (id == R.id.disclaimer) {
            // Fetches the disclaimer from Firestore on each tap and renders it as HTML; the dialog
            // is not cancelable, so only Ok closes it, and if the field is missing nothing is
            // shown.
            FirebaseFirestore.getInstance()
                    .collection("app_config")
                    .document("pqp")
                    .get()
                    .addOnSuccessListener(appDocSnapshot -> {
                        if (appDocSnapshot != null && appDocSnapshot.contains("disclaimer")) {
                            String disclaimer = appDocSnapshot.getString("disclaimer");

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                            builder.setTitle(getString(R.string.disclaimer))
                                    .setMessage(Html.fromHtml(disclaimer))
                                    .setCancelable(false).setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    });
                            android.app.AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Maps each category tile to a category id string for ExamTypesActivity: all exams sends the
     * comma list of ids 1 to 5 and every other tile a single id, with the tile's label text as the
     * title. The subscribe prompt leaves categId null, so only handleSubscription runs and no
     * screen starts.
     */
    public void onViewClick(View view) {
        String categId = null;
        String titleName = null;
        Intent intent = new Intent(this, ExamTypesActivity.class);
        if (view.getId() == R.id.all_exams_iv || view.getId() == R.id.all_exams_tv) {
            categId = "1,2,3,4,5";
            titleName = allExamsTv.getText().toString();
        } else if (view.getId() == R.id.academicexams_iv || view.getId() == R.id.academicexams_tv) {
            categId = "1";
            titleName = academicexamsTv.getText().toString();
        } else if (view.getId() == R.id.competitiveexams_iv || view.getId() == R.id.competitiveexams_tv) {
            categId = "2";
            titleName = competitiveexamsTv.getText().toString();
        } else if (view.getId() == R.id.entranceexams_iv || view.getId() == R.id.entranceexams_tv) {
            categId = "3";
            titleName = entranceexamsTv.getText().toString();
        } else if (view.getId() == R.id.eligibilityexams_iv || view.getId() == R.id.eligibilityexams_tv) {
            categId = "4";
            titleName = eligibilityexamsTv.getText().toString();
        } else if (view.getId() == R.id.otherexams_iv || view.getId() == R.id.otherexams_tv) {
            categId = "5";
            titleName = otherexamsTv.getText().toString();
        } else if (view.getId() == R.id.tv_get_subscribe) {
            handleSubscription();
        }

        if (!TextUtils.isEmpty(categId)) {
            intent.putExtra("CategoryId", categId);
            intent.putExtra("SelectedCatName", titleName);
            startActivity(intent);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

    }


    /**
     * Clears the authenticated flag, display name and UID in preferences, then opens LoginActivity
     * and finishes so Back does not return to the dashboard.
     */
    private void deleteUser() {
        mAuth = FirebaseAuth.getInstance();
        showProgressIndicator(true);
        showProgressIndicator(false);
        SharedPreferences sharedPreferences = Utilities.getSharedPreferences(this);
        sharedPreferences.edit().putBoolean("isAuthenticatedUser", false).apply();
        sharedPreferences.edit().putString("userDisplayName", "").apply();
        sharedPreferences.edit().putString("userUID", "").apply();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showDashBoard(List<Void> dashboardItems) {
    }

    @Override
    public void showProgressIndicator() {
    }

    @Override
    protected void onPause() {
        // Pauses the ad view while the screen is hidden.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the paid flag, picking up changes to userSubscribed made while this screen was
        // in the background.
        updateSubscribeText();

        mAdView.resume();
        String userDisplayName = sharedPreferences.getString("userDisplayName", "");
        // Fills the drawer header's name view from the userDisplayName preference, which is empty
        // if none was saved.
        CustomFontTextView userNameTv = navView.getHeaderView(0).findViewById(R.id.user_name_tv);
        userNameTv.setText(userDisplayName);
        // Marks the first drawer item as checked each time the screen comes back.
        navView.getMenu().getItem(0).setChecked(true);

        // Shows the subscription offer to unpaid users at most once per calendar day: the default
        // 0 is never today, so the first resume shows it, and the timestamp is saved before the 2
        // s delay so a second resume that day does not queue another.
        if (!isPaidUser) {
            long lastTimeShown = sharedPreferences.getLong("subscription_pop_up_shown_at", 0L);
            if (!DateUtils.isToday(lastTimeShown)) {
                sharedPreferences.edit().putLong("subscription_pop_up_shown_at", Calendar.getInstance().getTime().getTime())
                        .apply();
                final Handler handler = new Handler();
                handler.postDelayed(this::handleSubscription, 2000);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The banner's swipes stop with the screen
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        mAdView.destroy();
        super.onDestroy();
    }


    /**
     * Once a purchase is consumed, loadAd re-reads the paid flag and refreshes the prompt and the
     * ad.
     */
    @Override
    public void onConsumeFinished(int responseCode) {
        super.onConsumeFinished(responseCode);
        loadAd();
    }

    @Override
    public void showMessage(int message) {
    }
}
