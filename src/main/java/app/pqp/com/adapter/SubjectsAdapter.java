/*
 * Backs a RecyclerView list of subjects, one row per Subject showing its name. The adapter keeps
 * two lists: the live list it draws from and a private snapshot (itemsCopy) taken in the
 * constructor and again in updateList. filter rebuilds the live list from that snapshot and then
 * redraws every row. Callers can read a row's Subject back by position with getItem.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.databinding.ItemSubjectsBinding;
import app.pqp.com.model.Subject;

import java.util.ArrayList;
import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.RecyclerViewHolders> {

    /**
     * This is the caller's own list, not a copy, so filter's clear and add calls also change the
     * list passed to the constructor or to updateList.
     */
    private List<Subject> subjectList;
    private Context context;

    /**
     * Holds every subject as of the last constructor or updateList call; filter reads from it and
     * never changes it.
     */
    private List<Subject> itemsCopy;

    public SubjectsAdapter(Context context, List<Subject> subjectList) {
        this.subjectList = subjectList;
        this.context = context;
        //Make a copy
        this.itemsCopy = new ArrayList<Subject>();
        itemsCopy.addAll(this.subjectList);
    }

    /**
     * Takes a new snapshot so that later filters search the new data rather than the old.
     */
    public void updateList(List<Subject> subjectList) {
        this.subjectList = subjectList;
        this.itemsCopy = new ArrayList<Subject>();
        itemsCopy.addAll(this.subjectList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemSubjectsBinding binding = ItemSubjectsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        // Position indexes the live list, so after a filter, positions refer to the filtered rows.
        holder.binding.textHierarchy.setText(subjectList.get(position).getSubjectName());
        holder.binding.viewIndicator.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.subjectList.size();
    }


    public Subject getItem(int position) {
        return this.subjectList.get(position);
    }

    /**
     * Keeps the generated binding so that binding can reach the row's views without looking them
     * up each time.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemSubjectsBinding binding;

        RecyclerViewHolders(ItemSubjectsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
        }
    }

    public void filter(String charText) {
        subjectList.clear();
        // An empty query puts the whole snapshot back.
        if (charText.isEmpty()) {
            subjectList.addAll(itemsCopy);
        } else {
            for (Subject subject : itemsCopy) {
                // For example, "Ma" becomes "ma", which keeps "Mathematics" and drops "Physics",
                // because both sides are compared in lower case.
                charText = charText.toLowerCase();
                if (subject.getSubjectName().toLowerCase().contains(charText)) {
                    subjectList.add(subject);
                }
            }
        }
        notifyDataSetChanged();
    }

}
