package app.pqp.com.view.activity;

import static app.pqp.com.TestSupport.rowTexts;
import static app.pqp.com.TestSupport.tapRow;
import static app.pqp.com.view.activity.ExamTypesActivityTest.openHierarchy;
import static app.pqp.com.view.activity.ExamTypesActivityTest.signIn;
import static app.pqp.com.view.activity.HierarchyActivityTest.level;
import static app.pqp.com.view.activity.HierarchyActivityTest.waitForLevels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.model.SelectedData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubjectsActivityTest {

    private static final List<String> MPC_PAPERS = Arrays.asList("Chemistry", "Mathematics", "Physics");

    @Before
    public void setUp() {
        TestSupport.createProviders();
    }

    /** Exam type "Intermediate Board Exams" -> 2023 -> MPC, opened the way the hierarchy screen opens subjects. */
    private static SubjectsActivity openMpcSubjects() {
        HierarchyActivity hierarchy = openHierarchy("Intermediate Board Exams");
        waitForLevels(hierarchy, Arrays.asList("2023", "2022"));
        tapRow(level(hierarchy, 0), 0);
        waitForLevels(hierarchy, Arrays.asList("2023", "2022"), Arrays.asList("MPC", "BiPC"));
        tapRow(level(hierarchy, 1), 0);
        SubjectsActivity activity = TestSupport.startNext(hierarchy, SubjectsActivity.class);
        TestSupport.waitUntil(() -> rowTexts(activity.binding.recyclerView).equals(MPC_PAPERS));
        return activity;
    }

    /** The interstitials shown: plain dialogs, not the progress or alert dialogs. */
    private static long interstitialsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.getClass() == Dialog.class).count();
    }

    @Test
    public void googleSignInOpensEachTappedPaperAfterTheInterstitialCloses() {
        signIn(3);
        SubjectsActivity activity = openMpcSubjects();
        ArrayList<View> closes = new ArrayList<>();
        assertEquals(1, interstitialsShown());
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.getWindow().getDecorView().findViewsWithText(closes, "Close", View.FIND_VIEWS_WITH_TEXT);
        closes.get(0).performClick();
        TestSupport.idleFor(500);
        assertFalse(ad.isShowing());
        assertEquals(1, interstitialsShown());
        assertTrue(activity.binding.recyclerView.isShown());

        // A second tap on the same list carries only its own paper.
        tapRow(activity.binding.recyclerView, 1);
        TestSupport.nextStarted(activity, QuestionsActivity.class);
        tapRow(activity.binding.recyclerView, 2);
        Intent intent = TestSupport.nextStarted(activity, QuestionsActivity.class);
        assertEquals("12", intent.getStringExtra("paperId"));
        assertEquals("Intermediate Board Exams -> 2023 -> MPC -> Physics", intent.getStringExtra("hirearchy_title"));
        ArrayList<SelectedData> chain = intent.getParcelableArrayListExtra("selectedHierarchyData");
        assertEquals(3, chain.size());
        SelectedData paper = chain.get(2);
        assertEquals(Arrays.asList("Physics", 12, "2", "MPC", 1),
                Arrays.asList(paper.getTitle(), paper.getId(), paper.getParent_id(), paper.getParent_title(), paper.getType_id()));
    }

    @Test
    public void paidUsersSeeNoInterstitial() {
        signIn(3);
        TestSupport.preferences().edit().putBoolean("userSubscribed", true).apply();
        openMpcSubjects();
        TestSupport.idleFor(500);
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void searchFiltersThePapersAndATapFollowsTheFilter() {
        signIn(3);
        SubjectsActivity activity = openMpcSubjects();
        MenuItem search = activity.menu.findItem(R.id.search);
        activity.onOptionsItemSelected(search);
        SearchView searchView = (SearchView) search.getActionView();

        searchView.setQuery("CHEM", false);
        TestSupport.waitUntil(() -> rowTexts(activity.binding.recyclerView).equals(Arrays.asList("Chemistry")));
        tapRow(activity.binding.recyclerView, 0);
        assertEquals("13", TestSupport.nextStarted(activity, QuestionsActivity.class).getStringExtra("paperId"));

        searchView.setQuery("", false);
        TestSupport.waitUntil(() -> rowTexts(activity.binding.recyclerView).equals(MPC_PAPERS));
    }

    @Test
    public void anotherLoginTypeIsAskedToLogIn() {
        signIn(1);
        SubjectsActivity activity = openMpcSubjects();

        tapRow(activity.binding.recyclerView, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Please login to check the Questions!", shadowOf(prompt).getMessage().toString());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(100);
        TestSupport.nextStarted(activity, LoginActivity.class);
    }
}
