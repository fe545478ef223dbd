package app.pqp.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.pqp.com.db.DBProvider;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the providers Android would create, and running the main looper while the backend answers. */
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
}
