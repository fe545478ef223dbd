package app.pqp.com.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.pqp.com.TestSupport;
import app.pqp.com.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as Android does, with the backend stand-in that the
 * run's BackendListener started. Robolectric has already made the manifest's Application; this
 * creates its content providers, starts the LAUNCHER activity with the launch intent, then runs the
 * main looper, runs each service the app starts and follows each of the app's activities that it
 * starts, printing every screen and saving it as target/screens/NN-Name.png, until no new activity
 * starts for 5 s of the looper's clock. -Dpqp.user=EMAIL first stores a signed-in (email) session,
 * as the login screen would. Not in the default test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    private static final long SETTLE_MILLIS = 2000;
    private static final long QUIET_MILLIS = 5000;
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        TestSupport.createProviders();
        String user = System.getProperty("pqp.user", "");
        if (!user.isEmpty()) {
            TestSupport.preferences().edit()
                    .putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true)
                    .putString(Constants.SHARED_PREF_USER_EMAIL_ID, user)
                    .putString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, user.contains("@") ? user.substring(0, user.indexOf('@')) : user)
                    .putInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, Constants.GENERAL)
                    .apply();
            System.out.println("Stored session: " + user);
        }
        System.out.println("Backend: " + System.getProperty("pqp.server"));
        Intent next = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        for (int screen = 1; next != null; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = run(SETTLE_MILLIS);
            File png = save(activity.getWindow().getDecorView(),
                    String.format("target/screens/%02d-%s.png", screen, type.getSimpleName()));
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png);
            if (next == null) {
                next = run(QUIET_MILLIS);
            }
        }
        System.out.println("No further activity started.");
    }

    /**
     * Runs the main looper for up to the given time of its clock (with short real pauses while the backend
     * answers), running each started service; returns the first activity of the app that is started, if any.
     */
    private Intent run(long millis) throws Exception {
        for (long clock = 0; clock < millis; clock += 50) {
            TestSupport.idleFor(50);
            Thread.sleep(10);
            Intent service;
            while ((service = shadowOf(application).getNextStartedService()) != null) {
                Class<?> type = Class.forName(service.getComponent().getClassName());
                System.out.println("Service: " + type.getName());
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), service).create().handleIntent();
                } else {
                    Robolectric.buildService(type.asSubclass(Service.class), service).create().startCommand(0, 1);
                }
            }
            Intent started;
            while ((started = shadowOf(application).getNextStartedActivity()) != null) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().startsWith(application.getPackageName() + ".")) {
                    return started;
                }
                System.out.println("Started, not followed (not one of the app's screens): " + started);
            }
        }
        return null;
    }

    private static File save(View decor, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
