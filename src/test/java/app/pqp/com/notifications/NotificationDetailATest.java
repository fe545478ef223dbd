package app.pqp.com.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.view.activity.FileScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailATest {
    private final String server = System.getProperty("pqp.server");

    @Before
    public void setUp() {
        TestSupport.createProviders();
    }

    /** The intent MyFirebaseMessagingService puts in an id notification. */
    private static NotificationDetailA open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailA.class)
                .putExtra("FROM", "MyFirebaseMessagingService").putExtra("id", id);
        NotificationDetailA activity = Robolectric.buildActivity(NotificationDetailA.class, intent).setup().get();
        TestSupport.idleFor(100);
        return activity;
    }

    @Test
    public void showsTheSeededNotificationWithItsImagesAndFiles() {
        NotificationDetailA activity = open("exam_dates");

        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals("Exam dates announced for 2025", title.getText().toString());
        WebView description = activity.findViewById(R.id.tv_nd_desc);
        assertTrue(shadowOf(description).getLastLoadData().data.contains("exam dates. The timetable"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_read_more).getVisibility());

        RecyclerView images = activity.findViewById(R.id.rv_nd_images);
        assertEquals(View.VISIBLE, images.getVisibility());
        TestSupport.waitUntil(() -> images.getChildCount() == 1
                && ((ImageView) images.getChildAt(0).findViewById(R.id.image_nd)).getDrawable() != null);
        TestSupport.tapRow(images, 0);
        Intent file = TestSupport.nextStarted(activity, FileScreenActivity.class);
        assertEquals(server + "doc_files/notice_exam_dates.png", file.getStringExtra("url_key"));

        Button files = activity.findViewById(R.id.tv_files);
        assertEquals("FILES (2) ", files.getText().toString());
        files.performClick();
        TestSupport.idleFor(100);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(chooser);
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertEquals("File 2", chooser.getListView().getAdapter().getItem(1).toString());
        chooser.dismiss();

        // Another notification arrives while the screen is open: a tap opens only its image.
        activity.onNewIntent(new Intent(activity, NotificationDetailA.class).putExtra("id", "results"));
        TestSupport.waitUntil(() -> images.getChildCount() == 1 && ((ImageView) images.getChildAt(0)
                .findViewById(R.id.image_nd)).getDrawable() != null && "Semester results are out".contentEquals(title.getText()));
        TestSupport.tapRow(images, 0);
        assertEquals(server + "doc_files/notice_results.png",
                TestSupport.nextStarted(activity, FileScreenActivity.class).getStringExtra("url_key"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void readMoreOpensTheLink() {
        NotificationDetailA activity = open("chemistry_paper");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(server + "doc_files/chemistry_2023.pdf"));
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, links);

        assertEquals(View.GONE, activity.findViewById(R.id.rv_nd_images).getVisibility());
        activity.findViewById(R.id.tv_read_more).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(view.getData(), started.getData());
    }

    @Test
    public void noIdFinishesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailA.class)
                .putExtra("FROM", "MyFirebaseMessagingService");
        assertTrue(Robolectric.buildActivity(NotificationDetailA.class, intent).setup().get().isFinishing());
    }
}
