/*
 * Lists questions with their serial number and question text, one row per entry of the current
 * list.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.databinding.ItemQuestionsBinding;
import app.pqp.com.model.Question;

import java.util.List;

public class QuestionsListAdapter extends RecyclerView.Adapter<QuestionsListAdapter.RecyclerViewHolders> {
    private List<Question> questionList;
    private Context context;

    public QuestionsListAdapter(Context context, List<Question> questionList) {
        this.questionList = questionList;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds all rows, since no per-item change information is
     * passed in.
     */
    public void updateList(List<Question> list) {
        this.questionList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemQuestionsBinding binding = ItemQuestionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {

        // The serial number is shown as-is, without the three-digit padding used by
        // AllQuestionsAdapter.
        holder.binding.questionNumberTv.setText(String.format("%s", questionList.get(position).getSNo()));
        // Leading and trailing whitespace is trimmed before display; a null question text throws
        // here.
        holder.binding.wvQuestion.setText(questionList.get(position).getQuestion().trim());

    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Uses the same index range as getItemCount, read from whichever list is currently set.
     */
    public Question getItem(int position) {
        return questionList.get(position);
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemQuestionsBinding binding;

        RecyclerViewHolders(ItemQuestionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

        }
    }

}
