/*
 * Shows the exam types of one category picked on the dashboard, with the toolbar title from the
 * SelectedCatName extra and the category from CategoryId. onCreate attaches ExamTypesPresenter,
 * loads a banner ad and sets up a sectioned SuperSLiM list, then asks the presenter to load;
 * results arrive through showExamTypes, while messages and a waiting note go to the no-data text
 * view. Tapping a row that is not a header subscribes to a messaging topic built from the type's
 * name and opens HierarchyActivity with that ExamType.
 */
package app.pqp.com.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.pqp.com.R;
import app.pqp.com.adapter.ExamTypesAdapter;
import app.pqp.com.databinding.ActivityExamTypesBinding;
import app.pqp.com.model.ExamType;
import app.pqp.com.presenter.ExamTypesPresenter;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Logger;
import app.pqp.com.util.RecyclerItemClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tonicartos.superslim.LayoutManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExamTypesActivity extends BaseActivity implements ExamTypesView {
    List<ExamType> examTypeList = Collections.emptyList();
    ExamTypesAdapter examTypesAdapter;
    private AdView mAdView;
    ExamTypesPresenter examTypesPresenter;
    private ActivityExamTypesBinding binding;

    private int mHeaderDisplay;
    private boolean mAreMarginsFixed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examTypesPresenter = new ExamTypesPresenter();
        // The view is attached here, before loadExamTypes is called at the end of onCreate.
        examTypesPresenter.attachView(this);
        binding = ActivityExamTypesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        String toolBarTitle = getIntent().getStringExtra("SelectedCatName");
        setUpToolBar(toolBarTitle, binding.getRoot(), true);

        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdLoader(this, mAdView));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        LayoutManager lm = new LayoutManager(getApplicationContext());
        binding.qtRv.setLayoutManager(lm);
        binding.qtRv.setItemAnimator(new DefaultItemAnimator());
        // Header display flags come from an integer resource and are masked in showExamTypes.
        mHeaderDisplay = getResources().getInteger(R.integer.default_header_display);
        binding.qtRv.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {

            ExamType et = examTypesAdapter.getItem(position);

            // Section header rows do nothing when tapped.
            if (et.isHeader()) {
                return;
            } else {
                String hierTitle = et.getTypeName() + " -> ";
                Intent intent = new Intent(this, HierarchyActivity.class);
                intent.putExtra("hirearchy_title", hierTitle);
                intent.putExtra("selectedExamType", et);
                // topic names only allow these characters
                String topic = et.getTypeName().replaceAll("[^a-zA-Z0-9-_.~%]", "");
                // For example "Bank PO (Pre)" becomes "BankPOPre". The stored flag reflects only
                // the latest subscription attempt, and the next screen opens without waiting for
                // it to finish.
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribed";
                            if (!task.isSuccessful()) {
                                msg = "Subscribe failed";
                            }
                            sharedPreferences.edit().putBoolean("subscribed_to_pqp_pro_android", task.isSuccessful()).apply();
                            Logger.d(msg + " " + topic);
                        });
                startActivity(intent);
            }
        }));
        String categId = getIntent().getStringExtra("CategoryId");
        examTypesPresenter.loadExamTypes(categId);
    }

    @Override
    public void showExamTypes(List<ExamType> examTypes) {
        // An empty result only reveals the no-data view, whose text is whatever showMessage or
        // showProgressIndicator set last.
        if (examTypes.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            // Sorts the given list in place by type name with String.compareTo, so upper-case
            // initials sort before lower-case ones.
            Collections.sort(examTypes, new Comparator<ExamType>() {
                @Override
                public int compare(ExamType o1, ExamType o2) {
                    return o1.getTypeName().compareTo(o2.getTypeName());
                }
            });

            examTypesAdapter = new ExamTypesAdapter(this, examTypes, mHeaderDisplay);


            examTypesAdapter.setMarginsFixed(mAreMarginsFixed);
            // keep only the 0x10 and 0x08 header flags, with 0x08 always set
            mHeaderDisplay = mHeaderDisplay & 0x10 | (mHeaderDisplay & 8 | 8);

            // For a resource value of 0x13 the mask gives 0x10 | 8 = 0x18; the adapter is built
            // with the unmasked value and then given this one, and the field keeps the masked
            // value for any later load.
            examTypesAdapter.setHeaderDisplay(mHeaderDisplay);
            binding.qtRv.setAdapter(examTypesAdapter);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(int message) {
        // Messages and the progress note share the no-data text view, and none of these methods
        // change its visibility.
        binding.tvNoData.setText(message);
    }

    @Override
    public void showMessage(String message) {
        binding.tvNoData.setText(message);
    }

    @Override
    public void showProgressIndicator() {
        binding.tvNoData.setText("Please wait...");
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }


    @Override
    public Context getContext() {
        // Returns the activity itself as the context.
        return this;
    }
}
