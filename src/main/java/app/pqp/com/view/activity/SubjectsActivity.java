/*
 * Lists the subjects under a chosen hierarchy node and opens questions for a tapped subject.
 * onCreate reads the node, type id and breadcrumb list from the intent, encodes the paper and type
 * ids, and asks SubjectsPresenter for subjects. The presenter calls back showSubjects, which
 * builds the adapter on the first response and appends later ones. A tap needs loginType 3,
 * otherwise a login prompt appears; navigateToNextScreen extends the breadcrumb list and starts
 * QuestionsActivity. Unsubscribed users may also get an interstitial controlled by a Firestore
 * config document read on every resume, while the banner AdView follows the activity's pause,
 * resume and destroy.
 */
package app.pqp.com.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.adapter.SubjectsAdapter;
import app.pqp.com.databinding.ActivitySubjectsBinding;
import app.pqp.com.model.HierarchyData;
import app.pqp.com.model.SelectedData;
import app.pqp.com.model.SubjectsResp;
import app.pqp.com.presenter.SubjectsPresenter;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.RecyclerItemClickListener;
import app.pqp.com.util.Utilities;
import app.pqp.com.util.VerticalSpaceItemDecoration;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Locale;

public class SubjectsActivity extends BaseActivity implements SubjectsView {

