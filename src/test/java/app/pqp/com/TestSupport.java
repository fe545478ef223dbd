package app.pqp.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.db.DBProvider;
import app.pqp.com.view.activity.DashBoardActivity;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the providers Android would create, running the main looper while the backend answers, and reading and tapping lists. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Robolectric creates no manifest providers; Android would create these before any activity. */
    public static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "app.pqp.com.com.squareup.picasso");
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);
    }

    /** Runs the main looper (and its clock) until the condition holds, while other threads work; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent of the next activity that {@code from} started, checked against the expected class. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next activity that {@code from} started, as Android would, and returns it resumed. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
    }

    /** The app's shared preferences, as Utilities gives them. */
    public static android.content.SharedPreferences preferences() {
        return app.pqp.com.util.Utilities.getSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The first shown text of each laid-out row, in order. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(firstText(list.getChildAt(i)));
        }
        return texts;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText().toString() : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** A drawer item chosen on the dashboard, as a tap on it selects it. */
    public static void openDrawerItem(DashBoardActivity activity, int id) {
        activity.navView.getMenu().performIdentifierAction(id, 0);
        idleFor(100);
    }

    /** A finger down and up on the row, as RecyclerItemClickListener's GestureDetector sees a tap. */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not laid out", row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }
}
