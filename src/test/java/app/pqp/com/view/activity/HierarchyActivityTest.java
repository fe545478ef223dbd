package app.pqp.com.view.activity;

import static app.pqp.com.TestSupport.rowTexts;
import static app.pqp.com.TestSupport.tapRow;
import static app.pqp.com.view.activity.ExamTypesActivityTest.openHierarchy;
import static app.pqp.com.view.activity.ExamTypesActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.TestSupport;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.HierarchyData;
import app.pqp.com.model.SelectedData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HierarchyActivityTest {

    @Before
    public void setUp() {
        TestSupport.createProviders();
        signIn(3);
    }

    static RecyclerView level(HierarchyActivity activity, int index) {
        return (RecyclerView) activity.binding.llHierarchy.getChildAt(index);
    }

    /** Waits until the screen shows exactly these levels. */
    static void waitForLevels(HierarchyActivity activity, List<?>... levels) {
        TestSupport.waitUntil(() -> {
            if (activity.binding.llHierarchy.getChildCount() != levels.length) {
                return false;
            }
            for (int i = 0; i < levels.length; i++) {
                if (!rowTexts(level(activity, i)).equals(levels[i])) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void tapOnAnEarlierLevelReplacesTheRowsBelowAndTheLastLevelOpensSubjects() {
        HierarchyActivity activity = openHierarchy("Intermediate Board Exams");
        List<String> years = Arrays.asList("2023", "2022");
        waitForLevels(activity, years);
        assertTrue("the swipe hint shows on an inner level", activity.binding.imgSwipe.isShown());

        tapRow(level(activity, 0), 0);
        waitForLevels(activity, years, Arrays.asList("MPC", "BiPC"));
        tapRow(level(activity, 0), 1);
        waitForLevels(activity, years, Arrays.asList("MPC"));
        RecyclerView streams = level(activity, 1);
        tapRow(level(activity, 0), 1);
        assertSame("the chosen entry again changes nothing", streams, level(activity, 1));
        tapRow(level(activity, 0), 0);
        waitForLevels(activity, years, Arrays.asList("MPC", "BiPC"));
        assertEquals(View.GONE, activity.binding.imgSwipe.getVisibility());

        tapRow(level(activity, 1), 0);
        Intent intent = TestSupport.nextStarted(activity, SubjectsActivity.class);
        assertEquals("1", intent.getStringExtra("typeId"));
        assertEquals("Intermediate Board Exams -> 2023 -> MPC -> ", intent.getStringExtra("hirearchy_title"));
        HierarchyData chosen = intent.getParcelableExtra("hierarchyData");
        assertEquals(Integer.valueOf(501), chosen.getPaperId());
        ArrayList<SelectedData> chain = intent.getParcelableArrayListExtra("selectedHierarchyData");
        assertEquals(2, chain.size());
        assertEquals(Arrays.asList("2023", "0", "1"),
                Arrays.asList(chain.get(0).getTitle(), chain.get(0).getParent_id(), String.valueOf(chain.get(0).getType_id())));
        assertEquals(Arrays.asList("MPC", "1", "2023"),
                Arrays.asList(chain.get(1).getTitle(), chain.get(1).getParent_id(), chain.get(1).getParent_title()));

        // Back on this screen, another last-level entry gets a title of its own.
        tapRow(level(activity, 1), 1);
        assertEquals("Intermediate Board Exams -> 2023 -> BiPC -> ",
                TestSupport.nextStarted(activity, SubjectsActivity.class).getStringExtra("hirearchy_title"));
    }

    @Test
    public void fromFavouritesTheRowsComeFromTheStoredSelections() {
        ArrayList<SelectedData> stored = new ArrayList<>();
        stored.add(selection(1, "2023", "0", "0"));
        stored.add(selection(2, "MPC", "1", "2023"));
        stored.add(selection(12, "Physics", "2", "MPC"));
        DBUtilities.getInstance().insertHierarchy(stored);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HierarchyActivity.class);
        intent.putExtra("from", "favorites");
        HierarchyActivity activity = Robolectric.buildActivity(HierarchyActivity.class, intent).setup().get();
        waitForLevels(activity, Arrays.asList("2023"));

        tapRow(level(activity, 0), 0);
        waitForLevels(activity, Arrays.asList("2023"), Arrays.asList("MPC"));
    }

    /** A stored hierarchy choice of exam type 1, as the subjects screen hands them on. */
    static SelectedData selection(int id, String title, String parentId, String parentTitle) {
        SelectedData data = new SelectedData();
        data.setId(id);
        data.setTitle(title);
        data.setParent_id(parentId);
        data.setParent_title(parentTitle);
        data.setType_id(1);
        return data;
    }
}
