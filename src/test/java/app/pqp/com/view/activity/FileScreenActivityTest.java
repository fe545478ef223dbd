package app.pqp.com.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.pqp.com.R;
import app.pqp.com.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileScreenActivityTest {

    @Before
    public void setUp() {
        TestSupport.createProviders();
    }

    /** As NotificationDetailA opens it for an image or a file. */
    private static FileScreenActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileScreenActivity.class).putExtra("url_key", url);
        return Robolectric.buildActivity(FileScreenActivity.class, intent).setup().get();
    }

    @Test
    public void loadsAnImageFromTheBackend() {
        FileScreenActivity activity = open(System.getProperty("pqp.server") + "doc_files/notice_results.png");
        ImageView image = activity.findViewById(R.id.imageView);

        TestSupport.waitUntil(() -> image.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void pdfUrlShowsThePdfView() {
        FileScreenActivity activity = open(System.getProperty("pqp.server") + "doc_files/chemistry_2023.pdf");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void aFileThatFailsToLoadIsReported() {
        FileScreenActivity image = open(System.getProperty("pqp.server") + "doc_files/missing.png");
        assertTrue(image.progressDialog.isShowing());
        TestSupport.waitUntil(() -> "Unable to load, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(image.progressDialog.isShowing());

        ShadowToast.reset();
        open(System.getProperty("pqp.server") + "doc_files/missing.pdf");
        TestSupport.waitUntil(() -> "Unable to load, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusesAnInvalidPathAndClosesOnAnEmptyOne() {
        FileScreenActivity invalid = open("not a path");
        assertEquals("Invalid image path!!!!", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) invalid.findViewById(R.id.imageView)).getDrawable());

        assertTrue(open("").isFinishing());
    }
}
