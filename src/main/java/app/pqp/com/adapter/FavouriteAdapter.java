/*
 * Lists favourites by subject name, one row per entry of the list supplied at construction or
 * through updateList.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.databinding.ItemHierarchyBinding;
import app.pqp.com.model.Favourite;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.RecyclerViewHolders> {
    private List<Favourite> favouriteList;
    private Context context;

    public FavouriteAdapter(Context context, List<Favourite> favouriteList) {
        this.favouriteList = favouriteList;
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list and redraws every row; later changes to that list
     * appear only after another notify.
     */
    public void updateList(List<Favourite> list) {
        this.favouriteList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemHierarchyBinding binding = ItemHierarchyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        // Only the subject name is bound. The holder keeps the whole binding, so other views in
        // the row stay reachable.
        holder.binding.textHierarchy.setText(favouriteList.get(position).getSubjectName());
    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

    /**
     * The position must lie within 0..getItemCount()-1, because List.get throws otherwise.
     */
    public Favourite getItem(int position) {
        return favouriteList.get(position);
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
