package app.pqp.com.view.activity;

import static app.pqp.com.TestSupport.rowTexts;
import static app.pqp.com.TestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.model.ExamType;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamTypesActivityTest {

    @Before
    public void setUp() {
        TestSupport.createProviders();
    }

    /** A signed-in session as the login screen stores it; a Google sign-in also has its Firestore user document. */
    static void signIn(int loginType) {
        String email = "browse-" + UUID.randomUUID() + "@pqp.example";
        TestSupport.preferences().edit().putBoolean("isAuthenticatedUser", true).putInt("loginType", loginType)
                .putString("user_email_id", email).putString("userDisplayName", "Browse").apply();
        FirebaseFirestore.getInstance().collection("users").document(email)
                .set(Collections.singletonMap("email", email));
    }

    /** The exam types screen as the dashboard's tile opens it, with its list loaded. */
    static ExamTypesActivity openExamTypes(String categoryId, String categoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamTypesActivity.class);
        intent.putExtra("CategoryId", categoryId);
        intent.putExtra("SelectedCatName", categoryName);
        return Robolectric.buildActivity(ExamTypesActivity.class, intent).setup().get();
    }

    /** The hierarchy screen for the tapped exam type of the academic category. */
    static HierarchyActivity openHierarchy(String typeName) {
        ExamTypesActivity examTypes = openExamTypes("1", "Academic Exams");
        RecyclerView list = examTypes.findViewById(R.id.qt_rv);
        TestSupport.waitUntil(() -> rowTexts(list).contains(typeName));
        tapRow(list, rowTexts(list).indexOf(typeName));
        return TestSupport.startNext(examTypes, HierarchyActivity.class);
    }

    @Test
    public void listsTypesSortedUnderLetterHeadersAndTapOpensHierarchy() {
        signIn(3);
        ExamTypesActivity activity = openExamTypes("1", "Academic Exams");
        RecyclerView list = activity.findViewById(R.id.qt_rv);
        TextView noData = activity.findViewById(R.id.tv_no_data);
        TestSupport.waitUntil(() -> list.getChildCount() == 4);

        assertEquals(Arrays.asList("B", "B.Sc Semester Exams", "I", "Intermediate Board Exams"),
                rowTexts(list));
        assertEquals(View.GONE, noData.getVisibility());

        tapRow(list, 2);
        assertNull("a header opens nothing", shadowOf(activity).getNextStartedActivity());

        tapRow(list, 3);
        Intent intent = TestSupport.nextStarted(activity, HierarchyActivity.class);
        ExamType examType = intent.getParcelableExtra("selectedExamType");
        assertEquals("1", examType.getId());
        assertEquals("Intermediate Board Exams -> ", intent.getStringExtra("hirearchy_title"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("firebase_messaging", 0)
                .getStringSet("topics", Collections.emptySet()).contains("IntermediateBoardExams"));
    }

    @Test
    public void emptyCategoryShowsTheBackendsMessage() {
        signIn(3);
        ExamTypesActivity activity = openExamTypes("5", "Other Exams");
        RecyclerView list = activity.findViewById(R.id.qt_rv);
        TextView noData = activity.findViewById(R.id.tv_no_data);
        TestSupport.waitUntil(() -> noData.getText().toString()
                .equals("No exam types in this category yet"));

        assertTrue(noData.isShown());
        assertNull(list.getAdapter());
    }
}
