/*
 * The questions screen. Started from a subject, a favourite or a shared link, it loads the paper's
 * questions (or the one shared question) through QuestionsPresenter and shows one at a time, with
 * the all-questions drawer at the end side; from My downloads it shows the stored PDF file. Its
 * views are bound by QuestionsActivity_ViewBinding. Each question shown for the first time costs
 * an unpaid user one of the day's free questions, kept in the Firestore user document.
 */
package app.pqp.com.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.adapter.AllQuestionsAdapter;
import app.pqp.com.adapter.QuestionsListAdapter;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.APIResponse;
import app.pqp.com.model.AppConfig;
import app.pqp.com.model.Favourite;
import app.pqp.com.model.FreeQuota;
import app.pqp.com.model.Question;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.model.SelectedData;
import app.pqp.com.model.Subject;
import app.pqp.com.model.UserRegReq;
import app.pqp.com.presenter.QuestionsPresenter;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.RecyclerItemClickListener;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.custom.CustomFontTextView;
import app.pqp.com.view.fragment.AddExplanationFragment;
import app.pqp.com.view.fragment.AlertDFragment;
import app.pqp.com.view.mydownloads.MyDownload;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import io.github.kexanie.library.MathView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class QuestionsActivity extends BaseActivity implements QuestionsView {
    Toolbar toolbar;
    RecyclerView all_questions_rv;
    DrawerLayout drawer;
    ImageView omr_sheet_iv, report_iv, share_iv, favourite_iv, leftArrow, rightArrow;
    CustomFontTextView questions_count_tv, showExplainationTv, showAnswerTv, tvQNo;
    CardView cardView;
    MathView tvQuestion;
    RelativeLayout questionCssRl, menusRl;
    LinearLayout navigationLl, bottomNavigationLayout;
    PDFView pdfView;

    private QuestionsPresenter questionsPresenter;
    private DBUtilities dbUtilities;
    private RecyclerView questionsListRv;
    private AllQuestionsAdapter allQuestionsAdapter;
    private AddExplanationFragment addExplanationFragment;
    private List<Question> mQuestions;
    private int currentPosition;
    private String paperId;
    /**
     * The subject path kept with a favourite and a download: the hierarchy title when the
     * subjects screen sent one, else the screen's title.
     */
    private String subjectPath;
    private ArrayList<SelectedData> selectedDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_questions_selections);
        ButterKnife.bind(this);
        questionsPresenter = new QuestionsPresenter();
        questionsPresenter.attachView(this);
        // A report dialog that the system rebuilt reports through this screen's presenter
        addExplanationFragment = (AddExplanationFragment) getSupportFragmentManager().findFragmentByTag("report");
        if (addExplanationFragment != null) {
            addExplanationFragment.setQuestionsPresenter(questionsPresenter);
        }
        dbUtilities = DBUtilities.getInstance();
        questionsListRv = findViewById(R.id.questions_list_rv);

        // The question tools show once there is a question.
        menusRl.setVisibility(View.GONE);
        navigationLl.setVisibility(View.GONE);
        bottomNavigationLayout.setVisibility(View.GONE);
        showAnswerTv.setVisibility(sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_SHOW_ANSWER, true) ? View.VISIBLE : View.GONE);

        String from = getIntent().getStringExtra(Constants.INTENT_FROM_TAG);
        String title;
        if (Constants.INTENT_FROM_MY_DOWNLOADS_TAG.equals(from)) {
            MyDownload myDownload = getIntent().getParcelableExtra(Constants.INTENT_KEY_MY_DOWNLOAD);
            title = myDownload.getSubjectName();
            showPdfFile(myDownload.getPath());
        } else if (Constants.INTENT_FROM_SHAREQ_TAG.equals(from)) {
            paperId = getIntent().getStringExtra(Constants.INTENT_KEY_SHARE_PID);
            title = getString(R.string.app_name_full);
            questionsPresenter.getQuestion(paperId, getIntent().getStringExtra(Constants.INTENT_KEY_SHARE_SNO));
        } else {
            // The subjects screen sends the Subject, the favourites screen its name.
            paperId = getIntent().getStringExtra(Constants.INTENT_KEY_PAPER_ID);
            Object subject = getIntent().getExtras().get(Constants.INTENT_KEY_SUBJECT);
            title = subject instanceof Subject ? ((Subject) subject).getSubjectName() : (String) subject;
            selectedDataList = getIntent().getParcelableArrayListExtra(Constants.INTENT_KEY_SELECTED_HIERARCY_DATA);
            questionsPresenter.getQuestions(paperId, 0);
        }
        String hierarchyTitle = getIntent().getStringExtra(Constants.INTENT_KEY_HIREARCHY_TITLE);
        subjectPath = hierarchyTitle != null ? hierarchyTitle : title;
        setUpToolBar(title, drawer, true);

        all_questions_rv.setLayoutManager(new GridLayoutManager(this, 5));
        all_questions_rv.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            drawer.closeDrawer(GravityCompat.END);
            showQuestion(position);
        }));
        questionsListRv.setLayoutManager(new LinearLayoutManager(this));
        omr_sheet_iv.setOnClickListener(v -> drawer.openDrawer(GravityCompat.END));
        findViewById(R.id.questions_back_tv).setOnClickListener(v -> drawer.closeDrawer(GravityCompat.END));
        findViewById(R.id.switch_layout_tv).setOnClickListener(v -> switchLayout());
        leftArrow.setOnClickListener(v -> {
            if (currentPosition > 0) showQuestion(currentPosition - 1);
        });
        rightArrow.setOnClickListener(v -> {
            if (currentPosition < mQuestions.size() - 1) showQuestion(currentPosition + 1);
        });
        showAnswerTv.setOnClickListener(v -> new AlertDFragment(getString(R.string.show_answer),
                answerText(mQuestions.get(currentPosition), false), this).show(getSupportFragmentManager(), "answer"));
        showExplainationTv.setOnClickListener(v -> new AlertDFragment(getString(R.string.show_explanation),
                answerText(mQuestions.get(currentPosition), true), this).show(getSupportFragmentManager(), "explanation"));
        report_iv.setOnClickListener(v -> {
            addExplanationFragment = new AddExplanationFragment(getString(R.string.report_hint),
                    mQuestions.get(currentPosition), paperId, this, questionsPresenter);
            addExplanationFragment.show(getSupportFragmentManager(), "report");
        });
        share_iv.setOnClickListener(v -> shareQuestion());
        favourite_iv.setOnClickListener(v -> toggleFavourite());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar's all-questions item does what the OMR icon does.
        menu.add(Menu.NONE, R.id.omr_sheet_iv, Menu.NONE, R.string.questions_header).setIcon(R.mipmap.list)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.omr_sheet_iv) {
            drawer.openDrawer(GravityCompat.END);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        questionsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showQuestions(QuestionsResponse questionsResponse) {
        mQuestions = questionsResponse.getQuestions();
        allQuestionsAdapter = new AllQuestionsAdapter(this, mQuestions, mQuestions.size());
        all_questions_rv.setAdapter(allQuestionsAdapter);
        questionsListRv.setAdapter(new QuestionsListAdapter(this, mQuestions));
        questions_count_tv.setText(String.format(Locale.getDefault(), "%s : %d", getString(R.string.questions_count), mQuestions.size()));
        menusRl.setVisibility(View.VISIBLE);
        navigationLl.setVisibility(View.VISIBLE);
        bottomNavigationLayout.setVisibility(View.VISIBLE);
        showFavourite();
        showQuestion(0);
    }

    /**
     * A paid user, or a question already seen here, goes straight through. Otherwise the user
     * document users/{email} must hold a free question: its quota is refreshed to the day's
     * questionsPerDay (app_config/pqp) when it was not set today (or is missing), then counted
     * down; with none left the subscription prompt shows instead. Without an email there is no
     * quota to count, so the prompt shows.
     */
    private void showQuestion(int position) {
        Question question = mQuestions.get(position);
        if (isPaidUser || question.isRead()) {
            displayQuestion(position);
            return;
        }
        String emailId = sharedPreferences.getString(Constants.SHARED_PREF_USER_EMAIL_ID, "");
        if (TextUtils.isEmpty(emailId)) {
            showSubscriptionAlert();
            return;
        }
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference userDocument = db.collection("users").document(emailId);
        db.collection("app_config").document("pqp").get().addOnSuccessListener(config ->
                userDocument.get().addOnSuccessListener(user -> {
                    UserRegReq userData = user.toObject(UserRegReq.class);
                    FreeQuota freeQuota = userData == null || userData.getFreeQuota() == null ? new FreeQuota() : userData.getFreeQuota();
                    if (freeQuota.getUpdatedAt() == null || !DateUtils.isToday(freeQuota.getUpdatedAt().getTime())) {
                        freeQuota.setQuestionsLeft(config.toObject(AppConfig.class).getQuestionsPerDay());
                        freeQuota.setUpdatedAt(null);
                    }
                    if (freeQuota.getQuestionsLeft() <= 0) {
                        showSubscriptionAlert();
                        return;
                    }
                    freeQuota.setQuestionsLeft(freeQuota.getQuestionsLeft() - 1);
                    if (user.exists()) {
                        userDocument.update("freeQuota", freeQuota);
                    } else {
                        userDocument.set(Collections.singletonMap("freeQuota", freeQuota));
                    }
                    displayQuestion(position);
                }));
    }

    private void displayQuestion(int position) {
        currentPosition = position;
        Question question = mQuestions.get(position);
        question.setRead(true);
        allQuestionsAdapter.selectedSno(Integer.parseInt(question.getSNo()));
        tvQNo.setText(String.format("Q. %s", question.getSNo()));
        if (Integer.parseInt(question.getQType()) == Constants.QUESTION_TYPE_DOC) {
            // A PDF paper is downloaded once, into My downloads.
            if (new File(Utilities.getPaperFolder(this), question.getFile()).exists()) {
                showPdfFile(question.getFile());
            } else {
                questionsPresenter.getPdfFile(question.getFile(), Constants.DOCS_URL + question.getFile(), subjectPath);
            }
        } else {
            pdfView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            tvQuestion.setText(questionText(question));
        }
    }

    private static String[] options(Question question) {
        return new String[]{question.get_1(), question.get_2(), question.get_3(), question.get_4(), question.get_5()};
    }

    /**
     * The paragraph, the question and its numbered options, then each sub-question the same way.
     */
    private static String questionText(Question question) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(question.getParagraph())) {
            text.append("<p>").append(question.getParagraph()).append("</p>");
        }
        text.append("<p>").append(question.getQuestion()).append("</p>");
        String[] options = options(question);
        for (int i = 0; i < options.length; i++) {
            if (!TextUtils.isEmpty(options[i])) {
                text.append("<p>(").append(i + 1).append(") ").append(options[i]).append("</p>");
            }
        }
        if (question.getSubQuestions() != null) {
            for (Question subQuestion : question.getSubQuestions()) {
                text.append("<p>").append(subQuestion.getSNo()).append(".</p>").append(questionText(subQuestion));
            }
        }
        return text.toString();
    }

    /**
     * The answer (an option number with that option) or the explanation, then the sub-questions'.
     */
    private static String answerText(Question question, boolean isExplanation) {
        String text = isExplanation ? question.getExplanation() : question.getAnswer();
        if (!isExplanation && text != null && text.matches("[1-5]")) {
            String option = options(question)[Integer.parseInt(text) - 1];
            if (!TextUtils.isEmpty(option)) {
                text = "(" + text + ") " + option;
            }
        }
        StringBuilder all = new StringBuilder(TextUtils.isEmpty(text) ? "" : "<p>" + text + "</p>");
        if (question.getSubQuestions() != null) {
            for (Question subQuestion : question.getSubQuestions()) {
                all.append("<p>").append(subQuestion.getSNo()).append(".</p>").append(answerText(subQuestion, isExplanation));
            }
        }
        return all.toString();
    }

    private void switchLayout() {
        boolean showList = questionsListRv.getVisibility() != View.VISIBLE;
        questionsListRv.setVisibility(showList ? View.VISIBLE : View.GONE);
        cardView.setVisibility(showList ? View.GONE : View.VISIBLE);
    }

    private void showFavourite() {
        favourite_iv.setImageResource(dbUtilities.isFavourite(paperId) ? R.mipmap.favouritesmallselect : R.mipmap.favouritesmall);
    }

    /**
     * On: the Favourite (paper id, subject path), the loaded questions and the hierarchy chain go
     * into the local database; off: the Favourite and the paper's questions leave it. The server
     * is told either way.
     */
    private void toggleFavourite() {
        Favourite favourite = new Favourite();
        favourite.setPaperId(paperId);
        favourite.setSubjectName(subjectPath);
        boolean isFavourite = !dbUtilities.isFavourite(paperId);
        if (isFavourite) {
            dbUtilities.insertFavourite(favourite);
            dbUtilities.insertQuestions(mQuestions, paperId);
            if (selectedDataList != null) {
                dbUtilities.insertHierarchy(selectedDataList);
            }
        } else {
            dbUtilities.deleteFavourite(favourite);
        }
        questionsPresenter.setFavourite(paperId, isFavourite ? "1" : "0");
        showFavourite();
    }

    /**
     * The link BASE_DYNAMIC_LINK_URL + paper + "/" + question number (what the splash screen
     * reads back), shortened, offered to the apps that share text.
     */
    private void shareQuestion() {
        JsonObject body = new JsonObject();
        body.addProperty("longDynamicLink", Constants.BASE_DYNAMIC_LINK_URL + paperId + "/" + mQuestions.get(currentPosition).getSNo());
        PQPApplication application = PQPApplication.get(this);
        application.getGShortenService().createShortLink(getString(R.string.google_api_key), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(response -> {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, response.get("shortLink").getAsString());
                    startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
                }, error -> showMessage(R.string.something_went_wrong));
    }

    @Override
    public void showMessage(String message) {
        Utilities.showToast(message, this);
    }

    @Override
    public void showMessage(int messageId) {
        Utilities.showToast(getString(messageId), this);
    }

    /**
     * A report the server accepted closes the report dialog.
     */
    @Override
    public void showResponse(APIResponse apiResponse) {
        if (addExplanationFragment != null && addExplanationFragment.isAdded() && apiResponse.getStatus() == 1) {
            addExplanationFragment.dismiss();
        }
    }

    @Override
    public void showPdfFile(String fileName) {
        cardView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(new File(Utilities.getPaperFolder(this), fileName))
                .onError(error -> Logger.e("The PDF paper could not be shown: " + fileName, error))
                .load();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
