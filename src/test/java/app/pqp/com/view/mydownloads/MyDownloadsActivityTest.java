package app.pqp.com.view.mydownloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.presenter.QuestionsPresenter;
import app.pqp.com.util.Constants;
import app.pqp.com.view.activity.QuestionsActivity;

import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadsActivityTest {
    private static final String CHEMISTRY = "Intermediate Board Exams -> 2023 -> MPC -> Chemistry";
    private static final String PHYSICS = "Intermediate Board Exams -> 2022 -> MPC -> Physics";
    private static final String ENGLISH = "B.Sc Semester Exams -> State University -> English";

    @Before
    public void setUp() {
        TestSupport.createProviders();
        // My downloads opens for paid users only (DashBoardActivity); a paid user also has no quota.
        TestSupport.preferences().edit().putBoolean("isAuthenticatedUser", true).putInt("loginType", 3)
                .putBoolean("userSubscribed", true).apply();
    }

    /** The screen as the dashboard's drawer opens it. */
    private static MyDownloadsActivity openDownloads() {
        return Robolectric.buildActivity(MyDownloadsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDownloadsActivity.class)).setup().get();
    }

    private static File qpFile(String name) {
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), Constants.LOCAL_QP_DIR), name);
    }

    private static List<String> rowTexts(RecyclerView list) {
        TestSupport.idleFor(100);
        return TestSupport.rowTexts(list);
    }

    private static View row(RecyclerView list, String text) {
        return list.getChildAt(rowTexts(list).indexOf(text));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The "my_downloads" preference map: file name to subject path. */
    private static Map<?, ?> downloads() {
        return new Gson().fromJson(TestSupport.preferences().getString("my_downloads", null), Map.class);
    }

    private static void waitForEntry(String fileName) {
        TestSupport.waitUntil(() -> TestSupport.preferences().contains("my_downloads") && downloads().containsKey(fileName));
    }

    /** Runs the action mode's only item, Delete, as its overflow menu does. */
    private static void deleteSelected(ActionBarContextView actionMode) {
        Menu menu = find(actionMode, ActionMenuView.class).getMenu();
        MenuItem delete = menu.getItem(0);
        assertEquals("Delete", delete.getTitle().toString());
        assertTrue(menu.performIdentifierAction(delete.getItemId(), 0));
    }

    @Test
    public void downloadsAreFoundBySearchAndTheSelectedOnesDeleted() {
        // The PDF paper downloaded by the questions screen, and two more through its presenter's download.
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class).putExtra("paperId", "13")
                        .putExtra("selectedSubect", "Chemistry").putExtra("hirearchy_title", CHEMISTRY)).setup().get();
        waitForEntry("chemistry_2023.pdf");
        QuestionsPresenter presenter = new QuestionsPresenter();
        presenter.attachView(questions);
        presenter.getPdfFile("physics_2022.pdf", Constants.DOCS_URL + "chemistry_2023.pdf", PHYSICS);
        waitForEntry("physics_2022.pdf");
        presenter.getPdfFile("english_2021.pdf", Constants.DOCS_URL + "chemistry_2023.pdf", ENGLISH);
        waitForEntry("english_2021.pdf");

        int toasts = ShadowToast.shownToastCount();
        MyDownloadsActivity activity = openDownloads();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals(activity.getString(R.string.my_downloads_delete_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The search item of the toolbar's menu filters by subject, ignoring case; cleared, all return.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.search, 0));
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        search.setQuery("ENGLISH", false);
        assertEquals(Collections.singletonList(ENGLISH), rowTexts(list));
        search.setQuery("intermediate", false);
        assertEquals(2, rowTexts(list).size());
        search.setQuery("", false);
        assertEquals(3, rowTexts(list).size());

        // A long press starts selecting; taps then select (and unselect) instead of opening.
        assertTrue(row(list, CHEMISTRY).performLongClick());
        ActionBarContextView actionMode = find(activity.getWindow().getDecorView(), ActionBarContextView.class);
        assertEquals("1 Selected", actionMode.getTitle().toString());
        row(list, PHYSICS).performClick();
        row(list, ENGLISH).performClick();
        row(list, PHYSICS).performClick();
        assertEquals("2 Selected", actionMode.getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The action mode's Delete (its only item) removes the files and their entries.
        deleteSelected(actionMode);
        assertEquals(Collections.singletonList(PHYSICS), rowTexts(list));
        assertFalse(qpFile("chemistry_2023.pdf").exists());
        assertFalse(qpFile("english_2021.pdf").exists());
        assertTrue(qpFile("physics_2022.pdf").exists());
        assertEquals(Collections.singletonMap("physics_2022.pdf", PHYSICS), downloads());

        // A tap opens again once the mode is over; reopened, the hint is not shown again and deleting the last
        // entry leaves the no-downloads message.
        row(list, PHYSICS).performClick();
        TestSupport.nextStarted(activity, QuestionsActivity.class);
        MyDownloadsActivity again = openDownloads();
        RecyclerView left = again.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> left.getChildCount() == 1);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        left.getChildAt(0).performLongClick();
        deleteSelected(find(again.getWindow().getDecorView(), ActionBarContextView.class));
        assertFalse(qpFile("physics_2022.pdf").exists());
        assertEquals(Collections.emptyMap(), downloads());
        assertEquals(again.getString(R.string.no_downloads), ((TextView) again.findViewById(R.id.tv_no_data)).getText().toString());
    }

    @Test
    public void withNothingStoredTheNoDownloadsMessageShows() {
        MyDownloadsActivity downloads = openDownloads();
        TextView noData = downloads.findViewById(R.id.tv_no_data);
        TestSupport.waitUntil(() -> downloads.getString(R.string.no_downloads).contentEquals(noData.getText()));
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertNull(((RecyclerView) downloads.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
