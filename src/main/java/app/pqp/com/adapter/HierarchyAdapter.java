/*
 * Lists one level of a hierarchy response, showing each title with a notes icon on the last level
 * and highlighting the selected entry in the primary colour with a visible indicator. The list is
 * taken from the response once, in the constructor. notifySelected writes selection flags into
 * those HierarchyData objects and redraws all rows, and binding reads the flags back.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.databinding.ItemHierarchyBinding;
import app.pqp.com.model.HierarchyData;
import app.pqp.com.model.HierarchyResponse;

import java.util.List;

public class HierarchyAdapter extends RecyclerView.Adapter<HierarchyAdapter.RecyclerViewHolders> {

    private List<HierarchyData> hierarchyDataList;
    private HierarchyResponse hierarchyResponse;
    private Context context;
    private boolean isLastLevel;

    public HierarchyAdapter(Context context, HierarchyResponse hierarchyResponse, boolean isLastLevel) {
        // Rows come from this list for the adapter's lifetime; setHierarchyResponse later replaces
        // only the stored response, not this list.
        this.hierarchyDataList = hierarchyResponse.getHirarchyData();
        this.hierarchyResponse = hierarchyResponse;
        this.context = context;
        this.isLastLevel = isLastLevel;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemHierarchyBinding binding = ItemHierarchyBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new RecyclerViewHolders(binding);
    }

    /**
     * Matches by title equality, not identity: every entry whose title equals the selected one is
     * flagged and all others are cleared, so entries with duplicate titles are all highlighted. A
     * null title on a list entry throws.
     */
    public void notifySelected(HierarchyData selectedData) {
        for (HierarchyData data : hierarchyDataList) {
            if (data.getTitle().equals(selectedData.getTitle()))
                data.setSelected(true);
            else
                data.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {

        HierarchyData data = hierarchyDataList.get(position);

        holder.binding.textHierarchy.setText(data.getTitle());

        if (isLastLevel) {
            // Resource-id overload, where 0 means no drawable, so the else branch clears any icon.
            holder.binding.textHierarchy.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.notes, 0, 0, 0);
        } else
            holder.binding.textHierarchy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (data.isSelected()) {
            holder.binding.textHierarchy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.binding.viewIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.textHierarchy.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows lay out the same
            // whether selected or not.
            holder.binding.viewIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return hierarchyDataList.size();
    }

    public HierarchyData getItem(int position) {
        return hierarchyDataList.get(position);
    }


    public HierarchyResponse getHierarchyResponse() {
        return hierarchyResponse;
    }

    public void setHierarchyResponse(HierarchyResponse hierarchyResponse) {
        this.hierarchyResponse = hierarchyResponse;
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
