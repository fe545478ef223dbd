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

    private List<Subject> examTypeList;
    private Context context;

    private List<Subject> itemsCopy;

    public SubjectsAdapter(Context context, List<Subject> examTypeList) {
        this.examTypeList = examTypeList;
        this.context = context;
        //Make a copy
        this.itemsCopy = new ArrayList<Subject>();
        itemsCopy.addAll(this.examTypeList);
    }

    public void updateList(List<Subject> examTypeList) {
        this.examTypeList = examTypeList;
        this.itemsCopy = new ArrayList<Subject>();
        itemsCopy.addAll(this.examTypeList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemSubjectsBinding binding = ItemSubjectsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        holder.binding.textHierarchy.setText(examTypeList.get(position).getSubjectName());
        holder.binding.viewIndicator.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.examTypeList.size();
    }


    public Subject getItem(int position) {
        return this.examTypeList.get(position);
    }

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
        examTypeList.clear();
        if (charText.isEmpty()) {
            examTypeList.addAll(itemsCopy);
        } else {
            for (Subject type : itemsCopy) {
                charText = charText.toLowerCase();
                if (type.getSubjectName().toLowerCase().contains(charText)) {
                    examTypeList.add(type);
                }
            }
        }
        notifyDataSetChanged();
    }

}
