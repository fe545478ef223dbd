/*
 * Lists stored selections from a Realm query result, showing each title and, when the adapter was
 * built for the last hierarchy level, a notes icon to its left. The count and the rows read the
 * results directly, so they reflect whatever the RealmResults currently contain.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.databinding.ItemHierarchyBinding;
import app.pqp.com.model.HierarchyData;
import app.pqp.com.model.SelectedData;

import io.realm.RealmResults;

public class FavouriteHierarchyAdapter extends RecyclerView.Adapter<FavouriteHierarchyAdapter.RecyclerViewHolders> {

    private RealmResults<SelectedData> selectedDatas;
    private Context context;
    private boolean isLastLevel;

    public FavouriteHierarchyAdapter(Context context, RealmResults<SelectedData> selectedDatas, boolean isLastLevel) {
        this.selectedDatas = selectedDatas;
        this.context = context;
        this.isLastLevel = isLastLevel;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemHierarchyBinding binding = ItemHierarchyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    /**
     * The argument is not used; every row is simply rebound from the current results.
     */
    public void notifySelected(HierarchyData selectedData) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {


        SelectedData data = selectedDatas.get(position);

        holder.binding.textHierarchy.setText(data.getTitle());

        // isLastLevel is fixed for the adapter's life, so either every row carries the icon or
        // none does. The else branch clears all four compound drawables.
        if (isLastLevel) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.notes);
            holder.binding.textHierarchy.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else
            holder.binding.textHierarchy.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }

    @Override
    public int getItemCount() {
        return selectedDatas.size();
    }

    public SelectedData getItem(int position) {
        return selectedDatas.get(position);
    }


    public RealmResults<SelectedData> getSelectedDatas() {
        return selectedDatas;
    }

    /**
     * Swaps the backing results without notifying, so the caller must trigger a refresh (for
     * example notifySelected) for the rows to change.
     */
    public void setSelectedDatas(RealmResults<SelectedData> selectedDatas) {
        this.selectedDatas = selectedDatas;
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHierarchyBinding binding;

        RecyclerViewHolders(ItemHierarchyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

        }
    }

}
