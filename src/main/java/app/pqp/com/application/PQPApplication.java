/*
 * Application subclass that sets up process-wide services at start: Realm, Firestore settings, an
 * app-update check and the Realm default configuration. Between those steps it may also redirect
 * the Constants server addresses. It also holds lazily built singletons (the PQPService and
 * GShortenService clients and an Rx subscribe scheduler) that other code reaches through
 * get(context). Each getter builds its object on first use and returns that object afterwards,
 * unless a setter has replaced it.
 */
package app.pqp.com.application;

import android.app.Application;
import android.content.Context;

import app.pqp.com.db.PQPDBMigration;
import app.pqp.com.network.GShortenService;
import app.pqp.com.network.PQPService;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.URI;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class PQPApplication extends Application {

    public static final String TAG = "PQPApplication";
    private Scheduler defaultSubscribeScheduler;
    public PQPService pqpService;
    public GShortenService gShortenService;

    /**
     * This works from any Context because it casts the application context. It only works if this
     * class is the app's registered Application; otherwise the cast throws ClassCastException.
     */
    public static PQPApplication get(Context context) {
        return (PQPApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init has to come before the RealmConfiguration set at the end of onCreate.
        Realm.init(this.getApplicationContext());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
        db.setFirestoreSettings(settings);

        // Any exception while setting up the update checks is printed and ignored, so a failed
        // update check never stops the rest of onCreate.
        try {
            AppUpdater appUpdater = new AppUpdater(this);
            appUpdater.setDisplay(Display.NOTIFICATION);
            appUpdater.showEvery(5 );
            appUpdater.start();
            // This second checker only logs the result of the version lookup; nothing else in this
            // class uses it.
            new AppUpdaterUtils(this)
                    .withListener(new AppUpdaterUtils.UpdateListener() {
                        @Override
                        public void onSuccess(Update update, Boolean isUpdateAvailable) {
                            Logger.d("Latest Version :"+update.getLatestVersion());
                            Logger.d("Latest Version Code :"+update.getLatestVersionCode());
                            Logger.d("Release notes :"+update.getReleaseNotes());
                            Logger.d("URL :"+ update.getUrlToDownload());
                            Logger.d("Is update available? :"+ isUpdateAvailable);
                        }

                        @Override
                        public void onFailed(AppUpdaterError error) {
                            Logger.d("AppUpdater Error Something went wrong");
                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setUpBaseUrl();

        //Initialise Realm Database

        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("pqp.realm")
                .schemaVersion(PQPDBMigration.VERSION)
                .migration(new PQPDBMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    private void setUpBaseUrl() {
        // The system property pqp.server (e.g. http://127.0.0.1:PORT/) moves every base address to
        // that server; without it they stay as they are. Only scheme and host:port are kept, so a
        // shared link BASE_DYNAMIC_LINK_URL + paper + "/" + sno splits into parts [4] and [5].
        String server = System.getProperty("pqp.server");
        if (server == null || server.isEmpty()) {
            return;
        }
        // A value that is not a valid URI makes URI.create throw IllegalArgumentException. Nothing
        // catches it here, so onCreate fails.
        URI uri = URI.create(server);
        String base = uri.getScheme() + "://" + uri.getAuthority() + "/";
        Constants.BASE_URL = base + "services_v1/";
        Constants.DOCS_URL = base + "doc_files/";
        Constants.BASE_DYNAMIC_LINK_URL = base + "sq/";
        Constants.BASE_GSHORTEN_URL = base + "v1/";
        Logger.d("Backend: " + base);
    }

    /**
     * Builds the client on first call and caches it, so every later caller shares one instance.
     */
    public PQPService getPQPService() {
        if (pqpService != null) {
            return pqpService;
        }
        pqpService = PQPService.Factory.create();
        return pqpService;
    }

    /**
     * A service set here is what later getPQPService calls return, in place of a factory-built
     * one.
     */
    public void setPQPService(PQPService pqpService) {
        this.pqpService = pqpService;
    }

    public GShortenService getGShortenService() {
        if (gShortenService != null) {
            return gShortenService;
        }
        gShortenService = GShortenService.Factory.createShortenURL();
        return gShortenService;
    }

    /**
     * Defaults to Schedulers.io() only while no scheduler is stored. Passing null to the setter
     * therefore makes the next call fall back to io again.
     */
    public Scheduler defaultSubscribeScheduler() {
        if (defaultSubscribeScheduler == null)
            defaultSubscribeScheduler = Schedulers.io();
        return defaultSubscribeScheduler;
    }

    public void setDefaultSubscribeScheduler(Scheduler scheduler) {
        this.defaultSubscribeScheduler = scheduler;
    }

}
