/*
 * Shows a question's answer options in a dialog, lets the user highlight one and type an
 * explanation, and sends a report through QuestionsPresenter on submit. The full constructor
 * stores the title, question, paper id and presenter in fields and copies the first three into the
 * arguments. When the system rebuilt the fragment through the empty constructor, onCreateDialog
 * restores them from there, then inflates the layout and calls setOptions to look up and fill the
 * option rows. Option clicks go through setSelectedOption, which keeps the single highlighted row
 * in selectedView. The presenter is not in the arguments, so a rebuilt dialog needs
 * setQuestionsPresenter before submit.
 */
package app.pqp.com.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.pqp.com.R;
import app.pqp.com.model.Question;
import app.pqp.com.model.ReportReq;
import app.pqp.com.presenter.QuestionsPresenter;
import app.pqp.com.util.Utilities;
import app.pqp.com.util.mathview.MathView;
import app.pqp.com.view.custom.CustomFontTextView;
import app.pqp.com.view.interfaces.WebViewListener;

/**
 * Dialog that shows a question's options and lets the user report it with an explanation
 */

public class AddExplanationFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Receives the report on submit; it is set by the full constructor or by
     * setQuestionsPresenter.
     */
    QuestionsPresenter questionsPresenter;



    WebViewListener webViewListener;
    View dialogView;
    EditText explainationEt;
    Question mQuestion;
    View rlOptionA;
    MathView wvOptionA;
    View rlOptionB;
    MathView wvOptionB;
    View rlOptionC;
    MathView wvOptionC;
    View rlOptionD;
    MathView wvOptionD;
    View rlOptionE;
    MathView wvOptionE;
    CardView cardViewOptionA;
    CardView cardViewOptionB;
    CardView cardViewOptionC;
    CardView cardViewOptionD;
    CardView cardViewOptionE;

    private String mTitle;
    Context mContext;
    private String mMessage;

    /**
     * The row currently highlighted, or null before the first choice.
     */
    View selectedView;

    public AddExplanationFragment() {
    }

    public AddExplanationFragment(String title, Question question, String paperId, Context context, QuestionsPresenter questionsPresenter) {
        this.mTitle = title;
        this.mQuestion = question;
        this.mContext = context;
        this.paper_id = paperId;
        this.questionsPresenter = questionsPresenter;
        // Kept in the arguments too, which the system hands back when it rebuilds the dialog
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putParcelable("question", question);
        arguments.putString("paper_id", paperId);
        setArguments(arguments);
    }

    /** The screen hands its presenter to a dialog that the system rebuilt. */
    public void setQuestionsPresenter(QuestionsPresenter questionsPresenter) {
        this.questionsPresenter = questionsPresenter;
    }

    private String paper_id;
    Dialog dialog;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system through the empty constructor: the values come from the arguments
        if (mQuestion == null) {
            mTitle = getArguments().getString("title");
            mQuestion = getArguments().getParcelable("question");
            paper_id = getArguments().getString("paper_id");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog owns the view; setOptions depends on
        // dialogView being set here first.
        dialogView = inflater.inflate(R.layout.add_explanation_fragment, null);
        explainationEt = dialogView.findViewById(R.id.explaination_et);
        builder.setTitle(mTitle);
        builder.setView(dialogView);
        setOptions();


        // Create the AlertDialog object and return it
        dialog = builder.create();

        // The dialog field now holds this instance, which the cancel branch of onClick dismisses.
        return dialog;
    }
    /**
     * Looks up the option rows, their MathViews and the cancel and submit buttons in dialogView,
     * wires up the clicks and fills only the options that have text. It must run after dialogView
     * is inflated.
     */
    public void setOptions() {
        cardViewOptionC = (CardView) dialogView.
                findViewById(R.id.card_view_option_c);
        cardViewOptionC.setOnClickListener(this);

        rlOptionA = dialogView.
                findViewById(R.id.rl_option_a);
        rlOptionA.setOnClickListener(this);
        CustomFontTextView customFontTextViewOptionA = (CustomFontTextView) dialogView.
                findViewById(R.id.tv_option_a);
        wvOptionA = (MathView) dialogView.
                findViewById(R.id.wv_option_a);

        rlOptionB = dialogView.
                findViewById(R.id.rl_option_b);
        rlOptionB.setOnClickListener(this);
        CustomFontTextView customFontTextViewOptionB = (CustomFontTextView) dialogView.
                findViewById(R.id.tv_option_b);
        wvOptionB = (MathView) dialogView.
                findViewById(R.id.wv_option_b);

        rlOptionC = dialogView.
                findViewById(R.id.rl_option_c);
        CustomFontTextView customFontTextViewOptionC = (CustomFontTextView) dialogView.
                findViewById(R.id.tv_option_c);
        wvOptionC = (MathView) dialogView.
                findViewById(R.id.wv_option_c);
        rlOptionC = dialogView.
                findViewById(R.id.rl_option_c);
        cardViewOptionC = (CardView) dialogView.
                findViewById(R.id.card_view_option_c);
        // This listener replaces the one set on card C above, so a tap on the card highlights the
        // option-C row directly instead of going through onClick.
        cardViewOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedOption(dialogView.
                        findViewById(R.id.rl_option_c));
            }
        });

        rlOptionD = dialogView.
                findViewById(R.id.rl_option_d);
        rlOptionD.setOnClickListener(this);
        CustomFontTextView customFontTextViewOptionD = (CustomFontTextView) dialogView.
                findViewById(R.id.tv_option_d);
        wvOptionD = (MathView) dialogView.
                findViewById(R.id.wv_option_d);

        rlOptionE = dialogView.
                findViewById(R.id.rl_option_e);
        rlOptionE.setOnClickListener(this);
        CustomFontTextView customFontTextViewOptionE = (CustomFontTextView) dialogView.
                findViewById(R.id.tv_option_e);
        wvOptionE = (MathView) dialogView.
                findViewById(R.id.wv_option_e);

        CustomFontTextView cancelTv = (CustomFontTextView) dialogView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        CustomFontTextView submit = (CustomFontTextView) dialogView.findViewById(R.id.submit_tv);
        submit.setOnClickListener(this);

        // Options are filled only when the question type parses to 1. A non-numeric type throws
        // NumberFormatException, and for any other type the rows keep their layout visibility.
        if (Integer.parseInt(mQuestion.getQType()) == 1) {
            // Each non-empty option counts one pending page load, gets its trimmed text and a new
            // AppWebViewClient, and is shown; an empty or null option hides its row. Example: with
            // options 1, 2 and 4 filled, webViewCount becomes 3 and rows C and E are gone.
            if (!TextUtils.isEmpty(mQuestion.get_1())) {
                webViewCount++;
                wvOptionA.setText(mQuestion.get_1().trim());
                wvOptionA.setWebViewClient(new AppWebViewClient());
                rlOptionA.setVisibility(View.VISIBLE);
            } else {
                rlOptionA.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mQuestion.get_2())) {
                webViewCount++;
                wvOptionB.setText(mQuestion.get_2().trim());
                wvOptionB.setWebViewClient(new AppWebViewClient());
                rlOptionB.setVisibility(View.VISIBLE);
            } else {
                rlOptionB.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mQuestion.get_3())) {
                webViewCount++;
                wvOptionC.setText(mQuestion.get_3().trim());
                wvOptionC.setWebViewClient(new AppWebViewClient());
                rlOptionC.setVisibility(View.VISIBLE);
            } else {
                rlOptionC.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mQuestion.get_4())) {
                webViewCount++;
                wvOptionD.setText(mQuestion.get_4().trim());
                wvOptionD.setWebViewClient(new AppWebViewClient());
                rlOptionD.setVisibility(View.VISIBLE);
            } else {
                rlOptionD.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mQuestion.get_5())) {
                webViewCount++;
                wvOptionE.setText(mQuestion.get_5().trim());
                wvOptionE.setWebViewClient(new AppWebViewClient());
                rlOptionE.setVisibility(View.VISIBLE);
            } else {
                rlOptionE.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The new view gets the option_selected_bg color; calling this again with the same view just
     * reapplies the color.
     */
    private void setSelectedOption(View view) {
        // Only one option is selected: the one chosen before loses its highlight
        if (selectedView != null) {
            selectedView.setBackground(null);
        }
        selectedView = view;
        view.setBackgroundColor(ContextCompat.
                getColor(getContext(), R.color.option_selected_bg));
    }



    /**
     * Pages still loading: raised once per filled option in setOptions and lowered in
     * onPageFinished.
     */
    private int webViewCount = 0;

    /**
     * Keeps link loads inside the option's WebView and counts finished pages.
     */
    public class AppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps the WebView from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page lowers the count; the count can drop below zero if a view
            // finishes more than one page, which the <= check allows for.
            webViewCount--;
            if (webViewCount <= 0) {

            }

        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * OnClick events for Options
     */
    @Override
    public void onClick(View view) {
        // Row ids and MathView ids of the same letter lead to the same row, so either can be the
        // source of the click.
        switch (view.getId()) {
            case R.id.rl_option_a:
                setSelectedOption(rlOptionA);
                break;
            case R.id.rl_option_b:
                setSelectedOption(rlOptionB);
                break;
            case R.id.rl_option_c:
                setSelectedOption(rlOptionC);
                break;
            case R.id.rl_option_d:
                setSelectedOption(rlOptionD);
                break;
            case R.id.rl_option_e:
                setSelectedOption(rlOptionE);
                break;
            case R.id.wv_option_a:
                setSelectedOption(rlOptionA);
                break;
            case R.id.wv_option_b:
                setSelectedOption(rlOptionB);
                break;
            case R.id.wv_option_c:
                setSelectedOption(rlOptionC);
                break;
            case R.id.wv_option_d:
                setSelectedOption(rlOptionD);
                break;
            case R.id.wv_option_e:
                setSelectedOption(rlOptionE);
                break;
            case R.id.submit_tv:
                ReportReq req = new ReportReq();
                // The stored user id defaults to an empty string when none is saved and is sent as
                // is.
                String userUid = Utilities.getSharedPreferences(getActivity()).getString("userUID", "");
                // Encoded afresh on each submit; the stored paper id stays plain
                String paperId = paper_id;
                // An empty or null paper id is sent without encoding.
                if (!TextUtils.isEmpty(paperId)) {
                    paperId = Utilities.getEncodedString( paperId);
                }
                req.setDeviceId(Utilities.getDeviceUniqueId(getActivity()));
                req.setQuestionId(mQuestion.getQId());
                req.setPaperId(paperId);
                req.setUserId(userUid);
                // The explanation is sent even when empty, and the dialog is not dismissed here.
                req.setExplanation(explainationEt.getText().toString());
                // Needs a presenter; after a rebuild, setQuestionsPresenter must have been called
                // first.
                questionsPresenter.addReport(req);

                break;

            case R.id.cancel_tv:
                // Uses the dialog stored by onCreateDialog.
                dialog.dismiss();
                break;
        }

    }

}
