/*
 * Screen that lists downloaded question papers, with search and multi-select delete. On create it
 * inflates the layout, attaches a new presenter as its view and asks it to load downloads; the
 * presenter answers through showMyDownloads, which builds the adapter. The single tvNoData text
 * serves for progress, messages and the empty state. Search filters through the adapter, which
 * exists only after a non-empty list has arrived.
 */
package app.pqp.com.view.mydownloads;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.databinding.ActivityMydownloadsBinding;
import app.pqp.com.util.Utilities;
import app.pqp.com.util.VerticalSpaceItemDecoration;
import app.pqp.com.view.activity.BaseActivity;

import java.util.List;

public class MyDownloadsActivity extends BaseActivity implements MyDownloadsView {
    private Menu menu;
    ActivityMydownloadsBinding binding;
    private MyDownloadsPresenter myDownloadsPresenter;
    private List<MyDownload> myDownloadList;
    private SearchView myDownloadsSearch;
    private MyDownloadsAdapter myDownloadsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMydownloadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myDownloadsPresenter = new MyDownloadsPresenter();
        myDownloadsPresenter.attachView(this);
        setUpToolBar(getString(R.string.my_downloads), binding.getRoot(), true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The getDrawable overload that takes a theme exists from Lollipop on; older releases use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider, getTheme())));
        } else {
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDrawable(R.drawable.divider)));
        }

        // Loading is asynchronous, so the list arrives later through showMyDownloads.
        myDownloadsPresenter.getMyDownloads();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super clears the presenter's view reference, so a load that finishes
        // after this is not delivered.
        myDownloadsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMessage(int resourceId) {
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(resourceId);
    }

    @Override
    public void showMessage(String message) {
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(message);
    }

    @Override
    public void showProgressIndicator(boolean show) {
        // Shares tvNoData with showMessage, so hiding the indicator also hides any message shown
        // there.
        binding.tvNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvNoData.setText(R.string.please_wait);
    }

    @Override
    public void showMyDownloads(List<MyDownload> myDownloadList) {
        // An empty list only shows the no-downloads text and leaves any earlier adapter in place;
        // the adapter takes this path after deleting the last item.
        if (myDownloadList.isEmpty()) {
            showMessage(R.string.no_downloads);
        } else {
            // The delete hint shows only while the preference flag is unset, and the flag is set
            // right after the first showing.
            if (!Utilities.getSharedPreferences(this).getBoolean("is_shown_my_downloads_delete", false)) {
                Toast.makeText(this, getString(R.string.my_downloads_delete_hint), Toast.LENGTH_LONG).show();
                Utilities.getSharedPreferences(this).edit().putBoolean("is_shown_my_downloads_delete", true).apply();
            }
            binding.tvNoData.setVisibility(View.GONE);
            this.myDownloadList = myDownloadList;
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each delivery builds a fresh adapter over this same list object, which the adapter
            // then filters and edits in place.
            myDownloadsAdapter = new MyDownloadsAdapter(this, myDownloadList);
            binding.recyclerView.setAdapter(myDownloadsAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.subjects_menu, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            // The query listener is attached only when the search item is selected, so typing
            // filters only after that.
            myDownloadsSearch = (SearchView) item.getActionView();
            myDownloadsSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The adapter is null until a non-empty list has been delivered, so queries
                    // before that are ignored.
                    if (myDownloadsAdapter != null) {
                        myDownloadsAdapter.filter(query);
                    }
                    return true;
                }

                // Filtering on every keystroke gives live results; returning true marks the event
                // as handled.
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (myDownloadsAdapter != null) {
                        myDownloadsAdapter.filter(newText);
                    }
                    return true;
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the presenter the activity as the Context it uses to read shared preferences.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