    boolean isPaidUser;
    /**
     * Accumulates every batch of subjects received; null until the first response arrives.
     */
    SubjectsResp mSubjectsResp;
    ActivitySubjectsBinding binding;
    SubjectsAdapter subjectsAdapter;
    String hirearchy_title;
    Menu menu;
    private SearchView mSubjectsSearch;
    private SubjectsPresenter subjectsPresenter;
    String paper_id = "";
    boolean is_pager = true;
    String type_id = "";
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int limit = 0;
    private AdView mAdView;
    private InterstitialAd interstitialAd;
    /**
     * Breadcrumb of hierarchy selections passed in by the previous screen; each tap appends one
     * entry and forwards the whole list.
     */
    ArrayList<SelectedData> newSelectedDataList;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subjects_menu, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        // The query listener is attached when the search item is selected. Each keystroke and each
        // submit re-filter the adapter, guarded because subjects may not have loaded yet.
        if (mItem.getItemId() == R.id.search) {
            mSubjectsSearch = (SearchView) MenuItemCompat.getActionView(mItem);
            mSubjectsSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (subjectsAdapter != null)
                        subjectsAdapter.filter(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (subjectsAdapter != null)
                        subjectsAdapter.filter(newText);
                    return true;
                }
            });
        }
        return super.onOptionsItemSelected(mItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectsPresenter = new SubjectsPresenter();
        subjectsPresenter.attachView(this);

        binding = ActivitySubjectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mAdView = binding.getRoot().findViewById(R.id.adView);
        mAdView.setAdListener(new AdLoader(this, mAdView));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, initializationStatus -> {
        });
        // Reads through getExtras(), so the starting intent must carry extras including
        // "hierarchyData".
        HierarchyData hierarchyData = getIntent().getExtras().getParcelable("hierarchyData");
        type_id = getIntent().getExtras().getString("typeId");
        hirearchy_title = getIntent().getStringExtra("hirearchy_title");
        newSelectedDataList = getIntent().getParcelableArrayListExtra("selectedHierarchyData");
        setUpToolBar(hierarchyData.getTitle(), binding.getRoot(), true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // From API 21 the divider drawable is resolved against the current theme; older versions
        // use the overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider, getTheme())));
        } else {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider)));
        }

        // Ids go through Utilities.getEncodedString before the request; an empty type id is passed
        // on unchanged.
        if (hierarchyData != null) {
            paper_id = Utilities.getEncodedString(String.valueOf(hierarchyData.getPaperId()));
        }
        if (!TextUtils.isEmpty(type_id)) {
            type_id = Utilities.getEncodedString(type_id);
        }
        // limit starts at 0 and that is the value sent with the first request.
        subjectsPresenter.getSubjects(type_id, paper_id, limit);
    }

    @Override
    public void showMessage(@StringRes int resId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgressIndicator(boolean active) {
        super.showProgressIndicator(active);
    }

    @Override
    public void showSubjects(SubjectsResp subjectsResp) {

        // Later responses are appended to the existing list and pushed into the adapter, keeping
        // positions in mSubjectsResp aligned with the rows tapped.
        if (mSubjectsResp != null && mSubjectsResp.getSubjects() != null) {
            mSubjectsResp.getSubjects().addAll(subjectsResp.getSubjects());
            subjectsAdapter.updateList(mSubjectsResp.getSubjects());
        } else {
            // First response: the layout manager, adapter and single item-touch listener are set
            // up only here, so repeated responses do not stack extra click listeners.
            mSubjectsResp = subjectsResp;
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            subjectsAdapter = new SubjectsAdapter(this, mSubjectsResp.getSubjects());
            binding.recyclerView.setAdapter(subjectsAdapter);
            binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Only a Google sign-in may open questions. Any other login type, including the
                    // default 0 when unset, gets a dialog whose Login button opens LoginActivity on top of
                    // this screen.
                    if (sharedPreferences.getInt("loginType", 0) == Constants.GOOGLE) {
                        navigateToNextScreen(position);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SubjectsActivity.this);
                        builder.setTitle("Login Required!")
                                .setMessage("Please login to check the Questions!")
                                .setCancelable(false)
                                .setPositiveButton("Login", (dialog, id) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(SubjectsActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                })
                                .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                        builder.create().show();
                    }
                }
            }));
        }
    }

    /**
     * Example: if the list holds one entry with id 7 and title "Maths", tapping subject "Algebra"
     * with paper id "42" sends a copy of the list with an entry titled "Algebra" with id 42, parent
     * id "7", parent title "Maths" and that entry's type id.
     */
    private void navigateToNextScreen(int position) {
        Intent intent = new Intent(SubjectsActivity.this, QuestionsActivity.class);
        SelectedData newSelectedData = new SelectedData();

        newSelectedData.setTitle(mSubjectsResp.getSubjects().get(position).getSubjectName());
        // The subject's paper id must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        newSelectedData.setId(Integer.valueOf(mSubjectsResp.getSubjects().get(position).getPaperId()));
        // The first selection in an empty list gets no parent fields.
        if (newSelectedDataList.size() > 0) {
            newSelectedData.setParent_id(String.valueOf(newSelectedDataList.get(newSelectedDataList.size() - 1).getId()));
            newSelectedData.setParent_title(newSelectedDataList.get(newSelectedDataList.size() - 1).getTitle());
            newSelectedData.setType_id(newSelectedDataList.get(newSelectedDataList.size() - 1).getType_id());
        }
        ArrayList<SelectedData> paperDataList = new ArrayList<>(newSelectedDataList);
        paperDataList.add(newSelectedData);
        // The subject name is appended to the title with no separator. Each tap builds its own
        // list and title from the values this screen was opened with.
        String paperTitle = hirearchy_title + mSubjectsResp.getSubjects().get(position).getSubjectName();

        intent.putParcelableArrayListExtra("selectedHierarchyData", paperDataList);


        String paperId = mSubjectsResp.getSubjects().get(position).getPaperId();
        intent.putExtra("selectedSubect", mSubjectsResp.getSubjects().get(position));
        intent.putExtra("hirearchy_title", paperTitle);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The subscription flag is read again on every resume, so a change saved elsewhere takes
        // effect when the user returns to this screen.
        isPaidUser = Utilities.getSharedPreferences(getContext()).getBoolean("userSubscribed", false);
        if (!isPaidUser) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // Settings come from document "pqp" in collection "app_config". Only a document
            // containing "enable_subjects_ad" is considered, and a true value loads an
            // interstitial using "subjects_ad_unit_id".
            DocumentReference pqpConfigData = db.collection("app_config").document("pqp");
            pqpConfigData.get().addOnSuccessListener(documentSnapshot -> {
                if (documentSnapshot != null && documentSnapshot.contains("enable_subjects_ad")) {
                    boolean isAdNeeded = documentSnapshot.getBoolean("enable_subjects_ad");
                    String adId = documentSnapshot.getString("subjects_ad_unit_id");
                    if(isAdNeeded){
                        loadFullscreenAd(adId);
                    }
                }
            });
        }
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    private void loadFullscreenAd(final String adId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // An empty or missing unit id from the config falls back to the subject interstitial id in
        // string resources.
        InterstitialAd.load(this,
                TextUtils.isEmpty(adId)?getResources().getString(R.string.interstitials_ad_unit_id_subject):adId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                        // The loaded ad is stored and shown at once, so every successful load
                        // displays an interstitial.
                        interstitialAd = mInterstitialAd;
                        Logger.i("onAdLoaded");
                        showInterstitial();
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The reference is cleared and no new ad is loaded here; the
                                // screen loads the next one on its next onResume.
                                interstitialAd = null;
                                Logger.d("The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                Logger.d("The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Logger.d("The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.i(loadAdError.getMessage());
                        // A failed load leaves no ad; the next attempt comes only from the next
                        // onResume.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        Locale.getDefault(),
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Logger.e(error);
                    }
                });
    }

    public void showInterstitial() {
        // Shows the ad only when there is a network connection and a loaded ad; otherwise it logs
        // which condition failed and does nothing.
        if (Utilities.isNetworkConnectionAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Logger.e("showInterstitial()==> isLoaded false");
            }
        } else {
            Logger.e("showInterstitial()==> No internet Connection");
        }
    }
}
