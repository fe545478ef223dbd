/*
 * Lets the user drill down through the levels of an exam type, with one RecyclerView row per level
 * stacked in llHierarchy. Each request carries selected_data, one entry per level reached, and its
 * last entry has a blank title for the level being asked for. HierarchyPresenter handles the
 * request and results come back through showHierarchy, which appends a row. Tapping an item on an
 * inner level removes the rows below it and requests the next level, while tapping on the last
 * level packs the chain of choices into an Intent for SubjectsActivity. When opened from
 * favourites the rows are read from the local database instead.
 */
package app.pqp.com.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.adapter.FavouriteHierarchyAdapter;
import app.pqp.com.adapter.HierarchyAdapter;
import app.pqp.com.databinding.ActivityHierarchyBinding;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.ExamType;
import app.pqp.com.model.HierarchyData;
import app.pqp.com.model.HierarchyItem;
import app.pqp.com.model.HierarchyReq;
import app.pqp.com.model.HierarchyResponse;
import app.pqp.com.model.SelectedData;
import app.pqp.com.presenter.HierarchyPresenter;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Logger;
import app.pqp.com.util.RecyclerItemClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HierarchyActivity extends BaseActivity implements HierarchyView {
    ActivityHierarchyBinding binding;
    private HierarchyPresenter hierarchyPresenter;
    ArrayList<SelectedData> newSelectedDataList;
    String hirearchy_title;
    private ExamType selectedExamType;
    private AdView mAdView;
    ArrayList<HierarchyReq> hierarchyReqsLocal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hierarchyPresenter = new HierarchyPresenter();
        // The view is attached before any request is made, so results delivered through
        // HierarchyView have a target.
        hierarchyPresenter.attachView(this);
        binding = ActivityHierarchyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        /*AD Implementation*/
        mAdView = binding.getRoot().findViewById(R.id.adView);
        mAdView.setAdListener(new AdLoader(this, mAdView));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        // The extra is checked for null first because calling equalsIgnoreCase on a missing "from"
        // would throw.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase("favorites")) {
            hierarchyReqsLocal = getIntent().getParcelableArrayListExtra("savedHierarchy");
            showHierarchyLocal();
        } else {
            selectedExamType = getIntent().getParcelableExtra("selectedExamType");
            hirearchy_title = getIntent().getStringExtra("hirearchy_title");
            setUpToolBar(selectedExamType.getTypeName(), binding.getRoot(), true);
            HierarchyReq hierarchyReq = new HierarchyReq();
            hierarchyReq.setType_id(Integer.parseInt(selectedExamType.getId()));
            hierarchyReq.setDevice_id("test");
            hierarchyReq.setLimit("0");

            List<SelectedData> selectedDataList = new ArrayList<>();
            SelectedData data = new SelectedData();
            // selectedDataList is still empty here, so this picks hierarchy id 0: the first
            // request asks for the top level with a single entry whose title is blank.
            data.setId(Integer.parseInt(selectedExamType.getHirarchyIds().get(selectedDataList.size()).getId()));
            data.setTitle("");
            selectedDataList.add(data);
            hierarchyReq.setSelected_data(selectedDataList);
            hierarchyPresenter.getHierarchy(hierarchyReq);
        }
    }

    @Override
    public void showProgressIndicator(boolean flag) {
        super.showProgressIndicator(flag);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showHierarchy(HierarchyResponse hierarchyResponse) {
        // Rows are appended in request order, so a row's index in llHierarchy equals its level,
        // which is the size of its request's selected_data minus one.
        View itemView = getLayoutInflater().inflate(R.layout.recycler_view, binding.llHierarchy, false);
        final RecyclerView levelView = (RecyclerView) itemView;
        binding.llHierarchy.addView(itemView);

        RecyclerView.LayoutManager layoutManager;
        boolean isLast = false;
        // The row is the last level when the request already names every hierarchy id, for example
        // three ids and three selected entries; that row is vertical and its adapter is told
        // isLast.
        if (hierarchyResponse.getHierarchyReq().getSelected_data().size() == selectedExamType.getHirarchyIds().size()) {
            binding.imgSwipe.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            Logger.e("Last Level ");
            isLast = true;
        } else {
            layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.imgSwipe.setVisibility(View.VISIBLE);
            // Inner levels scroll sideways, so the swipe hint is shown and then hidden again after
            // 6000 ms.
            new Handler().postDelayed(() -> binding.imgSwipe.setVisibility(View.GONE), 6000);
        }

        levelView.setLayoutManager(layoutManager);
        levelView.setItemAnimator(new DefaultItemAnimator());
        levelView.setAdapter(new HierarchyAdapter(this, hierarchyResponse, isLast));
        levelView.addOnItemTouchListener(new RecyclerItemClickListener(this, (tappedView, tappedRow, position) -> {
            // The tapped row's index in llHierarchy is the tapped level, which also indexes that
            // row's placeholder entry in selected_data.
            int selectedHierarchy = binding.llHierarchy.indexOfChild(tappedRow);
            HierarchyAdapter hierarchyAdapter = (HierarchyAdapter) tappedRow.getAdapter();
            HierarchyReq reqModel = hierarchyAdapter.getHierarchyResponse().getHierarchyReq();
            List<SelectedData> selected_data = reqModel.getSelected_data();

            // A negative position is dropped before it can be used to index the level's data list.
            if (position < 0) return;
            HierarchyData hierarchyData = hierarchyAdapter.getHierarchyResponse().getHirarchyData().get(position);

            int selectedDataCount = selected_data.size();
            int hierarchyDataCount = selectedExamType.getHirarchyIds().size();
            SelectedData selectedData = selected_data.get(selectedHierarchy);
            if (selectedData == null) return;

            if (selectedDataCount < hierarchyDataCount) {
                // Tapping the already-selected item does nothing, so the same next level is not
                // fetched and appended twice.
                if (hierarchyData.isSelected()) return;
                hierarchyAdapter.notifySelected(hierarchyData);
                HierarchyReq hierarchyReq = new HierarchyReq();
                hierarchyReq.setDevice_id(reqModel.getDevice_id());
                hierarchyReq.setType_id(reqModel.getType_id());
                hierarchyReq.setLimit(reqModel.getLimit());

                // The entries are copied, with the tapped level's blank title replaced by the
                // chosen item's title, so the request stored in this row's adapter stays unchanged
                // for later taps on the same row.
                newSelectedDataList = new ArrayList<>();
                for (SelectedData data : selected_data) {
                    SelectedData copy = new SelectedData();
                    if (data.equals(selectedData))
                        copy.setTitle(hierarchyData.getTitle());
                    else
                        copy.setTitle(data.getTitle());
                    copy.setId(data.getId());
                    newSelectedDataList.add(copy);
                }
                hierarchyReq.setSelected_data(newSelectedDataList);
                // selectedDataCount is the index of the next level's hierarchy id: with two
                // entries sent, id 2 is appended with a blank title as the new placeholder.
                HierarchyItem hierarchyItem = selectedExamType.getHirarchyIds().get(selectedDataCount);

                SelectedData placeholder = new SelectedData();
                placeholder.setId(Integer.parseInt(hierarchyItem.getId()));
                placeholder.setTitle("");
                hierarchyReq.getSelected_data().add(placeholder);
                try {
                    // Drop every level below the one that was tapped
                    int childCount = binding.llHierarchy.getChildCount() - 1;
                    if (childCount > 0) {
                        for (int i = childCount; i > selectedHierarchy; i--) {
                            binding.llHierarchy.removeViewAt(selectedHierarchy + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hierarchyPresenter.getHierarchy(hierarchyReq);
                Logger.e("Body 1: " + selectedData.getId());
            } else {
                // On the last level every entry gets the previous entry's id and title as its
                // parent, and the first entry gets "0"; ids 5, 9 and 12 get parent ids "0", "5"
                // and "9".
                newSelectedDataList = new ArrayList<>();
                String subjectsTitle = hirearchy_title;
                for (SelectedData data : selected_data) {
                    SelectedData copy = new SelectedData();
                    if (data.equals(selectedData))
                        copy.setTitle(hierarchyData.getTitle());
                    else
                        copy.setTitle(data.getTitle());
                    copy.setId(data.getId());
                    if (newSelectedDataList.size() > 0) {
                        copy.setParent_id(String.valueOf(newSelectedDataList.get(newSelectedDataList.size() - 1).getId()));
                        copy.setParent_title(newSelectedDataList.get(newSelectedDataList.size() - 1).getTitle());
                    } else {
                        copy.setParent_id("0");
                        copy.setParent_title("0");
                    }
                    // Each title is appended with a trailing " -> ", so titles A and B add "A -> B
                    // -> " to the hirearchy_title this screen was opened with, afresh on each tap.
                    subjectsTitle = subjectsTitle + copy.getTitle() + " -> ";
                    copy.setType_id(reqModel.getType_id());
                    newSelectedDataList.add(copy);
                }
                // SubjectsActivity receives the whole chain, the running title, the tapped item
                // and the exam type id.
                Intent intent = new Intent(HierarchyActivity.this, SubjectsActivity.class);
                intent.putParcelableArrayListExtra("selectedHierarchyData", newSelectedDataList);
                intent.putExtra("hirearchy_title", subjectsTitle);
                intent.putExtra("hierarchyData", hierarchyData);
                intent.putExtra("typeId", selectedExamType.getId());
                startActivity(intent);
            }
        }));
    }

    /**
     * Builds the favourites view from the database. The top row lists the stored top-level
     * selections, and tapping one looks up its stored sub-entries by type id, id and title and
     * shows them in a new row appended below; each tap appends a further row.
     */
    public void showHierarchyLocal() {
        View itemView = getLayoutInflater().inflate(R.layout.recycler_view, binding.llHierarchy, false);
        final RecyclerView levelView = (RecyclerView) itemView;
        binding.llHierarchy.addView(itemView);
        DBUtilities dbUtilities = DBUtilities.getInstance();
        RealmResults<SelectedData> topLevelHierarchies = dbUtilities.getTopLevelHierarchy();

        levelView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        levelView.setItemAnimator(new DefaultItemAnimator());
        levelView.setAdapter(new FavouriteHierarchyAdapter(this, topLevelHierarchies, false));
        levelView.addOnItemTouchListener(new RecyclerItemClickListener(this, (tappedView, tappedRow, position) -> {
            FavouriteHierarchyAdapter favouriteHierarchyAdapter = (FavouriteHierarchyAdapter) tappedRow.getAdapter();
            SelectedData selectedData = favouriteHierarchyAdapter.getSelectedDatas().get(position);
            RealmResults<SelectedData> subhierarchyData = dbUtilities.getSubData(String.valueOf(selectedData.getType_id()), String.valueOf(selectedData.getId()), selectedData.getTitle());
            View secondLevelItemView = getLayoutInflater().inflate(R.layout.recycler_view, binding.llHierarchy, false);
            RecyclerView secondLevelView = (RecyclerView) secondLevelItemView;
            binding.llHierarchy.addView(secondLevelItemView);
            secondLevelView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            secondLevelView.setItemAnimator(new DefaultItemAnimator());
            secondLevelView.setAdapter(new FavouriteHierarchyAdapter(this, subhierarchyData, false));

        }));

    }

    @Override
    protected void onPause() {
        // The banner is paused while the screen is in the background, resumed with it, and
        // destroyed along with the activity.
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
        return this;
    }
}
