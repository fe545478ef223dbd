package app.pqp.com.view.activity;

import static app.pqp.com.TestSupport.rowTexts;
import static app.pqp.com.TestSupport.tapRow;
import static app.pqp.com.view.activity.HierarchyActivityTest.selection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.SelectedData;
import app.pqp.com.model.Subject;
import app.pqp.com.util.Constants;
import app.pqp.com.view.mydownloads.MyDownloadsActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;


import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    private String email;

    @Before
    public void setUp() {
        TestSupport.createProviders();
        // Android's clock (DateUtils.isToday) tells the time the Firestore stand-in stamps.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // An unpaid email sign-in without a user document: a fresh day's quota.
        email = "questions-" + UUID.randomUUID() + "@pqp.example";
        TestSupport.preferences().edit().putBoolean("isAuthenticatedUser", true).putInt("loginType", 1)
                .putString("user_email_id", email).apply();
    }

    /** The extras SubjectsActivity sends for the paper of "Intermediate Board Exams -> 2023 -> MPC". */
    private static Intent fromSubject(String paperId, String name) {
        Subject subject = new Subject();
        subject.setPaperId(paperId);
        subject.setSubjectName(name);
        ArrayList<SelectedData> chain = new ArrayList<>();
        chain.add(selection(1, "2023", "0", "0"));
        chain.add(selection(2, "MPC", "1", "2023"));
        chain.add(selection(Integer.parseInt(paperId), name, "2", "MPC"));
        return new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putParcelableArrayListExtra("selectedHierarchyData", chain)
                .putExtra("selectedSubect", subject)
                .putExtra("hirearchy_title", "Intermediate Board Exams -> 2023 -> MPC -> " + name)
                .putExtra("paperId", paperId);
    }

    private static QuestionsActivity open(Intent intent) {
        return Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
    }

    /** The HTML page that a MathView was last given. */
    private static String page(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for question sNo to be on the card and returns the card's page. */
    private static String waitForQuestion(QuestionsActivity activity, String sNo) {
        TestSupport.waitUntil(() -> ("Q. " + sNo).contentEquals(activity.tvQNo.getText()));
        return page(activity.tvQuestion);
    }

    private Map<String, Object> freeQuota() {
        DocumentReference user = FirebaseFirestore.getInstance().collection("users").document(email);
        @SuppressWarnings("unchecked")
        Map<String, Object> quota = (Map<String, Object>) user.get().getResult().get("freeQuota");
        return quota;
    }

    private void storeQuota(long questionsLeft, Date updatedAt) {
        Map<String, Object> quota = new HashMap<>();
        quota.put("questionsLeft", questionsLeft);
        quota.put("updatedAt", updatedAt);
        FirebaseFirestore.getInstance().collection("users").document(email)
                .set(Collections.singletonMap("freeQuota", quota));
    }

    /** No frames are drawn here, so the drawer's slide is finished by hand, as the next frame would. */
    private static void settle(DrawerLayout drawer) {
        TestSupport.idleFor(500);
        drawer.computeScroll();
        TestSupport.idleFor(100);
    }

    private static int backgroundOf(RecyclerView list, int position) {
        return shadowOf(list.getLayoutManager().findViewByPosition(position).findViewById(R.id.question_number_tv)
                .getBackground()).getCreatedFromResId();
    }

    @Test
    public void subjectStartShowsQuestionsOneAtATimeAndTheDrawerJumps() {
        QuestionsActivity activity = open(fromSubject("11", "Mathematics"));
        assertTrue(waitForQuestion(activity, "1").contains("<p>What is the value of $x$ if $x^2 = 49$ and $x > 0$?</p><p>(1) 5</p>"));
        assertEquals("Mathematics", ((TextView) activity.toolbar.findViewById(R.id.toolbar_title)).getText().toString());

        activity.leftArrow.performClick();
        activity.rightArrow.performClick();
        assertTrue(waitForQuestion(activity, "2").contains("Simplify"));
        activity.leftArrow.performClick();
        waitForQuestion(activity, "1");

        // The toolbar item opens the drawer: five numbers, 1 and 2 read, 1 current.
        shadowOf(activity).clickMenuItem(R.id.omr_sheet_iv);
        settle(activity.drawer);
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.END));
        assertEquals("Questions : 5", activity.questions_count_tv.getText().toString());
        assertEquals("001", rowTexts(activity.all_questions_rv).get(0));
        assertEquals(R.mipmap.bluesmall, backgroundOf(activity.all_questions_rv, 0));
        assertEquals(R.mipmap.green, backgroundOf(activity.all_questions_rv, 1));
        assertEquals(R.mipmap.questionsmall, backgroundOf(activity.all_questions_rv, 2));

        tapRow(activity.all_questions_rv, 4);
        assertTrue(waitForQuestion(activity, "5").contains("log_{10} 1000"));
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.END));
        activity.rightArrow.performClick();
        TestSupport.idleFor(200);
        assertEquals("Q. 5", activity.tvQNo.getText().toString());

        // Three questions seen of a fresh day's 20; seeing one again costs nothing.
        assertEquals(17L, freeQuota().get("questionsLeft"));
    }

    @Test
    public void answerAndExplanationDialogsIncludeSubQuestionsAndFollowTheSetting() {
        ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class,
                fromSubject("12", "Physics")).setup();
        QuestionsActivity activity = controller.get();
        waitForQuestion(activity, "1");
        for (String sNo : new String[]{"2", "3", "4"}) {
            activity.rightArrow.performClick();
            waitForQuestion(activity, sNo);
        }
        String card = page(activity.tvQuestion);
        assertTrue(card.contains("<body><p>A ball is dropped from a height of 20 m."));
        assertTrue(card.contains("<p>1.</p><p>How long does the ball take to reach the ground?</p><p>(1) 1 s</p>"));

        activity.showAnswerTv.performClick();
        TestSupport.idleFor(100);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Show Answer", shadowOf(answer).getTitle().toString());
        assertTrue(page(answer.findViewById(R.id.dialog_message)).contains("<body><p>1.</p><p>(2) 2 s</p><p>2.</p><p>(3) 20 m/s</p></body>"));
        answer.dismiss();

        activity.leftArrow.performClick();
        waitForQuestion(activity, "3");
        activity.showExplainationTv.performClick();
        TestSupport.idleFor(100);
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Explanation", shadowOf(explanation).getTitle().toString());
        assertTrue(page(explanation.findViewById(R.id.dialog_message)).contains("<body><p>$E_k = \\frac{1}{2}mv^2$.</p></body>"));

        // Rotated, the screen rebuilds the open dialog with the same text.
        controller.recreate();
        TestSupport.idleFor(100);
        AlertDialog rebuilt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(explanation, rebuilt);
        assertTrue(page(rebuilt.findViewById(R.id.dialog_message)).contains("<body><p>$E_k = \\frac{1}{2}mv^2$.</p></body>"));

        // Settings' "show answer" off: the answer is not offered.
        TestSupport.preferences().edit().putBoolean(Constants.SHARED_PREF_IS_SHOW_ANSWER, false).apply();
        QuestionsActivity withoutAnswers = open(fromSubject("12", "Physics"));
        waitForQuestion(withoutAnswers, "1");
        assertEquals(View.GONE, withoutAnswers.showAnswerTv.getVisibility());
        assertEquals(View.VISIBLE, withoutAnswers.showExplainationTv.getVisibility());
    }

    @Test
    public void aReportIsSentAndTheServersMessageShown() {
        ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class,
                fromSubject("11", "Mathematics")).setup();
        waitForQuestion(controller.get(), "1");
        controller.get().report_iv.performClick();
        TestSupport.idleFor(100);
        // Rotated while the dialog is open: the rebuilt dialog reports through the new screen.
        controller.recreate();
        TestSupport.idleFor(100);
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tell us what is wrong with this question", shadowOf(report).getTitle().toString());
        ((EditText) report.findViewById(R.id.explaination_et)).setText("Option 3 should read 7.0");

        // Tapped twice, both reports name the paper the question is in.
        report.findViewById(R.id.submit_tv).performClick();
        report.findViewById(R.id.submit_tv).performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("Thank you, your report has been received"));
        assertFalse(ShadowToast.showedToast("No such question in this paper"));
        TestSupport.idleFor(100);
        assertFalse(report.isShowing());
    }

    @Test
    public void leavingTheScreenDropsTheAnswersOfItsRequests() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // A report and a favourite are on their way when the screen closes.
            ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class,
                    fromSubject("11", "Mathematics")).setup();
            waitForQuestion(controller.get(), "1");
            controller.get().report_iv.performClick();
            TestSupport.idleFor(100);
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.submit_tv).performClick();
            controller.get().favourite_iv.performClick();
            controller.pause().stop().destroy();

            // A PDF paper closes while its file downloads.
            ActivityController<QuestionsActivity> pdf = Robolectric.buildActivity(QuestionsActivity.class,
                    fromSubject("13", "Chemistry")).setup();
            TestSupport.waitUntil(() -> "Q. 1".contentEquals(pdf.get().tvQNo.getText()));
            pdf.pause().stop().destroy();

            Thread.sleep(1000);
            TestSupport.idleFor(100);
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void favouriteOnThenOffFromTheFavouritesList() {
        QuestionsActivity activity = open(fromSubject("12", "Physics"));
        waitForQuestion(activity, "1");
        assertEquals(R.mipmap.favouritesmall, shadowOf(activity.favourite_iv.getDrawable()).getCreatedFromResId());

        activity.favourite_iv.performClick();
        assertEquals(R.mipmap.favouritesmallselect, shadowOf(activity.favourite_iv.getDrawable()).getCreatedFromResId());
        TestSupport.waitUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2023", DBUtilities.getInstance().getTopLevelHierarchy().get(0).getTitle());

        // The favourites list holds the paper and opens it as a favourite.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavouriteActivity.class).putExtra("from", "favorites")).setup();
        FavouriteActivity favourites = controller.get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        TestSupport.idleFor(100);
        assertEquals(Collections.singletonList("Intermediate Board Exams -> 2023 -> MPC -> Physics"), rowTexts(list));
        tapRow(list, 0);
        QuestionsActivity favourite = TestSupport.startNext(favourites, QuestionsActivity.class);
        assertTrue(waitForQuestion(favourite, "1").contains("The SI unit of force is"));
        assertEquals(R.mipmap.favouritesmallselect, shadowOf(favourite.favourite_iv.getDrawable()).getCreatedFromResId());

        favourite.favourite_iv.performClick();
        assertEquals(R.mipmap.favouritesmall, shadowOf(favourite.favourite_iv.getDrawable()).getCreatedFromResId());
        TestSupport.waitUntil(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        TestSupport.idleFor(100);
        assertTrue(rowTexts(list).isEmpty());
    }

    @Test
    public void aSharedQuestionOpensAndIsSharedAsAShortLink() throws Exception {
        QuestionsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtra("share_pid", "11").putExtra("share_sno", "3").putExtra("from", "share_q"));
        assertTrue(waitForQuestion(activity, "3").contains("The derivative of $\\sin x$ is"));
        assertEquals("Questions : 1", activity.questions_count_tv.getText().toString());

        activity.share_iv.performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shortLink = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shortLink.startsWith(System.getProperty("pqp.server") + "s/"));

        // The short link leads to the link the splash screen reads back: .../sq/PAPER/SNO.
        HttpURLConnection connection = (HttpURLConnection) new URL(shortLink).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        assertEquals(Constants.BASE_DYNAMIC_LINK_URL + "11/3", connection.getHeaderField("Location"));
    }

    @Test
    public void aPdfPaperIsDownloadedIntoMyDownloadsAndOpensFromThere() {
        QuestionsActivity activity = open(fromSubject("13", "Chemistry"));
        File pdf = new File(new File(activity.getFilesDir(), Constants.LOCAL_QP_DIR), "chemistry_2023.pdf");
        TestSupport.waitUntil(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertTrue(pdf.length() > 0);
        assertEquals(View.GONE, activity.cardView.getVisibility());

        MyDownloadsActivity downloads = Robolectric.buildActivity(MyDownloadsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDownloadsActivity.class)).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(Collections.singletonList("Intermediate Board Exams -> 2023 -> MPC -> Chemistry"), rowTexts(list));

        // Opened from My downloads, the stored file shows at once, with no question tools.
        list.getChildAt(0).performClick();
        QuestionsActivity stored = TestSupport.startNext(downloads, QuestionsActivity.class);
        assertEquals(View.VISIBLE, stored.pdfView.getVisibility());
        assertEquals(View.GONE, stored.menusRl.getVisibility());
        assertEquals("Intermediate Board Exams -> 2023 -> MPC -> Chemistry",
                ((TextView) stored.toolbar.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theDailyQuotaRunsOutForUnpaidUsersOnly() {
        // One question left today: the first is shown, the next brings the prompt, whose Cancel closes.
        storeQuota(1, new Date());
        QuestionsActivity activity = open(fromSubject("15", "English"));
        waitForQuestion(activity, "1");
        assertEquals(0L, freeQuota().get("questionsLeft"));
        activity.rightArrow.performClick();
        TestSupport.idleFor(200);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your daily free quota reached get subscription for unlimited access", shadowOf(prompt).getMessage().toString());
        assertEquals("Q. 1", activity.tvQNo.getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idleFor(100);
        assertTrue(activity.isFinishing());

        // A quota of an earlier day is refreshed to app_config's questionsPerDay.
        storeQuota(0, new Date(System.currentTimeMillis() - 86_400_000L * 2));
        waitForQuestion(open(fromSubject("15", "English")), "1");
        assertEquals(19L, freeQuota().get("questionsLeft"));

        // A paid user has no quota.
        storeQuota(0, new Date());
        TestSupport.preferences().edit().putBoolean("userSubscribed", true).apply();
        QuestionsActivity paid = open(fromSubject("15", "English"));
        waitForQuestion(paid, "1");
        paid.rightArrow.performClick();
        waitForQuestion(paid, "2");
        assertEquals(0L, freeQuota().get("questionsLeft"));

        // Without an email there is no quota to count.
        TestSupport.preferences().edit().putBoolean("userSubscribed", false).remove("user_email_id").apply();
        QuestionsActivity anonymous = open(fromSubject("15", "English"));
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
        assertNull(shadowOf(anonymous.tvQuestion).getLastLoadDataWithBaseURL());
    }

    @Test
    public void aPaperWithoutQuestionsShowsItsMessage() {
        QuestionsActivity activity = open(fromSubject("14", "Biology"));
        TestSupport.waitUntil(() -> "No questions found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.menusRl.getVisibility());
        assertNull(shadowOf(activity.tvQuestion).getLastLoadDataWithBaseURL());
    }
}
