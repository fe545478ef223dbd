/*
 * Shows exam types in alphabetical sections with SuperSLiM. The constructor flattens the input
 * into a list where a header entry comes before each run of names sharing a first character, and
 * every entry records its section header's position and a section manager that alternates between
 * linear and grid. Binding copies those values into SuperSLiM layout params so the layout manager
 * can group rows. setHeaderDisplay and setMarginsFixed change how headers look and rebind only the
 * header rows.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.model.ExamType;
import app.pqp.com.view.custom.CustomFontTextView;

import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;
import java.util.List;

public class ExamTypesAdapter extends RecyclerView.Adapter<ExamTypesAdapter.RecyclerViewHolder> {
    /**
     * View type codes returned by getItemViewType; header rows inflate header_item and all others
     * inflate text_line_item.
     */
    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    /**
     * Section manager value that maps to LinearSLM; any other value maps to GridSLM.
     */
    private static final int LINEAR = 0;

    private List<ExamType> examTypeList;
    private Context context;

    private int mHeaderDisplay;
    private boolean mMarginsFixed;
    /**
     * The caller's items are changed in place (header flag, manager, first position) and then
     * added to a new list, so the caller's list keeps its own size and order. First characters are
     * compared case-sensitively, so "apple" and "Apple" start different sections, and an empty
     * type name throws from substring. The input must already be ordered by first character,
     * because a letter that appears again later starts another section.
     */
    public ExamTypesAdapter(Context context, List<ExamType> examTypeList, int headerDisplay) {
        this.context = context;
        mHeaderDisplay = headerDisplay;
        int lastManager = -1;
        int headerCount = 0;
        int sectionFirstPosition = 0;
        String temp = "";

        int size = examTypeList.size();
        this.examTypeList = new ArrayList<ExamType>();
        for (int i = 0; i < size; i++) {
            ExamType examType = examTypeList.get(i);
            String c = examType.getTypeName().substring(0, 1);
            if (!TextUtils.equals(temp, c)) {
                // a new first letter starts a section with a header; managers alternate
                lastManager++;
                lastManager = lastManager % 2;

                // A header's index in the flattened list is its source index plus the headers
                // already inserted. For "Apple", "Avocado", "Banana": the A header goes to 0, with
                // Apple at 1 and Avocado at 2. For Banana (i=2, headerCount=1) the B header lands
                // at 3 and Banana at 4.
                sectionFirstPosition = i + headerCount;
                headerCount++;

                ExamType headerExamType = new ExamType();
                headerExamType.setTypeName(c);
                headerExamType.setHeader(true);
                headerExamType.setSectionManager(lastManager);
                headerExamType.setSectionFirstPosition(sectionFirstPosition);
                this.examTypeList.add(headerExamType);
                temp = c;
            }
            examType.setHeader(false);
            examType.setSectionManager(lastManager);
            examType.setSectionFirstPosition(sectionFirstPosition);
            this.examTypeList.add(examType);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_line_item, parent, false);
        }
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ExamType examType = examTypeList.get(position);
        View view = holder.itemView;

        holder.examTypeTV.setText(examTypeList.get(position).getTypeName());

        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        if (examType.isHeader()) {
            // Applied on every bind, so changes from setHeaderDisplay and setMarginsFixed take
            // effect when the headers are rebound.
            lp.headerDisplay = mHeaderDisplay;

            if (lp.isHeaderInline() || (mMarginsFixed && !lp.isHeaderOverlay())) {
                lp.width = GridSLM.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = GridSLM.LayoutParams.MATCH_PARENT;
            }
            lp.headerEndMarginIsAuto = !mMarginsFixed;
            lp.headerStartMarginIsAuto = !mMarginsFixed;

            // Only the header at the very top hides its divider; every later header shows one to
            // separate sections.
            if(position == 0){
                holder.dividerView.setVisibility(View.GONE);
            }else{
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        // Set for headers and content rows alike. SuperSLiM groups rows by this first position,
        // which must equal the header index worked out in the constructor.
        lp.setSlm(examType.getSectionManager() == LINEAR ? LinearSLM.ID : GridSLM.ID);
        lp.setFirstPosition(examType.getSectionFirstPosition());
        view.setLayoutParams(lp);

    }

    private View dividerView() {
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                5));
        view.setBackgroundColor(Color.parseColor("#B3B3B3"));
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return examTypeList.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return examTypeList.size();
    }

    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    /**
     * Rebinds only header rows, since only they read mHeaderDisplay and mMarginsFixed.
     */
    private void notifyHeaderChanges() {
        for (int i = 0; i < examTypeList.size(); i++) {
            ExamType examType = examTypeList.get(i);
            if (examType.isHeader()) {
                notifyItemChanged(i);
            }
        }
    }

    public ExamType getItem(int position) {
        return examTypeList.get(position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CustomFontTextView examTypeTV;
        public View dividerView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            examTypeTV = (CustomFontTextView) itemView.findViewById(R.id.text);
            dividerView = itemView.findViewById(R.id.view);

        }

        @Override
        public void onClick(View view) {

        }
    }

}
