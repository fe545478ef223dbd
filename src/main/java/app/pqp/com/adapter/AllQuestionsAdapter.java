/*
 * Backs a list of question-number cells: each row shows a question's serial number padded to three
 * digits and is coloured to mark the selected question, questions already read, and all others.
 * The row count is the total passed to the constructor, not the list size, but binding reads the
 * list by position, so the list must hold at least that many entries. Callers swap data through
 * updateList and move the highlight through selectedSno, and both redraw every row.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.databinding.AllQuestionsSelectionsItemBinding;
import app.pqp.com.model.Question;
import app.pqp.com.view.custom.CustomFontTextView;

import java.util.List;

public class AllQuestionsAdapter extends RecyclerView.Adapter<AllQuestionsAdapter.RecyclerViewHolders> {
    private List<Question> questionList;
    private Context context;
    /**
     * Row count reported to RecyclerView, independent of questionList.size().
     */
    private int mTotalQuestions;
    /**
     * Serial number of the highlighted question. It starts at 1, so question 1 is highlighted
     * until selectedSno is called.
     */
    private int selectedSno = 1;

    public AllQuestionsAdapter(Context context, List<Question> questionList, int totalQuestions) {
        this.questionList = questionList;
        this.context = context;
        this.mTotalQuestions = totalQuestions;
    }

    public void updateList(List<Question> list) {
        this.questionList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        AllQuestionsSelectionsItemBinding binding = AllQuestionsSelectionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {


        Question question = getItem(position);
        // Parsed only to choose the padding and to compare with selectedSno; a non-numeric serial
        // throws NumberFormatException. The original string is what gets padded, so "7" shows as
        // "007", "42" as "042" and "123" as "123".
        int sNo = Integer.parseInt(question.getSNo());
        if (sNo < 10)
            holder.question_number_tv.setText(String.format("00%s", question.getSNo()));
        else if (sNo < 100)
            holder.question_number_tv.setText(String.format("0%s", question.getSNo()));
        else
            holder.question_number_tv.setText(question.getSNo());


        // Selection wins over read state, so a selected question that is also read still gets the
        // blue background. Every branch sets both text colour and background, so a recycled cell
        // keeps nothing from its previous question.
        if (selectedSno == sNo) {
            holder.question_number_tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.question_number_tv.setBackgroundResource(R.mipmap.bluesmall);
        } else if (question.isRead()) {
            holder.question_number_tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.question_number_tv.setBackgroundResource(R.mipmap.green);
        } else {
            holder.question_number_tv.setBackgroundResource(R.mipmap.questionsmall);
            holder.question_number_tv.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        return this.mTotalQuestions;
    }

    public Question getItem(int position) {
        return questionList.get(position);
    }

    public void selectedSno(int sNo) {
        selectedSno = sNo;
        notifyDataSetChanged();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomFontTextView question_number_tv;

        RecyclerViewHolders(AllQuestionsSelectionsItemBinding binding) {
            super(binding.getRoot());

            this.question_number_tv = binding.questionNumberTv;


        }

        @Override
        public void onClick(View view) {

        }
    }

}
