/*
 * Lists the favourites stored in the local database and opens a tapped one in QuestionsActivity.
 * onCreate builds the RecyclerView with a FavouriteAdapter over the query result. onResume runs
 * the query again and hands the fresh result to the adapter, so entries changed while another
 * screen was on top show up on return. A tap reads the favourite at that position from a new query
 * rather than from the adapter, so the list and the query must keep the same order.
 */
package app.pqp.com.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pqp.com.R;
import app.pqp.com.adapter.FavouriteAdapter;
import app.pqp.com.databinding.ActivitySubjectsBinding;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.Favourite;
import app.pqp.com.model.SelectedData;
import app.pqp.com.model.SubjectsResp;
import app.pqp.com.util.RecyclerItemClickListener;
import app.pqp.com.util.VerticalSpaceItemDecoration;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity {

    SubjectsResp mSubjectsResp;
    private ActivitySubjectsBinding binding;
    Menu menu;
    DBUtilities dbUtilities;
    RealmResults<Favourite> mFavourites;
    FavouriteAdapter favouriteAdapter;
    ArrayList<SelectedData> newSelectedDataList;
    String hirearchy_title;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subjects_menu, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbUtilities = DBUtilities.getInstance();
        binding = ActivitySubjectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolBar("Favourites", binding.getRoot(), true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The theme-aware getDrawable overload exists only from API 21, so older devices take the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider, this.getTheme())));
        } else {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider)));

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        mFavourites = dbUtilities.getAllFavourites();

        // The adapter holds the live query result from onCreate until onResume swaps in a newer
        // one through updateList.
        favouriteAdapter = new FavouriteAdapter(FavouriteActivity.this, mFavourites);
        binding.recyclerView.setAdapter(favouriteAdapter);

/** On item click **/
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FavouriteActivity.this, QuestionsActivity.class);
                String paperId = dbUtilities.getAllFavourites().get(position).getPaperId();
                // The stored subject name is a path joined by "->" and only its last segment is
                // sent: "Physics->Mechanics->Motion" yields "Motion", and a name with no "->" is
                // sent whole.
                String[] topics = dbUtilities.getAllFavourites().get(position).getSubjectName().split("->");
                intent.putExtra("selectedSubect", topics[topics.length - 1]);
                intent.putExtra("paperId", paperId);
                // The paperId, the last subject segment and the "favorites" marker are the only
                // extras QuestionsActivity receives from here.
                intent.putExtra("from", "favorites");
                startActivity(intent);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume this just repeats the query made in onCreate; later resumes replace
        // mFavourites as well as the adapter's list.
        RealmResults<Favourite> updatedFavouriteList = dbUtilities.getAllFavourites();
        mFavourites = updatedFavouriteList;
        if (favouriteAdapter != null) {
            favouriteAdapter.updateList(updatedFavouriteList);
        }
    }
}
